/*
 * Shows the third step of scheduling a visit: a list of dates that arrives as JSON in the
 * launching intent, from which the user picks one and confirms. onCreate reads the extras and
 * parses the list, then checks connectivity. Only when online is the list bound to the
 * RecyclerView; otherwise a disclaimer overlay offers a retry that repeats the check. Confirming
 * posts the chosen option's ID through the view model, and on success opens the detail screen for
 * a result. When that screen returns with the matching request code, this activity also sets
 * RESULT_OK and finishes.
 */
package pe.com.lorletix.movistarcontigo.alltofield.visit

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.gson.Gson

import kotlinx.android.synthetic.main.activity_program_visit_schedule_third_part.*

import pe.com.lorletix.movistarcontigo.R
import pe.com.lorletix.movistarcontigo.alltofield.AllToFieldStepFragment
import pe.com.lorletix.movistarcontigo.alltofield.ProgramVisitItemsAdapter
import pe.com.lorletix.movistarcontigo.alltofield.model.Option
import pe.com.lorletix.movistarcontigo.alltofield.viewmodel.AlltoFieldViewModel
import pe.com.lorletix.movistarcontigo.pojos.Schedule
import pe.com.lorletix.movistarcontigo.util.BaseActivity
import pe.com.lorletix.movistarcontigo.util.Constants
import pe.com.lorletix.movistarcontigo.util.component.DisclaimerView
import pe.com.lorletix.movistarcontigo.util.enumLorletix.EnumViewBehavior
import pe.com.lorletix.movistarcontigo.util.iLorletix.IDisclaimerViewProtocol
import pe.com.lorletix.movistarcontigo.util.rest.Result

