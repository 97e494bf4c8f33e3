/*
 * Shows SubModulesEmbassador items in a RecyclerView, with each row inflated from
 * item_sub_modules_layout through data binding. Assigning listData replaces the rows.
 * onBindViewHolder passes each item and the shared onSelect callback to ViewHolder.bind, which
 * sends card clicks back to the caller.
 */
package pe.com.lorletix.movistarcontigo.ambassador.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.cardview.widget.CardView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import pe.com.lorletix.movistarcontigo.R
import pe.com.lorletix.movistarcontigo.entity.embassador.SubModulesEmbassador

class SubModulesAdapter(
    var onSelect: ((SubModulesEmbassador) -> Unit)? = null
) : RecyclerView.Adapter<SubModulesAdapter.ViewHolder>() {


    class ViewHolder(private val dataBinding: ViewDataBinding) : RecyclerView.ViewHolder(dataBinding.root) {
        fun bind(item: SubModulesEmbassador, onSelect: ((SubModulesEmbassador) -> Unit)) {
            // Binding variable id 2 receives the item. executePendingBindings applies it at once,
            // so a recycled row never shows the previous item.
            dataBinding.setVariable(2, item)
            dataBinding.executePendingBindings()
            // The listener is replaced on every bind, so a recycled card reports only its current
            // item.
            dataBinding.root.findViewById<CardView>(R.id.cvMovistarTotal).setOnClickListener {
                onSelect.invoke(item)
            }
        }
    }


    /**
     * Every assignment rebinds all rows, even when the same list is assigned again; changing the
     * list in place triggers nothing.
     */
    var listData: List<SubModulesEmbassador> = arrayListOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int = listData.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val withDataBinding: ViewDataBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.item_sub_modules_layout,
                parent,
                false
            )
        return ViewHolder(withDataBinding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val embassador = listData[position]
        // onSelect must be set before rows are bound, or this throws NullPointerException.
        holder.bind(embassador, onSelect!!)
    }

}
