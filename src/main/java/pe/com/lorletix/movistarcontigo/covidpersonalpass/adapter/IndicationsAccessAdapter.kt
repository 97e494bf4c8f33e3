/*
 * Lists access actions, each as a titled row containing its own vertical list of indications shown
 * by IndicationsAdapter. The constructor flags only affect the first row: titleBold gives it the
 * bold font, and titleNegative makes it bold, centered and colored with colorPrimary. Every bind
 * sets font, size, color and gravity again, so recycled holders do not keep header styling from an
 * earlier position.
 */
package pe.com.lorletix.movistarcontigo.covidpersonalpass.adapter

import pe.com.lorletix.movistarcontigo.entity.personalPassV2.getEntryPass.DataEntryPass
import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import pe.com.lorletix.movistarcontigo.R
import pe.com.lorletix.movistarcontigo.entity.personalpass.ActionsAccess

/**
 * titleBold is compared to true, so null acts as false; titleNegative is dereferenced with !! in
 * bind, so it must not be null.
 */
class IndicationsAccessAdapter(private val ctx: Context, private val titleBold: Boolean? = false, private val titleNegative: Boolean? = false, private val titleReport: Boolean? = false) : RecyclerView.Adapter<IndicationsAccessAdapter.ViewHolder>() {

	var listData: List<ActionsAccess> = mutableListOf()
		@SuppressLint("NotifyDataSetChanged")
		set(value) {
			field = value
			notifyDataSetChanged()
		}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
		val binding: ViewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_indication_covid19, parent, false)
		return ViewHolder(binding)
	}

	override fun getItemCount(): Int = listData.size

	override fun onBindViewHolder(holder: ViewHolder, position: Int) {
		val action: ActionsAccess = listData[position]
		holder.bind(action, position)
	}

	inner class ViewHolder(private val dataBinding: ViewDataBinding): RecyclerView.ViewHolder(dataBinding.root) {
		/**
		 * Captured from the freshly inflated layout, before any bind alters it, so later binds of
		 * non-header rows can restore the layout's own color and gravity.
		 */
		private val defaultTitleColors = dataBinding.root.findViewById<TextView>(R.id.tviTile).textColors
		private val defaultTitleGravity = dataBinding.root.findViewById<TextView>(R.id.tviTile).gravity

		fun bind(item: ActionsAccess, position: Int) {
			// data binding variable id of the item
			dataBinding.setVariable(2, DataEntryPass(value = item.title))
			dataBinding.executePendingBindings()

			// Example: with titleBold true, position 0 gets telefonica_bold and positions 1 and up
			// get telefonica_regular.
			if (titleBold == true && position == 0) {
				dataBinding.root.findViewById<TextView>(R.id.tviTile).typeface = ResourcesCompat.getFont(ctx, R.font.telefonica_bold)
			} else {
				dataBinding.root.findViewById<TextView>(R.id.tviTile).typeface = ResourcesCompat.getFont(ctx, R.font.telefonica_regular)
			}

			// This runs after the font choice above, so for the header row the typeface set here
			// is the one that shows.
			if (titleNegative!! && position == 0) {
				dataBinding.root.findViewById<TextView>(R.id.tviTile).textSize = 14F
				dataBinding.root.findViewById<TextView>(R.id.tviTile).setTextColor(ContextCompat.getColor(ctx, R.color.colorPrimary))
				dataBinding.root.findViewById<TextView>(R.id.tviTile).typeface = ResourcesCompat.getFont(ctx, R.font.telefonica_bold)
				dataBinding.root.findViewById<TextView>(R.id.tviTile).gravity = Gravity.CENTER
			} else {
				// Size is 14 in both branches; restoring the captured defaults undoes header
				// styling left on a recycled holder.
				dataBinding.root.findViewById<TextView>(R.id.tviTile).textSize = 14F
				dataBinding.root.findViewById<TextView>(R.id.tviTile).setTextColor(defaultTitleColors)
				dataBinding.root.findViewById<TextView>(R.id.tviTile).gravity = defaultTitleGravity
			}

			// A new inner adapter and layout manager are created on every bind rather than kept
			// with the holder.
			val adapter = IndicationsAdapter()
			val manager = LinearLayoutManager(ctx, RecyclerView.VERTICAL, false)
			dataBinding.root.findViewById<RecyclerView>(R.id.rviIndication).setHasFixedSize(true)
			dataBinding.root.findViewById<RecyclerView>(R.id.rviIndication).layoutManager = manager
			dataBinding.root.findViewById<RecyclerView>(R.id.rviIndication).adapter = adapter
			// A null indication list shows as an empty inner list.
			adapter.listData = item.indication ?: mutableListOf()
		}
	}
}
