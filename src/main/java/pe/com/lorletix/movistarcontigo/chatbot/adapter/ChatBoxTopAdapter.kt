/*
 * Shows BoxTopChat items as data-bound rows and passes the tapped row's item to
 * onSelectQuestionQuery. Assigning listData replaces the list and redraws all rows.
 */
package pe.com.lorletix.movistarcontigo.chatbot.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import pe.com.lorletix.movistarcontigo.R
import pe.com.lorletix.movistarcontigo.entity.BoxTopChat

class ChatBoxTopAdapter(
    var onSelectQuestionQuery: ((BoxTopChat) -> Unit)? = null,
): RecyclerView.Adapter<ChatBoxTopAdapter.ViewHolder>() {

    /**
     * Each assignment calls notifyDataSetChanged, so a new list always redraws in full, empty
     * lists included.
     */
    var listData: List<BoxTopChat> = ArrayList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_box_top_chat,
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return listData.size
    }

    /**
     * onSelectQuestionQuery must be set before rows bind, or !! throws NullPointerException.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(
            listData[position],
            onSelect = onSelectQuestionQuery!!
        )
    }

    class ViewHolder(private val dataBinding: ViewDataBinding):
        RecyclerView.ViewHolder(dataBinding.root) {
        fun bind(
            item: BoxTopChat,
            onSelect: (BoxTopChat) -> Unit
        ) {
            // Binding variable id of the layout's item
            dataBinding.setVariable(2, item)
            dataBinding.executePendingBindings()
            // The whole row is clickable. The listener is reset on each bind, so a recycled row
            // reports its current item.
            dataBinding.root.setOnClickListener { onSelect(item) }
        }
    }
}
