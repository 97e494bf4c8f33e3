/*
 * Shows one item_answers_ambassador row for each Steps entry, binding each entry into its row
 * through data binding. Assigning listData replaces the whole list and redraws every row.
 * QuestionsAdapter builds one of these adapters for each question row and feeds it that question's
 * steps.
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
import pe.com.lorletix.movistarcontigo.entity.embassador.Steps

class AnswerEmbassadorAdapter(val mContext: Context) : androidx.recyclerview.widget.RecyclerView.Adapter<AnswerEmbassadorAdapter.ViewHolder>() {

    /**
     * The setter redraws everything on every assignment, even when the same list is assigned
     * again; an empty list shows no rows.
     */
    var listData : List<Steps> = ArrayList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val dataBindingUtil = DataBindingUtil.inflate<ViewDataBinding>(
                layoutInflater,
                R.layout.item_answers_ambassador,
                parent, false
        )
        return ViewHolder(dataBindingUtil)
    }

    override fun getItemCount(): Int {
        return listData.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The position indexes listData directly, so it is valid only from 0 up to, but not
        // including, the size that getItemCount reports.
        holder.bind(listData[position], mContext!!)
    }

    class ViewHolder(private val dataBinding: ViewDataBinding) : androidx.recyclerview.widget.RecyclerView.ViewHolder(dataBinding.root) {

        fun bind(item: Steps, mContext: Context?) {
            // binding variable id 2 receives the bound item
            dataBinding.setVariable(2, item)
            // Applies the new item right away rather than on the next frame, so a recycled row
            // does not briefly show its previous step.
            dataBinding.executePendingBindings()
        }

        fun setupRecyclerView(mContext: Context) {
            val llm = androidx.recyclerview.widget.LinearLayoutManager(mContext, androidx.recyclerview.widget.RecyclerView.VERTICAL, false)
            dataBinding.root.findViewById<RecyclerView>(R.id.rviQuestions).setHasFixedSize(true)
            dataBinding.root.findViewById<RecyclerView>(R.id.rviQuestions).layoutManager = llm
        }
    }
}
