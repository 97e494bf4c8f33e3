/*
 * Shows LocationSede entries as transport icons whose background reflects each entry's active
 * flag; tapping an icon sends its entry to onSelect. Both context and onSelect must be non-null
 * before any row binds, and every assignment to listData rebinds all rows.
 */
package pe.com.lorletix.movistarcontigo.covidPersonalPassV2.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.synthetic.main.item_types_transport.view.*
import pe.com.lorletix.movistarcontigo.R
import pe.com.lorletix.movistarcontigo.entity.personalPassV2.LocationSede

class SelectTypesTransportAdapter(
        var context: Context? = null,
        var onSelect: ((LocationSede) -> Unit)? = null
) : RecyclerView.Adapter<SelectTypesTransportAdapter.ViewHolder>() {

    var listData: List<LocationSede> = arrayListOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    //UI
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val dataBinding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater, R.layout.item_types_transport, parent, false
        )

        return ViewHolder(dataBinding)
    }

    override fun getItemCount() = listData.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) =
            holder.bind(context!!, listData[position], onSelect!!)

    class ViewHolder(
        private val dataBinding: ViewDataBinding
    ) :
        RecyclerView.ViewHolder(dataBinding.root) {
        fun bind(context: Context, item: LocationSede, onSelect: (LocationSede) -> Unit) {
            dataBinding.setVariable(2, item)
            dataBinding.executePendingBindings()

            // active must be non-null; true picks shape_type_transport and false the off shape,
            // and setting a background in both cases keeps a recycled icon from showing a previous
            // entry's state.
            if (item.active!!) dataBinding.root.iviIconTransport.setBackgroundResource(R.drawable.shape_type_transport)
            else dataBinding.root.iviIconTransport.setBackgroundResource(R.drawable.shape_type_transport_off)

            // Only the icon is clickable; each bind replaces the listener so a recycled holder
            // reports its current entry.
            dataBinding.root.iviIconTransport.setOnClickListener {
                onSelect(item)
            }
        }
    }

}