class AllToFieldScheduleDateActivity : BaseActivity(), IDisclaimerViewProtocol,
        DisclaimerView.OnItemClickListener {

    /**
     * Obtained twice in onCreate; ViewModelProvider returns the same instance for this activity
     * and class both times.
     */
    lateinit var viewModel: AlltoFieldViewModel
    /**
     * Set by a tap on a list row and null until then, which makes the confirm button do nothing.
     */
    var currentPlan: Option? = null
    /**
     * Taken from the "id" extra, or left at 0 when the extra is absent.
     */
    var localCode:Int = 0
    private lateinit var vDisclaimer: DisclaimerView

    /**
     * Precondition: must be parsed from the "intentListDateSchedule" extra before doListParameters
     * reads it, otherwise the lateinit access throws UninitializedPropertyAccessException.
     */
    private lateinit var arraySchedule: List<Schedule>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_program_visit_schedule_third_part)
        viewModel = ViewModelProvider(this).get(AlltoFieldViewModel::class.java)
        setupToolbar()
        // Must come after setContentView, because it looks up claView and adds the disclaimer
        // overlay to it.
        setup()

        if (intent.extras != null) {
            if (intent.extras!!.containsKey("id")) {
                localCode = intent.extras!!.getInt("id")
            }
        }


        // The schedule list comes as a JSON string; ScheduleListTypeToken gives Gson the generic
        // List<Schedule> type, which a plain class literal cannot carry.
        val scheduleList = intent.getStringExtra("intentListDateSchedule")
        scheduleList?.let {

            val mGson = Gson()
            arraySchedule = mGson.fromJson(it, ScheduleListTypeToken().type)

        }




        viewModel = ViewModelProvider(this).get(AlltoFieldViewModel::class.java)
        // Runs last, so arraySchedule is already parsed before the list may be built.
        doValidationNetwork()
    }

    private fun setup() {
        val claView = findViewById<ConstraintLayout>(R.id.claView)
        setupLoadingView(claView)
        setupDisclaimerData()
        changeFragment(AllToFieldStepFragment.newInstance(AllToFieldStepFragment.EnumStepActive.STEP_THIRD))
    }

    private fun setupToolbar() {
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back)
        toolbar.title = resources.getString(R.string.title_program_visit)
        setSupportActionBar(toolbar)
    }

    private fun changeFragment(fragment: AllToFieldStepFragment) {
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.flaStep, fragment)
        }.commit()
    }




    /**
     * Maps each Schedule to an Option of its id and name, in the same order, so an adapter
     * position indexes optionsFilter directly. Each successful retry calls this again, replacing
     * the adapter and setting the button listener anew.
     */
    private fun doListParameters() {
        rviScheduleDate.setHasFixedSize(true)
        rviScheduleDate.layoutManager = LinearLayoutManager(this)

        val optionsFilter = mutableListOf<Option>()
        for (dates in arraySchedule) {

            optionsFilter.add(Option(dates.id, dates.name))
        }

        val adapter = ProgramVisitItemsAdapter(
                this,
                optionsFilter,
                object : ProgramVisitItemsAdapter.SaludClick {

                    override fun onClick(v: View, position: Int) {
                        // Tapping a row only records the option; nothing is sent until the confirm
                        // button is pressed.
                        currentPlan = optionsFilter.get(position)
                    }

                })

        rviScheduleDate.adapter = adapter

        detalle_aprobacion_tvButtonAprobar.setOnClickListener {
            // A press before any row has been tapped is ignored.
            if (currentPlan != null) {
                doScheduleVisit()
            }
        }
    }

    /**
     * Used after parsing in onCreate and again by the disclaimer's retry button.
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
     * Switches between loading, data and message states by toggling the shimmer placeholder, the
     * message card and the disclaimer overlay. Any other enum value falls to the empty else branch
     * and changes nothing.
     */
    private fun behaviorView(behaviorView: EnumViewBehavior, messaje: String = ""){
        when (behaviorView) {
            EnumViewBehavior.VIEW_DATA -> {
                hideDisclaimerData()
                sfrPlaceHolder.stopShimmer()
                sfrPlaceHolder.visibility = View.GONE
                cardMessageBar.visibility = View.VISIBLE
            }
            EnumViewBehavior.VIEW_PLACEHOLDER -> {
                hideDisclaimerData()
                sfrPlaceHolder.startShimmer()
                sfrPlaceHolder.visibility = View.VISIBLE
                cardMessageBar.visibility = View.GONE
            }
            EnumViewBehavior.VIEW_ERROR -> {
                sfrPlaceHolder.stopShimmer()
                sfrPlaceHolder.visibility = View.GONE
                showDisclaimerData(behaviorView, messaje)
                cardMessageBar.visibility = View.GONE
            }
            EnumViewBehavior.VIEW_EMPTY -> {
                sfrPlaceHolder.stopShimmer()
                sfrPlaceHolder.visibility = View.GONE
                // Unlike the error and no-internet cases, this case leaves the message card's
                // visibility as it was.
                showDisclaimerData(behaviorView, messaje)
            }
            EnumViewBehavior.VIEW_NO_INTERNET -> {
                sfrPlaceHolder.stopShimmer()
                sfrPlaceHolder.visibility = View.GONE
                showDisclaimerData(behaviorView)
                cardMessageBar.visibility = View.GONE
            }
            else -> {
            }
        }
    }

    /**
     * Precondition: currentPlan is non-null, which the button check ensures. The loading view is
     * shown before posting and is hidden for every emitted result, whether success or error.
     */
    private fun doScheduleVisit(){
        val loading = resources.getString(R.string.general_loading_information)
        showLoadingView(loading)
        viewModel.postScheduleVisitDetail(currentPlan!!.ID).observe(this, Observer { result ->
            hideLoadingView()
            if (result is Result.Success) {
                val intent = Intent(this, AllToFieldScheduledDetailActivity::class.java)
                // The detail screen receives the response detail as JSON, together with the chosen
                // option's name.
                intent.putExtra("intentFinishScheduleProgram", Gson().toJson(result.data.detail))

                intent.putExtra("currentPlan", currentPlan?.name)

                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP

                // Started for a result so that onActivityResult can also close this screen when
                // the flow ends.
                startActivityForResult(intent, Constants.GO_ALL_TOFIELD_value)
            } else if (result is Result.Error) {
                val exception = result.exception
                showErrorDialog(exception.body)
            }

        })
    }

    /**
     * Builds the overlay in code. A generated id is needed so that ConstraintSet can pin all four
     * edges to claView, and an elevation of 10 keeps it drawn above the other children. It starts
     * hidden.
     */
    override fun setupDisclaimerData() {
        vDisclaimer = DisclaimerView(this, null)
        vDisclaimer.id = View.generateViewId()
        val claView = findViewById<ConstraintLayout>(R.id.claView)
        claView.addView(vDisclaimer)
        val set = ConstraintSet()
        set.connect(vDisclaimer.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0)
        set.connect(vDisclaimer.id, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT, 0)
        set.connect(vDisclaimer.id, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, 0)
        set.connect(vDisclaimer.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0)
        set.applyTo(claView)
        vDisclaimer.elevation = 10F
        vDisclaimer.visibility = View.GONE
    }

    override fun showDisclaimerData(behavior: EnumViewBehavior, messageBody: String) {
        val messageTitle = resources.getString(R.string.title_alltofield)
        vDisclaimer.initializeUI(messageTitle, messageBody, behavior)
        vDisclaimer.visibility = View.VISIBLE
    }

    override fun hideDisclaimerData() {
        vDisclaimer.visibility = View.GONE
    }

    /**
     * Retry repeats the connectivity check and, when online, rebuilds the list.
     */
    override fun onClickDisclaimerButton() {
        doValidationNetwork()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            goToParentActivity()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun goToParentActivity() {
        finish()
    }

    /**
     * Back and the toolbar home button both just finish, without setting any result.
     */
    override fun onBackPressed() {
        goToParentActivity()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == Constants.GO_ALL_TOFIELD_value) {
            // Adds the marker extra to this activity's own launching intent and returns it with
            // RESULT_OK. This happens whatever result code the detail screen sent back.
            intent.putExtra(Constants.GO_ALL_TOFIELD_key, Constants.GO_ALL_TOFIELD_value)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }



}
