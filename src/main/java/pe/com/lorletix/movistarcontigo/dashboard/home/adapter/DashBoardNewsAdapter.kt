/*
 * Binds a list of News items to rows inflated from fragment_news_dashboard through data binding.
 * Each row loads the item's image with Picasso and passes taps on that image to onSelect.
 * Assigning listData replaces the whole list and redraws every row.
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
import pe.com.lorletix.movistarcontigo.entity.News

class DashBoardNewsAdapter(
    var onSelect: ((News) -> Unit)? = null
) : RecyclerView.Adapter<DashBoardNewsAdapter.ViewHolder>() {
    var listData: List<News> = ArrayList()
        set(value) {
            field = value
            // Redraws every row with no item diffing, so each assignment rebinds the whole list.
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val withDataBinding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            R.layout.fragment_news_dashboard,
            parent,
            false
        )
        return ViewHolder(withDataBinding)
    }

    override fun getItemCount(): Int = listData.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // position is always below listData.size, because getItemCount reports that size.
        holder.bind(listData[position], onSelect)
    }

    class ViewHolder(private val dataBinding: ViewDataBinding) :
        RecyclerView.ViewHolder(dataBinding.root) {
        fun bind(item: News, onSelect: ((News) -> Unit)? = null) {
            // 2 is the id of the layout's data binding variable
            dataBinding.setVariable(2, item)
            // Applies the bound values right away, so the row has its content before RecyclerView
            // measures it.
            dataBinding.executePendingBindings()
            // A null or empty URL skips Picasso and shows the placeholder directly; the same
            // drawable also shows while a load runs and when it fails.
            if (!item.imageUrl.isNullOrEmpty()) {
                Picasso.get().load(item.imageUrl).placeholder(R.drawable.placeholder_imagen)
                    .error(R.drawable.placeholder_imagen).into(
                        dataBinding.root.findViewById<ImageView>(R.id.iviNews)
                    )
            } else {
                dataBinding.root.findViewById<ImageView>(R.id.iviNews)
                    .setImageResource(R.drawable.placeholder_imagen)
            }
            // The listener is set again on every bind, so a recycled holder reports its current
            // item and not the one it showed earlier.
            dataBinding.root.findViewById<ImageView>(R.id.iviNews).setOnClickListener {
                onSelect?.invoke(item)
            }
        }
    }
}
