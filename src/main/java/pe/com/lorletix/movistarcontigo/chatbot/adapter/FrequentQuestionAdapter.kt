/*
 * Lists subtopics as tappable rows, and a click passes that row's SubTopics item to onSelect.
 * DashBoardSamiAdapter creates one of these for each topic row and sets listData and onSelect on
 * it. Replacing listData redraws all rows.
 */
package pe.com.lorletix.movistarcontigo.chatbot.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.synthetic.main.item_frequent_queries.view.*
import pe.com.lorletix.movistarcontigo.R
import pe.com.lorletix.movistarcontigo.entity.chatsami.SubTopics

class FrequentQuestionAdapter(
    var onSelect: ((SubTopics) -> Unit)? = null,
    ) : RecyclerView.Adapter<FrequentQuestionAdapter.ViewHolder>() {

    /**
     * Only reassigning the list notifies the view; adding to or removing from the current list in
     * place does not redraw anything.
     */
    var listData = mutableListOf<SubTopics>()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    class ViewHolder(private val dataBinding: ViewDataBinding) :
        RecyclerView.ViewHolder(dataBinding.root) {
        fun bind(item: SubTopics,
                 onSelect: (SubTopics) -> Unit
        ) {
            // Data-binding variable id for the bound item
            dataBinding.setVariable(2, item)
            dataBinding.executePendingBindings()

            // The listener captures the item bound now, so a recycled holder gets a new listener
            // for its current item.
            dataBinding.root.llaContent.setOnClickListener {
                onSelect(item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val holder = ViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_frequent_queries, parent, false
            )
        )

        return holder
    }

    override fun getItemCount(): Int {
        return listData.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = listData[position]
        // onSelect is asserted non-null, so it must be set before the first row binds.
        holder.bind(item, onSelect!!)
    }
}
