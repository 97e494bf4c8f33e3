/*
 * Lists news items, optionally filtered by a category from the launching intent, and opens the
 * detail screen for a tapped item. onCreate binds the views and view model, then either shows a
 * held list or shows a shimmer placeholder while it requests one. Three helpers switch between the
 * loading, list and no-connection states by toggling visibility and the isLoading flag, which
 * onResume reads to restart the shimmer. Tapping an item first fetches that item by id, and the
 * detail activity is launched only after that succeeds.
 */
package pe.com.lorletix.movistarcontigo.dashboard.news

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.facebook.shimmer.ShimmerFrameLayout

import pe.com.lorletix.movistarcontigo.R
import pe.com.lorletix.movistarcontigo.news.NewsDetailActivity
import pe.com.lorletix.movistarcontigo.news.adapters.NewsAdapter
import pe.com.lorletix.movistarcontigo.news.pojos.News
import pe.com.lorletix.movistarcontigo.news.viewmodel.NewsViewModel
import pe.com.lorletix.movistarcontigo.util.BaseActivity
import pe.com.lorletix.movistarcontigo.util.rest.Result

class NewsActivity : BaseActivity() {

    private var rvNoticias: RecyclerView? = null
    var categoryId: Int? = null

    private var swipeRefreshLayout: SwipeRefreshLayout? = null

    private var mShimmerViewContainer: ShimmerFrameLayout? = null
    private var noticiasAdapter: NewsAdapter? = null
    private var layoutManager: RecyclerView.LayoutManager? = null
    lateinit var viewModel: NewsViewModel

    private var viewSinConexion: View? = null
    private var noticias: List<News>? = ArrayList()

    private val ARGUMENT_NOTICIAS = "noticias"
    private val ARGUMENT_DNI = "mDni"

    private var isLoading = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_news)

        // getIntExtra returns 0 when the extra is absent, so a missing extra is handled the same
        // as an explicit 0.
        categoryId = intent.getIntExtra("ACTION", 0)
        // 0 means no category filter
        if (categoryId == 0) categoryId = null
        rvNoticias = findViewById(R.id.noticias_rvNoticias)
        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout)
        mShimmerViewContainer = findViewById(R.id.noticias_shimerFrameLayout)
        viewSinConexion = findViewById(R.id.view_sin_conexion)
        viewModel = ViewModelProvider(this).get(NewsViewModel::class.java)
        rvNoticias?.setHasFixedSize(true)
        layoutManager = LinearLayoutManager(this)
        rvNoticias?.setLayoutManager(layoutManager)
        setupLoadingView(findViewById<ConstraintLayout>(R.id.claView))
        setupToolbar()
        // When a list is already held, it is shown at once and refreshed without the shimmer.
        // Otherwise the connection check decides between the loading view and the offline view.
        if (noticias.isNullOrEmpty()) {
            cargarNoticiasFromNetWork()
        } else {
            cargarNoticiasFromCache()
            mostrarViewNoticias()
            doListNews(categoryId)
        }
        // Pull-to-refresh repeats the request with the same category, and the observer in
        // doListNews clears the spinner.
        swipeRefreshLayout?.setOnRefreshListener {
            doListNews(categoryId)
        }
    }

    override fun onResume() {
        super.onResume()
        // isLoading starts true and is true only while the loading view is up. Returning to the
        // screen in the middle of a load therefore resumes the animation.
        if (isLoading) {
            mShimmerViewContainer!!.startShimmer()
        }
    }

    override fun onPause() {
        mShimmerViewContainer!!.stopShimmer()
        super.onPause()
    }

    private fun cargarNoticiasFromNetWork() {
        if (isConnected()) {
            mostrarViewLoading()
            doListNews(categoryId)
        } else {
            mostrarViewSinConexion()
        }
    }

    private fun setupToolbar() {
        findViewById<Toolbar>(
            R.id.toolbar
        ).setNavigationIcon(R.drawable.ic_arrow_back)
        findViewById<Toolbar>(R.id.toolbar).title = resources.getString(R.string.title_news)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
    }

    private fun cargarNoticiasFromCache() {
        // The value the adapter passes back is used as an index into noticias. The id of that
        // entry is what doNewsDetail fetches.
        noticiasAdapter = NewsAdapter(noticias, this) { noticiaId: Int -> doNewsDetail(noticias!![noticiaId].id) }
        rvNoticias!!.adapter = noticiasAdapter
    }

    private fun mostrarViewNoticias() {
        mShimmerViewContainer!!.stopShimmer()
        mShimmerViewContainer!!.visibility = View.GONE
        viewSinConexion!!.visibility = View.GONE
        swipeRefreshLayout!!.visibility = View.VISIBLE
        isLoading = false
    }

    private fun mostrarViewLoading() {
        if (!mShimmerViewContainer!!.isShimmerStarted) {
            mShimmerViewContainer!!.startShimmer()
        }
        mShimmerViewContainer!!.visibility = View.VISIBLE
        viewSinConexion!!.visibility = View.GONE
        swipeRefreshLayout!!.visibility = View.GONE
        isLoading = true
    }

    private fun mostrarViewSinConexion() {
        if (mShimmerViewContainer!!.isShimmerStarted) {
            mShimmerViewContainer!!.stopShimmer()
        }
        mShimmerViewContainer!!.visibility = View.GONE
        viewSinConexion!!.visibility = View.VISIBLE
        swipeRefreshLayout!!.visibility = View.GONE
        isLoading = false
    }

    private fun doListNews(category: Int?) {
        // Each call adds a new observer tied to this activity. On success, the list is replaced
        // and the adapter rebuilt. On any error, the no-connection view is shown, even if a list
        // was already on screen.
        viewModel.listNews(category).observe(this) { result ->
            swipeRefreshLayout!!.isRefreshing = false
            if (result is Result.Success) {
                noticias = result.data.news
                cargarNoticiasFromCache()
                mostrarViewNoticias()
            } else if (result is Result.Error) {
                mostrarViewSinConexion()
            }
        }
    }

    private fun doNewsDetail(i: Int) {
        showLoadingView(resources.getString(R.string.general_loading_information))
        // The detail screen receives the id from the fetched response, as a string under the key
        // id. On error, the exception's body is shown in a dialog and the list stays in place.
        viewModel.newsId(i).observe(this) { result ->
            hideLoadingView()
            swipeRefreshLayout!!.isRefreshing = false
            if (result is Result.Success) {
                val intent =
                    Intent(this@NewsActivity, NewsDetailActivity::class.java)
                intent.putExtra("id", result.data.news.id.toString())
                startActivity(intent)
            } else if (result is Result.Error) {
                showErrorDialog(result.exception.body)
            }
        }
    }
}
