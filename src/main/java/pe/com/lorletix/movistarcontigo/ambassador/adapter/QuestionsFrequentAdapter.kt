/*
 * Shows the top-level frequent-question groups: each FrequentQuestions row binds its item and
 * fills a nested rviQuestions list with a QuestionsAdapter. That adapter in turn nests an
 * AnswerEmbassadorAdapter, giving three levels: FrequentQuestions, then Questions, then Steps.
 * Assigning listData replaces the list and redraws every group.
 */
package pe.com.lorletix.movistarcontigo.ambassador.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import pe.com.lorletix.movistarcontigo.R
import pe.com.lorletix.movistarcontigo.entity.embassador.FrequentQuestions
import pe.com.lorletix.movistarcontigo.entity.embassador.Questions

class QuestionsFrequentAdapter(val mContext: Context) : androidx.recyclerview.widget.RecyclerView.Adapter<QuestionsFrequentAdapter.ViewHolder>() {

    /**
     * Reassigning the list rebinds every group, and that rebuilds every nested question list
     * beneath it.
     */
    var listData : List<FrequentQuestions> = ArrayList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val dataBindingUtil = DataBindingUtil.inflate<ViewDataBinding>(
                layoutInflater,
                R.layout.item_questions_frequent,
                parent, false
        )
        return ViewHolder(dataBindingUtil)
    }

    override fun getItemCount(): Int {
        return listData.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The adapter's own context is passed to each holder, which uses it to build the nested
        // adapter and its layout manager.
        holder.bind(listData[position], mContext!!)
    }

    class ViewHolder(private val dataBinding: ViewDataBinding) : androidx.recyclerview.widget.RecyclerView.ViewHolder(dataBinding.root) {

        /**
         * bind calls this on every binding, giving the nested list a new vertical
         * LinearLayoutManager each time.
         */
        fun setupRecyclerView(mContext: Context) {
            val llm = androidx.recyclerview.widget.LinearLayoutManager(mContext, androidx.recyclerview.widget.RecyclerView.VERTICAL, false)
            dataBinding.root.findViewById<RecyclerView>(R.id.rviQuestions).setHasFixedSize(true)
            dataBinding.root.findViewById<RecyclerView>(R.id.rviQuestions).layoutManager = llm
        }

        fun bind(item: FrequentQuestions, mContext: Context?) {
            // binding variable id 2 receives the bound item
            dataBinding.setVariable(2, item)
            dataBinding.executePendingBindings()
            if (mContext != null) {
                setupRecyclerView(mContext)
            }
            // A new QuestionsAdapter is built on every bind, so any question left open inside a
            // group closes when that group is bound again.
            val adapter : QuestionsAdapter?
            if(mContext == null) {
                adapter = null
            }else {
                adapter = QuestionsAdapter(mContext)
            }
            dataBinding.root.findViewById<RecyclerView>(R.id.rviQuestions).adapter = adapter
            // Null questions fall back to an empty list, so the group shows no nested rows.
            adapter?.listData = item.questions ?: ArrayList<Questions>()
        }
    }
}
