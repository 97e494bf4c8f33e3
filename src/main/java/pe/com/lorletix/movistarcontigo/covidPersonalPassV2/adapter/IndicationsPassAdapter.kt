/*
 * Renders DataEntryPass groups, each row a title plus the group's nested entries shown by an inner
 * IndicationsV2Adapter. Only the first row can act as a header: titleBold makes its title bold,
 * and titleNegative also colors it with colorPrimary and centers it. Other rows restore the title
 * colors and gravity each holder saved when it was created, since holders are recycled between
 * positions. A non-null ctx is needed before any row binds.
 */
package pe.com.lorletix.movistarcontigo.covidPersonalPassV2.adapter

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.synthetic.main.item_indication_covid19.view.*
import pe.com.lorletix.movistarcontigo.R
import pe.com.lorletix.movistarcontigo.entity.personalPassV2.getEntryPass.DataEntryPass

class IndicationsPassAdapter(
    private val ctx: Context? = null,
    private val titleBold: Boolean? = false,
        private val titleNegative: Boolean? = false
) : RecyclerView.Adapter<IndicationsPassAdapter.ViewHolder>() {

    /**
     * No diffing is done: every assignment calls notifyDataSetChanged, so all visible rows are
     * rebound even if only one entry changed.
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
            inflater, R.layout.item_indication_covid19, parent, false
        )

        return ViewHolder(dataBinding)
    }

    override fun getItemCount() = listData.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) =
        holder.bind(listData[position], position)

    inner class ViewHolder(
            private val dataBinding: ViewDataBinding
    ) :
            RecyclerView.ViewHolder(dataBinding.root) {
        // Read once from the freshly inflated title view, before any header styling, so the
        // non-header branch of bind can restore them on a recycled holder.
        private val defaultTitleColors = dataBinding.root.tviTile.textColors
        private val defaultTitleGravity = dataBinding.root.tviTile.gravity

        fun bind(item: DataEntryPass, position: Int) {
            dataBinding.setVariable(2, item)
            dataBinding.executePendingBindings()

            if (titleBold == true && position == 0) {
                dataBinding.root.tviTile.typeface =
                    ResourcesCompat.getFont(ctx!!, R.font.telefonica_bold)
            } else {
                dataBinding.root.tviTile.typeface =
                    ResourcesCompat.getFont(ctx!!, R.font.telefonica_regular)
            }

            // titleNegative must not be null here. This block runs after the font choice above, so
            // for the header row its typeface replaces that one.
            if (titleNegative!! && position == 0) {
                dataBinding.root.tviTile.textSize = 14f
                dataBinding.root.tviTile.setTextColor(ContextCompat.getColor(ctx!!, R.color.colorPrimary))
                dataBinding.root.tviTile.typeface = ResourcesCompat.getFont(ctx, R.font.telefonica_bold)
                dataBinding.root.tviTile.gravity = Gravity.CENTER
            } else {
                // Restoring the saved defaults undoes header color and centering that this holder
                // may still carry from an earlier bind at position 0.
                dataBinding.root.tviTile.textSize = 14f
                dataBinding.root.tviTile.setTextColor(defaultTitleColors)
                dataBinding.root.tviTile.gravity = defaultTitleGravity
            }

            // A new inner adapter and layout manager are built on every bind, so the nested list
            // is rebuilt whenever this row is rebound.
            val adapter = IndicationsV2Adapter()
            val manager = LinearLayoutManager(ctx!!, LinearLayoutManager.VERTICAL, false)
            dataBinding.root.rviIndication.setHasFixedSize(true)
            dataBinding.root.rviIndication.layoutManager = manager
            dataBinding.root.rviIndication.adapter = adapter
            adapter.listData = item.data ?: arrayListOf()
        }
    }

}
