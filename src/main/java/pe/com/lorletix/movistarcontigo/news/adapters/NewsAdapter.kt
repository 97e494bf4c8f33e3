/*
 * Binds a nullable list of News to item_news rows. ViewHolder looks up the three views once per
 * row, so each bind only sets text, the image and the tap listener.
 */
package pe.com.lorletix.movistarcontigo.news.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import pe.com.lorletix.movistarcontigo.R
import pe.com.lorletix.movistarcontigo.news.pojos.News

/** The rows of the news list; a tap passes the row's position to [onClick]. */
class NewsAdapter(
    private val news: List<News>?,
    private val context: Context,
    private val onClick: (Int) -> Unit
) : RecyclerView.Adapter<NewsAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val iviImage: ImageView = view.findViewById(R.id.iviImage)
        val tviTitle: TextView = view.findViewById(R.id.tviTitle)
        val tviDate: TextView = view.findViewById(R.id.tviDate)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_news, parent, false))

    /**
     * A null list counts as empty, so no row is bound and the list is never indexed.
     */
    override fun getItemCount() = news?.size ?: 0

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = news!![position]
        holder.tviTitle.text = item.title
        holder.tviDate.text = item.date
        // Rows are recycled, so an empty URL must set the placeholder explicitly, or the previous
        // item's picture would stay.
        if (item.imageUrl.isNullOrEmpty()) holder.iviImage.setImageResource(R.drawable.placeholder_imagen)
        else Picasso.get().load(item.imageUrl).placeholder(R.drawable.placeholder_imagen).into(holder.iviImage)
        // adapterPosition is read at tap time rather than captured at bind, so it reflects rows
        // moved since binding.
        holder.itemView.setOnClickListener { onClick(holder.adapterPosition) }
    }
}
