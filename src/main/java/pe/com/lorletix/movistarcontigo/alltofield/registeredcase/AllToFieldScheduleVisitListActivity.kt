/*
 * Lists the user's scheduled field visits for a chosen year and status, and opens a visit's detail
 * when a row is tapped. Tab selection, the year spinner and swipe-to-refresh all lead to
 * doListVisited, which asks AlltoFieldViewModel for the records and switches the screen through
 * behaviorView between the shimmer placeholder, the list, the empty view and a disclaimer.
 * CURRENT_STATUS and yearSelected are the shared query state: every reload reads both, and the
 * detail screen receives CURRENT_STATUS. The disclaimer view is built in code on demand, so
 * callers check that vDisclaimer is initialized before hiding it. Its button closes this screen
 * with RESULT_OK and a register-visit flag for the caller.
 */
package pe.com.lorletix.movistarcontigo.alltofield.registeredcase

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.app.NavUtils
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import kotlinx.android.synthetic.main.activity_registered_cases.*
import pe.com.lorletix.movistarcontigo.R
import pe.com.lorletix.movistarcontigo.alltofield.adapter.ScheduleVisitedAdapter
import pe.com.lorletix.movistarcontigo.alltofield.viewmodel.AlltoFieldViewModel
import pe.com.lorletix.movistarcontigo.util.BaseActivity
import pe.com.lorletix.movistarcontigo.util.Constants
import pe.com.lorletix.movistarcontigo.util.component.DisclaimerAllToFieldView
import pe.com.lorletix.movistarcontigo.util.enumLorletix.EnumViewBehavior
import pe.com.lorletix.movistarcontigo.util.hide
import pe.com.lorletix.movistarcontigo.util.iLorletix.IAllToFieldDisclaimerViewProtocol
import pe.com.lorletix.movistarcontigo.util.rest.Result
import pe.com.lorletix.movistarcontigo.util.show
import java.util.ArrayList

/**
 * Acts as the listener for list row clicks, disclaimer display and disclaimer button clicks, and
 * routes each to the methods below.
 */
