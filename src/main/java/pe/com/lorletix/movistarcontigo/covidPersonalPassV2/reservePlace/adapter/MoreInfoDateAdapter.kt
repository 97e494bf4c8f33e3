/*
 * Feeds a RecyclerView with DateOffice entries, one item_more_info row each, by handing every
 * entry to the row's data binding so the layout itself renders its fields. Callers replace
 * listData as a whole, and its setter stores the new list and redraws all rows, so edits made
 * inside a list that is already assigned stay hidden until it is set again.
 */
package pe.com.lorletix.movistarcontigo.covidPersonalPassV2.reservePlace.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import pe.com.lorletix.movistarcontigo.R
import pe.com.lorletix.movistarcontigo.entity.reservePlace.DateOffice

class MoreInfoDateAdapter(private val ctx: Context? = null) :
    RecyclerView.Adapter<MoreInfoDateAdapter.ViewHolder>() {

    /**
     * Assigning an empty list clears the view, because getItemCount then returns 0.
     */
    var listData: List<DateOffice> = mutableListOf()
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            inflater, R.layout.item_more_info, parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(listData[position])
    }

    override fun getItemCount() = listData.size

    inner class ViewHolder(private val dataBinding: ViewDataBinding) :
        RecyclerView.ViewHolder(dataBinding.root) {
        fun bind(item: DateOffice) {
            dataBinding.setVariable(2, item)
            // Applies the binding now rather than on the next frame, so a recycled row does not
            // briefly show the previous entry's values.
            dataBinding.executePendingBindings()

        }
    }
}
