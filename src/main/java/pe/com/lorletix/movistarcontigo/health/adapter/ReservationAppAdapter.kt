/*
 * Shows the steps to book a medical appointment, one data-bound row of item_reservation_app per
 * Steps entry. Assigning listData refreshes the whole list.
 */
package pe.com.lorletix.movistarcontigo.health.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import pe.com.lorletix.movistarcontigo.BR
import pe.com.lorletix.movistarcontigo.R
import pe.com.lorletix.movistarcontigo.entity.health.Steps

/** The steps to book a medical appointment, one row each. */
class ReservationAppAdapter : RecyclerView.Adapter<ReservationAppAdapter.ViewHolder>() {

    var listData: List<Steps> = ArrayList()
        set(value) {
            field = value
            // Each new list redraws every row; there is no item-level diffing.
            notifyDataSetChanged()
        }

    /**
     * Typed as ViewDataBinding, so the holder sets the row's item through setVariable and BR.item.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(androidx.databinding.DataBindingUtil.inflate(LayoutInflater.from(parent.context),
            R.layout.item_reservation_app, parent, false))

    override fun getItemCount() = listData.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(listData[position])

    class ViewHolder(private val dataBinding: ViewDataBinding) : RecyclerView.ViewHolder(dataBinding.root) {
        fun bind(item: Steps) {
            dataBinding.setVariable(BR.item, item)
            // Applies the new item at once, so a recycled row does not show its previous step
            // until the next frame.
            dataBinding.executePendingBindings()
        }
    }
}
