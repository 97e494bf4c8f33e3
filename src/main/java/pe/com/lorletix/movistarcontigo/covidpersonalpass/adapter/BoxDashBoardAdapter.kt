/*
 * Shows dashboard boxes in a RecyclerView: each row inflates item_box_dashboard, receives its
 * ItemBoxDashBoard through data binding, and reports taps on its content box to the onSelect
 * callback. Replacing listData redraws every row.
 */
package pe.com.lorletix.movistarcontigo.covidpersonalpass.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import pe.com.lorletix.movistarcontigo.R
import pe.com.lorletix.movistarcontigo.entity.ItemBoxDashBoard

class BoxDashBoardAdapter(var onSelect: ((ItemBoxDashBoard) -> Unit)? = null): RecyclerView.Adapter<BoxDashBoardAdapter.ViewHolder>() {

	var listData: List<ItemBoxDashBoard> = mutableListOf()
		@SuppressLint("NotifyDataSetChanged")
		set(value) {
			// Every assignment, even of the same list, redraws all rows.
			field = value
			notifyDataSetChanged()
		}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
		val binding: ViewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_box_dashboard, parent, false)
		return ViewHolder(binding)
	}

	override fun getItemCount(): Int = listData.size

	override fun onBindViewHolder(holder: ViewHolder, position: Int) {
		val board: ItemBoxDashBoard = listData[position]
		// onSelect must be set before any row binds, because the !! throws on a null callback.
		holder.bind(board, onSelect!!)
	}

	class ViewHolder(private val dataBinding: ViewDataBinding): RecyclerView.ViewHolder(dataBinding.root) {

		fun bind(item: ItemBoxDashBoard, onSelect:((ItemBoxDashBoard) -> (Unit))) {
			// data binding variable id of the item
			dataBinding.setVariable(2, item)
			dataBinding.executePendingBindings()
			// The listener is replaced on every bind, so a recycled holder reports the item it now
			// shows.
			dataBinding.root.findViewById<ConstraintLayout>(R.id.claContentBox).setOnClickListener { onSelect(item) }
		}
	}
}
