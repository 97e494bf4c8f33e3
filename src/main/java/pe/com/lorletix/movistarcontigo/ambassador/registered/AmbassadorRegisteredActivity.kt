/*
 * Fetches the registered breaks once when the screen opens and lists each one as a text row: code
 * and date above network, query and product. The request runs in a liveData builder on the IO
 * dispatcher. Its single Result either fills the list or opens the shared error dialog.
 */
package pe.com.lorletix.movistarcontigo.ambassador.registered

import android.os.Bundle
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.liveData
import kotlinx.android.synthetic.main.activity_ambassador_list.*
import kotlinx.coroutines.Dispatchers
import pe.com.lorletix.movistarcontigo.R
import pe.com.lorletix.movistarcontigo.ambassador.registered.pojos.BreakRegistered
import pe.com.lorletix.movistarcontigo.util.BaseActivity
import pe.com.lorletix.movistarcontigo.util.hide
import pe.com.lorletix.movistarcontigo.util.rest.Apifactory
import pe.com.lorletix.movistarcontigo.util.rest.BaseRepository
import pe.com.lorletix.movistarcontigo.util.rest.Result
import pe.com.lorletix.movistarcontigo.util.show

/**
 * The breaks the ambassador has registered, with their code, date, network, query and product.
 */
class AmbassadorRegisteredActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ambassador_list)
        toolbar.setNavigationIcon(R.drawable.ic_back_navigation)
        toolbar.title = getString(R.string.title_ambassador_registered)
        setSupportActionBar(toolbar)
        toolbar.setNavigationOnClickListener { onBackPressed() }

        show(vLoading)
        // The builder's block starts when the observer below becomes active and emits one value.
        // The observer runs on the main thread, which is where the views get updated.
        liveData(Dispatchers.IO) {
            // An empty anonymous subclass of BaseRepository is enough to reach safeApiCall, whose
            // outcome arrives as the Success or Error result matched below.
            emit(object : BaseRepository() {}.safeApiCall { Apifactory.apiService.listTraceability() })
        }.observe(this, Observer {
            hide(vLoading)
            when (it) {
                is Result.Success -> showBreaks(it.data.list)
                is Result.Error -> showErrorDialog(it.exception.body, R.string.general_message)
            }
        })
    }

    private fun showBreaks(breaks: List<BreakRegistered>) {
        llaItems.removeAllViews()
        for (registered in breaks) {
            val item = layoutInflater.inflate(R.layout.item_ambassador_text, llaItems, false)
            // Each row reads "code · date" above "network / query / product".
            item.findViewById<TextView>(R.id.tviItemTitle).text = "${registered.code} · ${registered.date}"
            item.findViewById<TextView>(R.id.tviItemDescription).text =
                listOf(registered.network, registered.query, registered.product).joinToString(" / ")
            llaItems.addView(item)
        }
    }
}
