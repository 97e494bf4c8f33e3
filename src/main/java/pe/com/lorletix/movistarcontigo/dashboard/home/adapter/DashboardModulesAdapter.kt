/*
 * Renders Modules entries as cards from item_module_dashboard. It binds each module to the layout,
 * loads its icon with Picasso and sends card taps to onSelect. Setting listData refreshes the
 * entire list at once.
 */
package pe.com.lorletix.movistarcontigo.dashboard.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import pe.com.lorletix.movistarcontigo.R
import pe.com.lorletix.movistarcontigo.entity.Modules

class DashboardModulesAdapter(
    var onSelect: ((Modules) -> Unit)? = null
) : RecyclerView.Adapter<DashboardModulesAdapter.ViewHolder>() {
    var listData: List<Modules> = ArrayList()
        set(value) {
            field = value
            // No diffing here: every assignment rebinds every visible row.
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val withDataBinding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_module_dashboard,
            parent,
            false
        )
        return ViewHolder(withDataBinding)
    }

    override fun getItemCount(): Int = listData.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The holder gets the current item and callback on each bind, so recycling never keeps
        // stale data.
        holder.bind(listData[position], onSelect)
    }

    class ViewHolder(private val dataBinding: ViewDataBinding) :
        RecyclerView.ViewHolder(dataBinding.root) {
        fun bind(item: Modules, onSelect: ((Modules) -> Unit)? = null) {
            // 2 is the id of the layout's data binding variable
            dataBinding.setVariable(2, item)
            dataBinding.executePendingBindings()
            // A null or blank icon is passed to Picasso as null, so only the ic_holder placeholder
            // shows. No error drawable is set for failed loads.
            Picasso.get().load(item.icon.takeUnless { it.isNullOrBlank() })
                .placeholder(R.drawable.ic_holder)
                .into(
                    dataBinding.root.findViewById<ImageView>(R.id.iviIconModule)
                )
            // Taps register on the card view, which must exist in the layout; the listener is set
            // again on each bind so it always reports the current item.
            dataBinding.root.findViewById<CardView>(R.id.cardViewContent).setOnClickListener {
                onSelect?.invoke(item)
            }
        }
    }
}
