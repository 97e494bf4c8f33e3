/*
 * Lists the submodules of a health module chosen on an earlier screen, which passes it in the ID
 * and TITLE intent extras. onCreate attaches the adapter, subscribes to HealthViewModel's
 * subModulesLiveData, and then asks the view model to load submodules for the ID. Each emission
 * fills the adapter and wires its click handler, which opens PlansActivity for the chosen item.
 * The TITLE extra sets the toolbar title and decides whether the mail action button is shown.
 */
package pe.com.lorletix.movistarcontigo.health.healthplans

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.android.synthetic.main.activity_health_plans.*
import org.koin.androidx.viewmodel.ext.android.viewModel
import pe.com.lorletix.movistarcontigo.R
import pe.com.lorletix.movistarcontigo.entity.health.SubModules
import pe.com.lorletix.movistarcontigo.health.ViewModel.HealthViewModel
import pe.com.lorletix.movistarcontigo.health.adapter.HealthPlansAdapter
import pe.com.lorletix.movistarcontigo.util.LogUtils
import pe.com.lorletix.movistarcontigo.util.hide
import pe.com.lorletix.movistarcontigo.util.show

class HealthPlansActivity : AppCompatActivity() {
    val TAG = javaClass.simpleName

    /**
     * Obtained through Koin's viewModel delegate, so it is scoped to this activity and kept across
     * configuration changes.
     */
    private val healthViewModel: HealthViewModel by viewModel()
    private var healthPlansAdapte = HealthPlansAdapter()
    var titleBar =""
    var titleBarNext =""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_health_plans)
        setupRecyclerView()
        observerViewModelSetup()
        // A missing ID extra falls back to 0, which is passed to getSubModules unchanged.
        healthViewModel.getSubModules(intent.getIntExtra("ID",0))
        // Calling toString on a missing extra yields the text "null", which then becomes the
        // toolbar title.
        titleBar = intent.getStringExtra("TITLE").toString()
        // The mail button is shown only when the title matches this exact literal; any other title
        // hides it.
        if (titleBar == "Planes de salud") {
            buttonAction.show()
            buttonAction.setOnClickListener {
                val i = Intent(Intent.ACTION_SENDTO)
                i.data = Uri.parse("mailto:contacto@empresa.example")
                startActivity(i)
            }
        } else {
            buttonAction.hide()
        }
        settingToolbar()
    }

    private fun settingToolbar() {
        //Toolbar
        toolbar?.apply { setNavigationIcon(R.drawable.ic_back_navigation) }
        toolbar?.apply {
            title = titleBar
        }
        setSupportActionBar(toolbar)
        // The back arrow behaves like the system back action.
        toolbar?.setNavigationOnClickListener { onBackPressed() }
    }
    fun setupRecyclerView() {
        val nLayoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        rviPlansHealth.setHasFixedSize(true)
        rviPlansHealth.layoutManager = nLayoutManager
        rviPlansHealth.adapter = healthPlansAdapte
    }

    fun observerViewModelSetup() {
        healthViewModel.subModulesLiveData.observe(this, onListSubModulesObserver)
    }
    /**
     * Runs on every emission: it hides the loading view, replaces the adapter's list (null
     * submodules become an empty list) and reassigns the click handler.
     */
    private val onListSubModulesObserver = Observer<SubModules> { res ->

            LogUtils().v(TAG, " SUB_MODULES: ${res.submodules}")
            vLoadingPlans.hide()
          healthPlansAdapte.listData = res.submodules ?: ArrayList()
          // The chosen description and id are sent as TITLE and ID extras, the same keys this
          // activity reads, so PlansActivity receives them under those names.
          healthPlansAdapte.onSelect = {
            titleBarNext = it.description ?: ""
            val detailScreen = Intent(this, PlansActivity::class.java)
            detailScreen.putExtra("TITLE", it.description)
            detailScreen.putExtra("ID", it.id)
            this.startActivity(detailScreen)
        }
    }
}
