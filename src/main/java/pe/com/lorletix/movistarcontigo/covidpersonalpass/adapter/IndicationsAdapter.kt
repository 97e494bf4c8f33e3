/*
 * Renders a flat list of indications in a RecyclerView, one item_indication row per entry, passing
 * each title through data binding wrapped in a DataEntryPass value. IndicationsAccessAdapter uses
 * it for the nested list inside each action row.
 */
package pe.com.lorletix.movistarcontigo.covidpersonalpass.adapter

import pe.com.lorletix.movistarcontigo.entity.personalPassV2.getEntryPass.DataEntryPass
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import pe.com.lorletix.movistarcontigo.R
import pe.com.lorletix.movistarcontigo.entity.personalpass.Indication

class IndicationsAdapter: RecyclerView.Adapter<IndicationsAdapter.ViewHolder>() {

	var listData: List<Indication> = mutableListOf()
		@SuppressLint("NotifyDataSetChanged")
		set(value) {
			field = value
			// Each assignment redraws all rows; the parent adapter assigns a list on every one of
			// its own binds.
			notifyDataSetChanged()
		}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
		val binding: ViewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_indication, parent, false)
		return ViewHolder(binding)
	}

	override fun getItemCount(): Int = listData.size

	override fun onBindViewHolder(holder: ViewHolder, position: Int) {
		val indication: Indication = listData[position]
		holder.bind(indication)
	}

	class ViewHolder(private val dataBinding: ViewDataBinding): RecyclerView.ViewHolder(dataBinding.root) {
		fun bind(item: Indication) {
			// data binding variable id of the item
			dataBinding.setVariable(2, DataEntryPass(value = item.title))
			// Applies the binding immediately instead of on the next frame, so the row already
			// shows its title when RecyclerView lays it out.
			dataBinding.executePendingBindings()
		}
	}
}
