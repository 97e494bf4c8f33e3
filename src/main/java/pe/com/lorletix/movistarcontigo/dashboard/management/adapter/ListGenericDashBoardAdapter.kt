/*
 * Adapts a list of Modules to data-bound card rows inflated from item_list_dashboard, and forwards
 * taps on a row's card to an optional onSelect callback. Setting listData redraws every row. Each
 * bind sets the item on the row's binding and attaches a click listener for that item.
 */
package pe.com.lorletix.movistarcontigo.dashboard.management.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import pe.com.lorletix.movistarcontigo.R
import pe.com.lorletix.movistarcontigo.entity.Modules

class ListGenericDashBoardAdapter(
    var onSelect: ((Modules) -> Unit)? = null
) : RecyclerView.Adapter<ListGenericDashBoardAdapter.ViewHolder>() {

    /**
     * Any assignment, even of the same list, triggers a full redraw through notifyDataSetChanged.
     */
    var listData: List<Modules> = mutableListOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    class ViewHolder(private val dataBinding: ViewDataBinding) : RecyclerView.ViewHolder(dataBinding.root) {

        fun bind(item: Modules, onSelect: ((Modules) -> Unit)?) {
            dataBinding.apply {
                // binding variable id of the item in item_list_dashboard
                setVariable(2, item)
                // Applies the new item now rather than on the next frame, so a recycled row never
                // shows its previous item.
                executePendingBindings()
            }

            // Rebinding replaces the listener, so a recycled card always reports the item it
            // currently shows. When onSelect is null the tap does nothing.
            dataBinding.root.findViewById<CardView>(R.id.cviContent).setOnClickListener {
                onSelect?.let { it(item) }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.item_list_dashboard,
            parent,
            false
        ))
    }

    override fun getItemCount(): Int {
        return listData.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = listData[position]
        holder.bind(data, onSelect)
    }

}
