/*
 * Asks the Koin-provided case view model for the mobile benefits and lists each offer as a text
 * row. Three observers are set up before the request: one toggles vLoading, one redraws the list
 * from each BenefitsHome it receives, and one shows errors in a dialog.
 */
package pe.com.lorletix.movistarcontigo.ambassador.mobile

import android.os.Bundle
import android.widget.TextView
import androidx.lifecycle.Observer
import kotlinx.android.synthetic.main.activity_ambassador_list.*
import org.koin.androidx.viewmodel.ext.android.viewModel
import pe.com.lorletix.movistarcontigo.R
import pe.com.lorletix.movistarcontigo.ambassador.viewmodel.AmbassadorCaseViewModel
import pe.com.lorletix.movistarcontigo.entity.BenefitsHome
import pe.com.lorletix.usecase.repository.network.NetworkMessage
import pe.com.lorletix.movistarcontigo.util.BaseActivity
import pe.com.lorletix.movistarcontigo.util.hide
import pe.com.lorletix.movistarcontigo.util.show

/**
 * The ambassador's mobile offers: one entry per offer, with the characteristics of each of its
 * groups.
 */
class AmbassadorMobileActivity : BaseActivity() {

    /**
     * Resolved lazily by Koin on first use and scoped to this activity.
     */
    private val ambassadorViewModel by viewModel<AmbassadorCaseViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ambassador_list)
        toolbar.setNavigationIcon(R.drawable.ic_back_navigation)
        toolbar.title = getString(R.string.title_ambassador_mobile)
        setSupportActionBar(toolbar)
        toolbar.setNavigationOnClickListener { onBackPressed() }

        ambassadorViewModel.isViewLoading().observe(this, Observer { if (it) show(vLoading) else hide(vLoading) })
        ambassadorViewModel.listBenefitsMobil.observe(this, Observer<BenefitsHome> { showOffers(it) })
        // The error value is typed Any. Only a NetworkMessage supplies a message; anything else
        // shows an empty one.
        ambassadorViewModel._onMessageError.observe(this, Observer {
            showErrorDialog((it as? NetworkMessage)?.message ?: "", R.string.general_message)
        })
        ambassadorViewModel.getAmbassadorBenefitsMobil()
    }

    private fun showOffers(benefitsHome: BenefitsHome) {
        // Cleared first, so a second delivery replaces the rows instead of adding to them.
        llaItems.removeAllViews()
        for (offer in benefitsHome.benefit.offerList) {
            // An offer without groups still gets a row, with an empty title and body.
            val groups = offer.characteristicGroupList ?: mutableListOf()
            val item = layoutInflater.inflate(R.layout.item_ambassador_text, llaItems, false)
            item.findViewById<TextView>(R.id.tviItemTitle).text = groups.firstOrNull()?.characteristicName
            // One line per group, with its characteristics joined by dots: a group with speed 100
            // and price 50 gives "speed: 100 · price: 50". The row's title is the first group's
            // name.
            item.findViewById<TextView>(R.id.tviItemDescription).text = groups.joinToString("\n") { group ->
                group.characteristicList.joinToString(" · ") { "${it.characteristicName}: ${it.characteristicValue}" }
            }
            llaItems.addView(item)
        }
    }
}
