/*
 * Lists AboutInformation entries in a RecyclerView, one item_conditions row each, with every value
 * shown through data binding and no click handling. Assigning listData replaces the content and
 * redraws all rows.
 */
package pe.com.lorletix.movistarcontigo.covidPersonalPassV2.reservePlace.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import pe.com.lorletix.movistarcontigo.R
import pe.com.lorletix.movistarcontigo.entity.AboutInformation

class ConsiderationAdapter(
    private val ctx: Context? = null
): RecyclerView.Adapter<ConsiderationAdapter.ViewHolder>() {

    var listData: List<AboutInformation> = arrayListOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater,
            R.layout.item_conditions,
            parent,
            false
        )

        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val offic = listData[position]
        holder.bind(offic)
    }

    override fun getItemCount(): Int {
        return listData.size
    }

    inner class ViewHolder(private val dataBinding: ViewDataBinding) : RecyclerView.ViewHolder(dataBinding.root){
        fun bind(item: AboutInformation){
            // generated binding variable id of the item
            dataBinding.setVariable(2, item)
            // Flushing the binding right away makes the row show this item's values during this
            // bind instead of on a later frame, which matters when a recycled holder still
            // displays a previous item.
            dataBinding.executePendingBindings()
        }
    }
}
