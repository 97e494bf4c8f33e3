/*
 * Lets the user pick a district from a spinner and then a place from a list. Once a place is
 * chosen, the button fetches that place's schedules and opens the schedule-date screen with them.
 * Control runs from onCreate through doValidationNetwork to doListParameters (districts), then a
 * spinner selection loads locals, a list tap picks a place, and the button calls
 * doListDateSchedule. The shared fields currentPlan and planSelected gate the button, so a place
 * must be tapped after the latest district choice. A DisclaimerView overlay covers the screen on
 * errors or lost connection, and its button reruns the whole load.
 */
package pe.com.lorletix.movistarcontigo.alltofield.visit

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter

import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson

import kotlinx.android.synthetic.main.activity_program_visit_place_second_part.*

import pe.com.lorletix.movistarcontigo.R
import pe.com.lorletix.movistarcontigo.alltofield.AllToFieldStepFragment
import pe.com.lorletix.movistarcontigo.alltofield.model.Option
import pe.com.lorletix.movistarcontigo.alltofield.viewmodel.AlltoFieldViewModel
import pe.com.lorletix.movistarcontigo.pojos.District
import pe.com.lorletix.movistarcontigo.util.BaseActivity
import pe.com.lorletix.movistarcontigo.util.Constants
import pe.com.lorletix.movistarcontigo.util.component.DisclaimerView
import pe.com.lorletix.movistarcontigo.util.enumLorletix.EnumViewBehavior
import pe.com.lorletix.movistarcontigo.util.iLorletix.IDisclaimerViewProtocol
import pe.com.lorletix.movistarcontigo.util.rest.Result
import pe.com.lorletix.movistarcontigo.alltofield.ProgramVisitItemsAdapter
import pe.com.lorletix.movistarcontigo.pojos.Local

class ProgramVisitPlaceActivity : BaseActivity(), IDisclaimerViewProtocol, DisclaimerView.OnItemClickListener, View.OnClickListener {

