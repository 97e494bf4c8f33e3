/*
 * Binds Novelties items to rows inflated from item_novelties_dashboard. Each item is set as the
 * layout's binding variable, its image is loaded into iviContent with Picasso, and a tap on that
 * image passes the item to onSelect. Assigning listData swaps the data and refreshes every row.
 */
package pe.com.lorletix.movistarcontigo.dashboard.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import pe.com.lorletix.movistarcontigo.R
import pe.com.lorletix.movistarcontigo.entity.Novelties

class DashBoardNoveltiesAdapter(
    var onSelect: ((Novelties) -> Unit)? = null
) : RecyclerView.Adapter<DashBoardNoveltiesAdapter.ViewHolder>() {
    var listData: List<Novelties> = ArrayList()
        set(value) {
            field = value
            // Every assignment redraws all rows, even if only one item changed.
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val withDataBinding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_novelties_dashboard,
            parent,
            false
        )
        return ViewHolder(withDataBinding)
    }

    override fun getItemCount(): Int = listData.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Passes the adapter's current onSelect on each bind, so a new callback set later reaches
        // rows as soon as they are rebound.
        holder.bind(listData[position], onSelect)
    }

    class ViewHolder(private val dataBinding: ViewDataBinding) :
        RecyclerView.ViewHolder(dataBinding.root) {
        fun bind(item: Novelties, onSelect: ((Novelties) -> Unit)? = null) {
            // 2 is the id of the layout's data binding variable
            dataBinding.setVariable(2, item)
            // Applies the binding right away, so the row has its values before RecyclerView
            // measures it.
            dataBinding.executePendingBindings()
            // A blank item.image goes to Picasso as null. The placeholder covers both loading and failed
            // loads.
            Picasso.get().load(item.image?.takeIf { it.isNotBlank() }).placeholder(R.drawable.placeholder_imagen)
                .error(R.drawable.placeholder_imagen).into(
                    dataBinding.root.findViewById<ImageView>(R.id.iviContent)
                )
            // Only the image is clickable, and it is bound again on each bind so recycled rows
            // report the right item.
            dataBinding.root.findViewById<ImageView>(R.id.iviContent).setOnClickListener {
                onSelect?.invoke(item)
            }
        }
    }
}