class AllToFieldScheduleVisitListActivity : BaseActivity(),
    ScheduleVisitedAdapter.OnItemClickListener, IAllToFieldDisclaimerViewProtocol,
    DisclaimerAllToFieldView.OnItemClickListener {
    lateinit var viewModel: AlltoFieldViewModel
    private lateinit var adapter: ScheduleVisitedAdapter
    // Tab positions
    val _PENDIENTES = 0
    val _REALIZADOS = 1
    val _CANCELADOS = 2
    // Status codes sent to the service
    val PENDIENTES = 1
    val REALIZADOS = 2
    val CANCELADOS = 3
    /**
     * Status code of the last request. It starts at PENDIENTES, so the load in onCreate asks for
     * pending visits, and swipe refresh and the detail screen reuse it.
     */
    var CURRENT_STATUS = 1
    /**
     * Year sent to the service as a string. It stays 2020 until the spinner reports a selection.
     */
    var yearSelected = 2020
    /**
     * Created lazily by showDisclaimerData, so any code that hides it must first check
     * ::vDisclaimer.isInitialized.
     */
    private lateinit var vDisclaimer: DisclaimerAllToFieldView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_registered_cases)
        setup()
        // The first load runs only after setup, because doListVisited needs viewModel and adapter
        // to be assigned there.
        doValidationNetwork()
        // Maps a tab position to a status code: for example, tab 1 (_REALIZADOS) requests status
        // 2. Reselecting a tab does nothing, so only swipe refresh reloads the current tab.
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                if (tab.position == _PENDIENTES) {
                    doListVisited(PENDIENTES)
                } else if (tab.position == _REALIZADOS) {
                    doListVisited(REALIZADOS)
                } else if (tab.position == _CANCELADOS) {
                    doListVisited(CANCELADOS)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    private fun setupToolbar() {
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back)
        toolbar.title = resources.getString(R.string.title_alltofield_registered_cases)
        setSupportActionBar(toolbar)
    }

    /**
     * The toolbar's back arrow behaves like the system back button, and returning true marks the
     * navigation as handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    private fun goToParentActivity() {
        startActivity(NavUtils.getParentActivityIntent(this))
        finish()
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    fun setup() {
        setupToolbar()
        setupLoadingView(claView)
        val yearAdapter =
            ArrayAdapter(applicationContext, android.R.layout.simple_spinner_item, Constants.YEARS_FILTER)
        yearAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spiYear.adapter = yearAdapter
        spiYear.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
                // The cast requires Constants.YEARS_FILTER to hold Int values. A new year reloads
                // the current status, or shows the no-internet view when offline.
                yearSelected = parent.getItemAtPosition(position) as Int
                doValidationNetwork()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        viewModel = ViewModelProvider(this).get(AlltoFieldViewModel::class.java)
        rviRegisteredCases.layoutManager = LinearLayoutManager(this)
        adapter = ScheduleVisitedAdapter(ArrayList(), this@AllToFieldScheduleVisitListActivity)
        rviRegisteredCases.adapter = adapter
        // Swipe refresh repeats the last request, for the current status and year.
        sreRegisteredCases.setOnRefreshListener {
            showLoader(true)
            doListVisited(CURRENT_STATUS)
        }
    }

    /**
     * Drives only the swipe-refresh spinner. The observer in doListVisited turns it off when any
     * result arrives.
     */
    private fun showLoader(showLoader: Boolean) {
        sreRegisteredCases.isRefreshing = showLoader
    }

    /**
     * Switches the visible state of the screen. The messaje argument is used only by VIEW_ERROR.
     */
    private fun behaviorView(behaviorView: EnumViewBehavior, messaje: String = "") {
        when (behaviorView) {
            EnumViewBehavior.VIEW_PLACEHOLDER -> {
                if (::vDisclaimer.isInitialized) {
                    hideDisclaimerData()
                }
                sfrPlaceHolder.startShimmer()
                sfrPlaceHolder.visibility = View.VISIBLE
                rviRegisteredCases.visibility = View.GONE
            }
            EnumViewBehavior.VIEW_ERROR -> {
                sfrPlaceHolder.stopShimmer()
                sfrPlaceHolder.visibility = View.GONE
                showDisclaimerData( "", arrayOf(), messaje, R.drawable.img_error_servidor, "", true, behaviorView)
                rviRegisteredCases.visibility = View.GONE
            }
            // Leaves the list's visibility untouched, because in the doListVisited flow the
            // placeholder step has already hidden it.
            EnumViewBehavior.VIEW_EMPTY -> {
                sfrPlaceHolder.stopShimmer()
                sfrPlaceHolder.visibility = View.GONE
                viewEmpty.show()
                iviImage.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_empty_tac_history))
                tviDescription.text = "No tienes visitas registradas"
                butDisclaimer.hide()
            }
            EnumViewBehavior.VIEW_DATA -> {
                viewEmpty.hide()
                if (::vDisclaimer.isInitialized) {
                    hideDisclaimerData()
                }
                sfrPlaceHolder.stopShimmer()
                sfrPlaceHolder.visibility = View.GONE
                rviRegisteredCases.visibility = View.VISIBLE
            }
            EnumViewBehavior.VIEW_NO_INTERNET -> {
                sfrPlaceHolder.stopShimmer()
                sfrPlaceHolder.visibility = View.GONE
                rviRegisteredCases.visibility = View.GONE
                showDisclaimerData(behaviorView)
            }
            else -> {}
        }
    }

    private fun doValidationNetwork() {
        if (isConnected()) {
            doListVisited(CURRENT_STATUS)
        } else {
            behaviorView(EnumViewBehavior.VIEW_NO_INTERNET)
        }
    }

    /**
     * Sets CURRENT_STATUS before the request, so refresh and the detail screen use the status last
     * asked for. Each call registers a new observer on the returned LiveData, with this activity
     * as its owner.
     */
    private fun doListVisited(statusCode: Int) {
        behaviorView(EnumViewBehavior.VIEW_PLACEHOLDER)
        CURRENT_STATUS = statusCode
        viewModel.allToFielRecord(yearSelected.toString(), statusCode).observe(this,
            Observer { result ->
                showLoader(false)
                if (result is Result.Success) {
                    if (result.data.programs.isEmpty()) {
                        behaviorView(EnumViewBehavior.VIEW_EMPTY)
                    } else {
                        behaviorView(EnumViewBehavior.VIEW_DATA)
                    }
                    // The adapter list is replaced in both the empty and the non-empty case, so an
                    // empty result also clears old rows.
                    adapter.setList(result.data.programs)
                } else if (result is Result.Error) {
                    // The error's body text becomes the disclaimer's description.
                    behaviorView(EnumViewBehavior.VIEW_ERROR, result.exception.body)
                }
            })
    }

    /**
     * Uses the full-screen loading view, not the swipe spinner, while the detail is fetched.
     */
    private fun doProgramDetail(programCode: Int) {
        showLoadingView(resources.getString(R.string.general_loading_information))
        viewModel.allToFielRecordDetail(programCode).observe(this,
            Observer { result ->
                hideLoadingView()
                if (result is Result.Success) {
                    val intent = Intent(this, AllToFieldScheduleVisitDetailViewActivity::class.java)
                    // The program is passed as a Gson JSON string together with the current status
                    // code, so the detail screen knows which tab it came from.
                    intent.putExtra("intentCasesRegistered", Gson().toJson(result.data.program))
                    intent.putExtra(
                        "intentCasesRegisteredStatus",
                        CURRENT_STATUS
                    )
                    startActivity(intent)
                } else if (result is Result.Error) {
                    // A failure shows the error disclaimer over the list; it is hidden again by
                    // the next VIEW_DATA or VIEW_PLACEHOLDER.
                    behaviorView(EnumViewBehavior.VIEW_ERROR, result.exception.body)
                }
            })
    }

    /**
     * No-internet variant, with the fixed offline image, empty texts and the button shown.
     */
    override fun showDisclaimerData(behaviorView: EnumViewBehavior) {
        showDisclaimerData("", arrayOf(""), "", R.drawable.sin_conexion, "", true, behaviorView)
    }

    override fun showDisclaimerData(target: String, boldPart: Array<String>, description: String, image: Int, messageButton: String, showButton: Boolean, behaviorView: EnumViewBehavior) {
        // A new view is created and added on every call, replacing the previous one, so
        // vDisclaimer always refers to the only one shown.
        if (::vDisclaimer.isInitialized) {
            claView.removeView(vDisclaimer)
        }
        vDisclaimer = DisclaimerAllToFieldView(this@AllToFieldScheduleVisitListActivity, null)
        // A generated id is needed because ConstraintSet refers to views by id.
        vDisclaimer.id = View.generateViewId()
        claView.addView(vDisclaimer)
        val constraintSet = ConstraintSet()
        // Anchors the disclaimer below the year filter and stretches it to the parent's other
        // edges, since id 0 is the parent.
        constraintSet.connect(vDisclaimer.id, ConstraintSet.TOP, flaYear.id, ConstraintSet.BOTTOM, 0)
        constraintSet.connect(vDisclaimer.id, ConstraintSet.LEFT, 0, ConstraintSet.LEFT, 0)
        constraintSet.connect(vDisclaimer.id, ConstraintSet.RIGHT, 0, ConstraintSet.RIGHT, 0)
        constraintSet.connect(vDisclaimer.id, ConstraintSet.BOTTOM, 0, ConstraintSet.BOTTOM, 0)
        constraintSet.applyTo(claView)
        // The raised elevation keeps it drawn above sibling views with a lower elevation.
        vDisclaimer.elevation = 10f
        vDisclaimer.visibility = View.VISIBLE
        vDisclaimer.initializeUI(target, boldPart, description, image, messageButton, showButton, behaviorView)
    }

    /**
     * Only hides the view, which stays in claView until the next showDisclaimerData removes it.
     * Called before any disclaimer exists, it throws, because the lateinit property is unset.
     */
    override fun hideDisclaimerData() {
        vDisclaimer.visibility = View.GONE
    }

    override fun onClickDisclaimerButton() {
        // Adds the flag to the intent that started this screen and returns that intent as the
        // result, so the caller learns the user wants to register a visit.
        intent.putExtra(Constants.GO_REGISTER_VISIT_key, Constants.GO_REGISTER_VISIT_value)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * A row click passes the program id on to the detail request.
     */
    override fun onClickActivityAdapter(idProgram: Int) {
        doProgramDetail(idProgram)
    }
}
