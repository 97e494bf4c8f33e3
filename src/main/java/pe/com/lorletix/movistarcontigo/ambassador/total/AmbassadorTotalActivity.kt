/*
 * Shows a screen with a toolbar and a tab bar, where selecting a tab swaps a fragment into one
 * content container. The data for the first tab arrives as a JSON string extra, which Gson parses
 * into a Benefit. Its tab1 part feeds the what-is fragment, both at creation and whenever tab 0 is
 * selected. Only positions 0 and 2 change the content.
 */
package pe.com.lorletix.movistarcontigo.ambassador.total

import android.os.Bundle
import android.view.MenuItem
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.android.synthetic.main.activity_ambassador_total.*
import pe.com.lorletix.movistarcontigo.R
import pe.com.lorletix.movistarcontigo.ambassador.total.fragments.AmbassadorTotalBenefitsFragment
import pe.com.lorletix.movistarcontigo.ambassador.total.fragments.AmbassadorTotalWhatIsFragment
import pe.com.lorletix.movistarcontigo.ambassador.total.model.Benefit
import pe.com.lorletix.movistarcontigo.ambassador.total.model.tab2.HowIAmMovistarTotal
import pe.com.lorletix.movistarcontigo.ambassador.viewmodel.AmbassadorViewModel
import pe.com.lorletix.movistarcontigo.util.BaseActivity

class AmbassadorTotalActivity : BaseActivity(){

    //View Model
    lateinit var viewModel: AmbassadorViewModel

    //POJOS
    private var howIAmMovistarTotal: HowIAmMovistarTotal? = null
    /**
     * Left unset when the extra is missing, so any read must first check isInitialized.
     */
    private lateinit var benefit: Benefit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_ambassador_total)
        viewModel = ViewModelProvider(this@AmbassadorTotalActivity).get(AmbassadorViewModel::class.java)
        // With no extra, no initial fragment is placed and benefit stays uninitialized.
        val stringExtra = intent.getStringExtra("intentAmbassadorTotal")
        if(stringExtra != null){
            benefit = Gson().fromJson(stringExtra,
                object : TypeToken<Benefit>() {}.type)
            setFragment(AmbassadorTotalWhatIsFragment.newInstance(benefit.tab1))
        }

        // Runs after setContentView because it uses the toolbar and tab views from that layout.
        setup()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The when has no branches, so every item falls through to the base class handling.
        when (item.itemId) {
        }
        return super.onOptionsItemSelected(item)
    }

    private fun setup(){
        toolbar.setNavigationIcon(R.drawable.ic_back_navigation)
        toolbar.setTitle(resources.getString(R.string.title_movistar_total))
        setSupportActionBar(toolbar)
        // The navigation arrow acts like the system back button.
        toolbar.setNavigationOnClickListener({ v -> onBackPressed()})

        tlaMovistarTotal.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                when (tab.position) {
                    // This reads benefit, so this tab shows nothing unless the extra was
                    // present.
                    0 -> if (this@AmbassadorTotalActivity::benefit.isInitialized) {
                        setFragment(AmbassadorTotalWhatIsFragment.newInstance(benefit.tab1))
                    }
                    // Each selection creates a new benefits fragment, while any other position,
                    // such as 1, leaves the current content unchanged.
                    2 -> setFragment(AmbassadorTotalBenefitsFragment())
                }
            }
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    private fun setFragment(fragment: Fragment) {
        // Replaces whatever fragment the container holds, without adding a back stack entry.
        supportFragmentManager.beginTransaction().replace(R.id.embajador_movistar_total_content, fragment).commit()
    }
}
