/*
 * Shows one news item fetched by its id. It builds the toolbar and the loading overlay, reads the
 * id from the intent, then observes NewsViewModel's LiveData for that id. The overlay stays up
 * until a result arrives. A success fills the title, date, text and image, and an error opens
 * BaseActivity's error dialog.
 */
package pe.com.lorletix.movistarcontigo.news

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import com.squareup.picasso.Picasso
import pe.com.lorletix.movistarcontigo.R
import pe.com.lorletix.movistarcontigo.news.viewmodel.NewsViewModel
import pe.com.lorletix.movistarcontigo.util.BaseActivity
import pe.com.lorletix.movistarcontigo.util.rest.Result

/** One news item: the callers hand its id (as text, under "id"); the news service gives the rest. */
class NewsDetailActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_news_detail)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        toolbar.title = getString(R.string.title_news)
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back)
        toolbar.setNavigationOnClickListener { finish() }
        // This must run before showLoadingView, which does nothing while no overlay exists.
        setupLoadingView(findViewById<ConstraintLayout>(R.id.claView))

        // A missing or non-numeric id, e.g. "12a", stops setup here: the toolbar works, but no
        // overlay is shown and no request is made.
        val id = intent.getStringExtra("id")?.toIntOrNull() ?: return
        showLoadingView()
        ViewModelProvider(this).get(NewsViewModel::class.java).newsId(id).observe(this) { result ->
            hideLoadingView()
            if (result is Result.Success) {
                val news = result.data.news
                findViewById<TextView>(R.id.tviTitle).text = news.title
                findViewById<TextView>(R.id.tviDate).text = news.date
                findViewById<TextView>(R.id.tviDescription).text = news.description
                // With a null or empty URL the ImageView keeps whatever the layout gives it.
                if (!news.imageUrl.isNullOrEmpty()) Picasso.get().load(news.imageUrl)
                    .placeholder(R.drawable.placeholder_imagen).into(findViewById<ImageView>(R.id.iviImage))
            } else if (result is Result.Error) {
                showErrorDialog(result.exception.body)
            }
        }
    }
}