    /**
     * Channel id read from the "id" extra. It stays 0 when the extra is absent and is sent with
     * both the districts and the locals requests.
     */
    var idChannel: Int = 0
    /**
     * Place chosen in the list. It is lateinit and only assigned by the list's click callback, so
     * onClick checks isInitialized before reading it.
     */
    lateinit var currentPlan: Option
    /**
     * Set true on a list tap and reset to false on every spinner selection, so a place from an
     * earlier district cannot be scheduled after the district changes.
     */
    private var planSelected = false
    lateinit var viewModel: AlltoFieldViewModel
    /**
     * Full-screen overlay built in setupDisclaimerData. It must exist before any show or hide
     * call, which is why setup runs before doValidationNetwork.
     */
    private lateinit var vDisclaimer: DisclaimerView
    var ctx: Context? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_program_visit_place_second_part)
        setupToolbar()
        // setup runs before idChannel and viewModel are set because it only wires views; the data
        // requests start later, in doValidationNetwork.
        setup()

        if (intent.extras != null) {
            if (intent.extras!!.containsKey("id")) {
                idChannel = intent.extras!!.getInt("id")
            }
        }

        ctx = applicationContext
        // Obtained through ViewModelProvider, so the same AlltoFieldViewModel instance is kept for
        // this activity across configuration changes.
        viewModel = ViewModelProvider(this).get(AlltoFieldViewModel::class.java)

        doValidationNetwork()
    }

    private fun setup() {
        categorias_rvPlaces.setHasFixedSize(true)
        categorias_rvPlaces.layoutManager = LinearLayoutManager(this)
        butScheduleVisit.setOnClickListener(this)
        setupDisclaimerData()

        setupLoadingView(claView)

        // Shows the step indicator with the second step marked active.
        changeFragment(AllToFieldStepFragment.newInstance(AllToFieldStepFragment.EnumStepActive.STEP_SECOND))
    }

    override fun onClick(view: View) {
        when(view.id) {
            // Ignored until a place has been tapped since the last district choice; otherwise
            // currentPlan could be uninitialized or belong to another district.
            R.id.butScheduleVisit -> if (this::currentPlan.isInitialized && planSelected) { doListDateSchedule() }
        }
    }

    private fun changeFragment(step: AllToFieldStepFragment) {
        val ft = supportFragmentManager.beginTransaction()
        ft.replace(R.id.flaStep, step)
        ft.commit()
    }

    /**
     * Entry point for both the first load and retries. With a connection it clears any overlay and
     * reloads districts; otherwise it shows the no-internet overlay.
     */
    private fun doValidationNetwork() {
        if (isConnected()) {
            hideDisclaimerData()
            doListParameters()
        } else {
            behaviorView(EnumViewBehavior.VIEW_NO_INTERNET)
        }
    }

    /**
     * Switches between shimmer placeholder, content and overlay states. messaje reaches the
     * overlay only for ERROR and EMPTY, NO_INTERNET calls showDisclaimerData without it, and
     * VIEW_EMPTY leaves cardMessageBar's visibility as it was.
     */
    fun behaviorView(behaviorView: EnumViewBehavior, messaje: String ="") {
        when (behaviorView) {
            EnumViewBehavior.VIEW_DATA -> {
                hideDisclaimerData();  sfrPlaceHolder.stopShimmer(); sfrPlaceHolder.visibility = View.GONE; cardMessageBar.visibility = View.VISIBLE
            }
            EnumViewBehavior.VIEW_PLACEHOLDER -> {
                hideDisclaimerData(); sfrPlaceHolder.startShimmer(); sfrPlaceHolder.visibility = View.VISIBLE; cardMessageBar.visibility = View.GONE
            }
            EnumViewBehavior.VIEW_ERROR -> {
                sfrPlaceHolder.stopShimmer(); sfrPlaceHolder.visibility = View.GONE; showDisclaimerData(behaviorView, messaje); cardMessageBar.visibility = View.GONE
            }
            EnumViewBehavior.VIEW_EMPTY -> {
                sfrPlaceHolder.stopShimmer(); sfrPlaceHolder.visibility = View.GONE; showDisclaimerData(behaviorView, messaje)
            }
            EnumViewBehavior.VIEW_NO_INTERNET -> {
                sfrPlaceHolder.stopShimmer(); sfrPlaceHolder.visibility = View.GONE; showDisclaimerData(behaviorView); cardMessageBar.visibility = View.GONE
            }
        }
    }

    private fun doListDateSchedule() {
        showLoadingView(resources.getString(R.string.general_loading_information))
        // The loading view is hidden as soon as a result arrives, whether it is a success or an
        // error.
        viewModel.schedules(currentPlan.ID).observe(this) { it1 ->
            hideLoadingView()
            when (it1) {
                is Result.Success -> {
                    val intent = Intent(this, AllToFieldScheduleDateActivity::class.java)
                    // The schedule list travels as a JSON string, so the next screen must parse it
                    // back into a matching type.
                    intent.putExtra("intentListDateSchedule", Gson().toJson(it1.data.schedule))
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    // The request code GO_ALL_TOFIELD_value is what onActivityResult checks before
                    // passing a success back up.
                    startActivityForResult(intent, Constants.GO_ALL_TOFIELD_value)
                }
                is Result.Error -> showErrorDialog(it1.exception.body)
            }
        }
    }

    private fun doListParameters() {
        showLoadingView(resources.getString(R.string.general_loading_information))
        viewModel.districts(idChannel).observe(this) { it1 ->
            hideLoadingView()
            when (it1) {
                is Result.Success -> {
                    // The cast requires districts to be an ArrayList of District at runtime; any
                    // other type throws ClassCastException.
                    val districtsDescription = it1.data.districts as ArrayList<District>
                    val listDistricts = ArrayList<String>()

                    val codeDistrict = ArrayList<Int>()

                    // Index 0 is a prompt row, so spinner position p maps to codeDistrict[p - 1].
                    // For example, position 2 is the second district, codeDistrict[1].
                    listDistricts.add(resources.getString(R.string.first_select_option))
                    for (district in districtsDescription) {
                        listDistricts.add(district.name)
                        codeDistrict.add(district.id)
                    }
                    val adapterLandLines = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, listDistricts)
                    spFiltroDistricts.adapter = adapterLandLines

                    spFiltroDistricts.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                        override fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
                            planSelected = false
                            // Position 0 is the prompt, so the place list is hidden and nothing is
                            // requested.
                            if (position != 0) {
                                categorias_rvPlaces.visibility = View.VISIBLE

                                // Each non-prompt selection starts a new locals request for the
                                // chosen district id and observes it with this activity as
                                // lifecycle owner.
                                viewModel.locals(idChannel, codeDistrict[position-1]).observe(this@ProgramVisitPlaceActivity) { it2 ->
                                    behaviorView(EnumViewBehavior.VIEW_DATA)
                                    when (it2) {
                                        is Result.Success -> {
                                            val localsDescription = it2.data.locals as ArrayList<Local>
                                            val optionsFilter = ArrayList<Option>()

                                            for (local in localsDescription) {
                                                // Each local becomes an Option of id and name, and
                                                // that id is later sent to schedules as
                                                // currentPlan.ID.
                                                val option = Option(local.id, local.name)
                                                optionsFilter.add(option)
                                            }

                                            val adapter = ProgramVisitItemsAdapter(this@ProgramVisitPlaceActivity, optionsFilter, object : ProgramVisitItemsAdapter.SaludClick {
                                                override fun onClick(v: View, position: Int) {
                                                    // position indexes optionsFilter, the same list
                                                    // handed to the adapter.
                                                    currentPlan = optionsFilter[position]
                                                    planSelected = true
                                                }
                                            })
                                            // A new adapter replaces the previous district's list.
                                            categorias_rvPlaces.setAdapter(adapter)
                                        }
                                        is Result.Error -> {
                                            behaviorView(EnumViewBehavior.VIEW_ERROR, it2.exception.body)
                                        }
                                    }
                                }
                            } else {
                                categorias_rvPlaces.visibility = View.GONE
                            }
                        }

                        override fun onNothingSelected(parent: AdapterView<*>) {}
                    }
                }
                is Result.Error -> behaviorView(EnumViewBehavior.VIEW_ERROR, it1.exception.body)
            }
        }
    }

    override fun setupDisclaimerData() {
        // Built in code and added to claView, then constrained to all four parent edges (0 is
        // ConstraintSet.PARENT_ID) so it covers the whole layout.
        vDisclaimer = DisclaimerView(this, null)
        // A generated id is needed because ConstraintSet connects views by id.
        vDisclaimer.id = View.generateViewId()
        claView.addView(vDisclaimer)
        val constraintSet = ConstraintSet()
        constraintSet.connect(vDisclaimer.id, ConstraintSet.TOP, 0, ConstraintSet.TOP, 0)
        constraintSet.connect(vDisclaimer.id, ConstraintSet.LEFT, 0, ConstraintSet.LEFT, 0)
        constraintSet.connect(vDisclaimer.id, ConstraintSet.RIGHT, 0, ConstraintSet.RIGHT, 0)
        constraintSet.connect(vDisclaimer.id, ConstraintSet.BOTTOM, 0, ConstraintSet.BOTTOM, 0)
        constraintSet.applyTo(claView)
        // The elevation keeps the overlay drawn above the other children of claView.
        vDisclaimer.elevation = 10f
        vDisclaimer.visibility = View.GONE
    }

    override fun showDisclaimerData(behavior: EnumViewBehavior, messageBody: String) {
        vDisclaimer.initializeUI(resources.getString(R.string.title_alltofield), messageBody, behavior)
        vDisclaimer.visibility = View.VISIBLE
    }

    override fun hideDisclaimerData() {
        vDisclaimer.visibility = View.GONE
    }

    override fun onClickDisclaimerButton() {
        // The overlay's button retries from the connectivity check.
        doValidationNetwork()
    }

    /**
     * Toolbar
     */
    private fun setupToolbar() {
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back)
        toolbar.title = resources.getString(R.string.title_program_visit)

        setSupportActionBar(toolbar)
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                goToParentActivity()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }
    private fun goToParentActivity() {
        // The activity's own launch intent is reused as the result data, tagged with the
        // GO_ALL_TOFIELD extra.
        intent.putExtra(Constants.GO_ALL_TOFIELD_key, Constants.GO_ALL_TOFIELD_value)
        setResult(Activity.RESULT_CANCELED, intent)
        finish()
    }
    /**
     * Back behaves like the toolbar's up arrow: it returns a cancelled result and finishes.
     */
    override fun onBackPressed() {
        goToParentActivity()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only a successful return from the schedule-date screen closes this one too, passing
        // RESULT_OK upward. A cancel keeps this screen open.
        if (resultCode == Activity.RESULT_OK && requestCode == Constants.GO_ALL_TOFIELD_value) {
            intent.putExtra(Constants.GO_ALL_TOFIELD_key, Constants.GO_ALL_TOFIELD_value)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }
}
