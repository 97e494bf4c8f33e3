/*
 * Binds a nullable list of dashboard Notifications to item_notification rows. ViewHolder finds the
 * four text views once, and each bind only fills them and sets the tap listener.
 */
package pe.com.lorletix.movistarcontigo.notifications

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import pe.com.lorletix.movistarcontigo.R
import pe.com.lorletix.movistarcontigo.entity.dashboardV2.Notifications

/** The rows of the notifications tab; a tap passes the row's view and position to [onClick]. */
class NotificacionAdapter(
    private val context: Context,
    private val notifications: List<Notifications>?,
    private val onClick: (View, Int) -> Unit
) : RecyclerView.Adapter<NotificacionAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tviModule: TextView = view.findViewById(R.id.tviModule)
        val tviTitle: TextView = view.findViewById(R.id.tviTitle)
        val tviDescription: TextView = view.findViewById(R.id.tviDescription)
        val tviDate: TextView = view.findViewById(R.id.tviDate)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_notification, parent, false))

    /**
     * Null is treated as an empty list: it has zero rows, so the list is never indexed.
     */
    override fun getItemCount() = notifications?.size ?: 0

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = notifications!![position]
        holder.tviModule.text = item.moduleTitle
        holder.tviTitle.text = item.title
        holder.tviDescription.text = item.description
        holder.tviDate.text = item.date
        // it is the row's itemView. The position is looked up at tap time, so rows that shift
        // after binding report their current index.
        holder.itemView.setOnClickListener { onClick(it, holder.adapterPosition) }
    }
}
