/*
 * Shows transport types as tappable icons, one data-binding row per TypeTransport. Each row binds
 * a LocationSede built from the transport as the layout's item variable. The icon background
 * depends on whether the transport is active, and tapping the icon passes the original
 * TypeTransport to onSelect. context and onSelect must be set before rows are bound.
 */
package pe.com.lorletix.movistarcontigo.covidpersonalpass.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import pe.com.lorletix.movistarcontigo.R
import pe.com.lorletix.movistarcontigo.entity.personalPassV2.LocationSede
import pe.com.lorletix.movistarcontigo.entity.personalpass.form2.TypeTransport

class TypesTransportAdapter(var context:Context? = null, var onSelect:((TypeTransport) -> Unit)? = null):RecyclerView.Adapter<TypesTransportAdapter.ViewHolder>() {

    var listData:List<TypeTransport> = ArrayList()
        set(value) {
            field=value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val dataBinding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context), R.layout.item_types_transport, parent, false
        )
        return ViewHolder(dataBinding)
    }

    override fun getItemCount() = listData.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(context!!,listData[position],onSelect!!)
    }

    class ViewHolder(private val dataBinding: ViewDataBinding):RecyclerView.ViewHolder(dataBinding.root) {
        fun bind(context:Context, item: TypeTransport, onSelect:(TypeTransport)->Unit){

            // 2 is the generated binding id of the layout's item variable
            dataBinding.setVariable(2, LocationSede(code = item.id?.toString(), description = item.name, active = item.active))
            dataBinding.executePendingBindings()

            // active must be non-null here; a null value throws a NullPointerException during
            // binding.
            if(item.active!!){
                dataBinding.root.findViewById<ImageView>(R.id.iviIconTransport).setBackgroundResource(R.drawable.shape_type_transport)
            }else dataBinding.root.findViewById<ImageView>(R.id.iviIconTransport).setBackgroundResource(R.drawable.shape_type_transport_off)
            // The listener is set again on every bind, so a recycled holder reports the transport
            // it currently shows, not an earlier one.
            dataBinding.root.findViewById<ImageView>(R.id.iviIconTransport).setOnClickListener {
                onSelect(item)
            }

        }
    }
}
