/*
 * Shows a flat list of DataEntryPass items, one item_indication row each, filled only through data
 * binding with no clicks or per-row styling; IndicationsPassAdapter uses it for each group's
 * nested entries.
 */
package pe.com.lorletix.movistarcontigo.covidPersonalPassV2.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import pe.com.lorletix.movistarcontigo.R
import pe.com.lorletix.movistarcontigo.entity.personalPassV2.getEntryPass.DataEntryPass

class IndicationsV2Adapter : RecyclerView.Adapter<IndicationsV2Adapter.ViewHolder>() {

    /**
     * Each assignment rebinds every row through notifyDataSetChanged; there is no diffing.
     */
    var listData: List<DataEntryPass> = arrayListOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    //UI
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val dataBinding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater, R.layout.item_indication, parent, false
        )

        return ViewHolder(dataBinding)
    }

    override fun getItemCount() = listData.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) =
        holder.bind(listData[position])

    class ViewHolder(
        private val dataBinding: ViewDataBinding
    ) :
        RecyclerView.ViewHolder(dataBinding.root) {
        fun bind(item: DataEntryPass) {
            dataBinding.setVariable(2, item)
            // Applying the binding at once keeps a recycled row from briefly showing the previous
            // item.
            dataBinding.executePendingBindings()
        }
    }

}
