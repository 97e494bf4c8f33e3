/*
 * Shows Modules in item_box rows through data binding. A tap on a row's content box is reported to
 * the onSelect callback given at construction. Assigning listData rebinds every row.
 */
package pe.com.lorletix.movistarcontigo.health.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import pe.com.lorletix.movistarcontigo.R
import pe.com.lorletix.movistarcontigo.entity.health.Modules

class HealthBoxAdapter(var onSelect: ((Modules) -> Unit)? = null) : RecyclerView.Adapter<HealthBoxAdapter.ViewHolder>() {


    var listData : List<Modules> = ArrayList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = androidx.databinding.DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context),
            R.layout.item_box, parent, false)
        return ViewHolder(layoutInflater)
    }

    override fun getItemCount(): Int {
        return listData!!.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = listData!![position]

        // onSelect must be set before the first row binds, because the !! throws while it is still
        // null.
        holder.bind(item, onSelect!!)
    }

    class ViewHolder(private val dataBinding: ViewDataBinding) : RecyclerView.ViewHolder(dataBinding.root) {
        fun bind(item: Modules, onSelect:(Modules) -> Unit) {
            dataBinding.setVariable(2, item)
            dataBinding.executePendingBindings()

            // Each bind replaces the listener with one that captures the current item. A recycled
            // row therefore reports the module it now shows.
            dataBinding.root.findViewById<ConstraintLayout>(R.id.claContentBox).setOnClickListener {
                onSelect(item)
            }
        }
    }

}
