/*
 * Shows a vertical list of topics in which each row holds its own nested list of subtopics. Each
 * bind builds a new FrequentQuestionAdapter for the row's inner RecyclerView and passes a tapped
 * subtopic up to onSelectQuestionQuery. Both mContext and the callback must be set before rows
 * bind, and setting mContext or listData redraws every row.
 */
package pe.com.lorletix.movistarcontigo.chatbot.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.synthetic.main.item_sami_dashboard.view.*
import pe.com.lorletix.movistarcontigo.R
import pe.com.lorletix.movistarcontigo.entity.Topics
import pe.com.lorletix.movistarcontigo.entity.chatsami.SubTopics
import pe.com.lorletix.movistarcontigo.util.LogUtils

class DashBoardSamiAdapter(
    var onSelectQuestionQuery: ((SubTopics) -> Unit)? = null,
) : RecyclerView.Adapter<DashBoardSamiAdapter.ViewHolder>() {

    companion object {
        private val TAG = javaClass.simpleName
    }

    /**
     * Assigning a context redraws every row, so rows that were skipped while it was null get bound
     * once it arrives.
     */
    var mContext: Context? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    var listData = mutableListOf<Topics>()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    class ViewHolder(private val dataBinding: ViewDataBinding) :
        RecyclerView.ViewHolder(dataBinding.root) {
        /**
         * Runs on every bind, including for recycled holders, so the inner list gets a fresh
         * layout manager and adapter each time instead of reusing the old ones.
         */
        fun bind(item: Topics, mContext: Context, onSelect : (SubTopics) -> Unit
        ) {
            // Data-binding variable id for the bound item
            dataBinding.setVariable(2, item)
            dataBinding.executePendingBindings()

            setupRecyclerView(mContext)

            val adapter = FrequentQuestionAdapter()
            dataBinding.root.rviFrequentQuery.adapter = adapter

            // A topic whose subtopics are null gets an empty inner list rather than failing.
            adapter.listData = (item.subtopics ?: arrayListOf()).toMutableList()

            // The callback is read only when a row is tapped, so setting it after listData does
            // not affect clicks.
            adapter.onSelect = { subtopics ->
                LogUtils().v(TAG,"onSelectQuestionQuery: ${subtopics}")

                onSelect(subtopics)
            }
        }

        fun setupRecyclerView(mContext: Context) {
            val linearLayoutManager =
                LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
            dataBinding.root.rviFrequentQuery.layoutManager = linearLayoutManager
            dataBinding.root.rviFrequentQuery.setHasFixedSize(true)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val holder = ViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_sami_dashboard, parent, false
            )
        )

        return holder
    }

    override fun getItemCount(): Int {
        return listData.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // While mContext is null the row is left unbound, showing whatever the inflated or
        // recycled view already holds.
        mContext?.let {
            val item = listData[position]
            // onSelectQuestionQuery is asserted non-null here, so it must be assigned before any
            // row binds.
            holder.bind(item, it, onSelectQuestionQuery!!)
        }
    }
}
