/*
 * Lists channels loaded through AlltoFieldViewModel, lets the user pick one and opens
 * ProgramVisitPlaceActivity with the chosen id. onCreate sets things up in a fixed order: toolbar
 * and button style, then the disclaimer overlay and step fragment, then the view model, and last
 * the network check that starts loading. The view model must exist before doListParameters
 * observes it, and vDisclaimer must exist before behaviorView shows or hides it. behaviorView
 * switches between the shimmer placeholder, the list and the DisclaimerView overlay, whose button
 * retries the load. A successful result from the next screen is passed back to this screen's
 * caller.
 */
package pe.com.lorletix.movistarcontigo.alltofield.visit

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.android.synthetic.main.activity_program_visit_channel_first_part.*
import pe.com.lorletix.movistarcontigo.R
import pe.com.lorletix.movistarcontigo.alltofield.AllToFieldActivity
import pe.com.lorletix.movistarcontigo.alltofield.AllToFieldStepFragment
import pe.com.lorletix.movistarcontigo.alltofield.ProgramVisitItemsAdapter
import pe.com.lorletix.movistarcontigo.alltofield.model.Option
import pe.com.lorletix.movistarcontigo.alltofield.viewmodel.AlltoFieldViewModel
import pe.com.lorletix.movistarcontigo.pojos.Channel
import pe.com.lorletix.movistarcontigo.util.BaseActivity
import pe.com.lorletix.movistarcontigo.util.Constants
import pe.com.lorletix.movistarcontigo.util.component.DisclaimerView
import pe.com.lorletix.movistarcontigo.util.enumLorletix.EnumViewBehavior
import pe.com.lorletix.movistarcontigo.util.iLorletix.IDisclaimerViewProtocol
import pe.com.lorletix.movistarcontigo.util.rest.Result
import teltevan.com.pe.logiflex.util.AppUtils

class ProgramVisitChannelActivity : BaseActivity(), IDisclaimerViewProtocol, DisclaimerView.OnItemClickListener {

    /**
     * Built in setupDisclaimerData; any show or hide call before that throws because the property
     * is lateinit.
     */
    private lateinit var vDisclaimer: DisclaimerView


    lateinit var viewModel: AlltoFieldViewModel
    /**
     * Last tapped channel. It stays null until a row is tapped, and the schedule button does
     * nothing while it is null.
     */
    var currentPlan: Option? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_program_visit_channel_first_part)
        setupToolbar()
        initializeUI()
        setup()
        doInitializeVariables()
        doValidationNetwork()
    }

    private fun initializeUI() {
        // INFO EN EL BOTON
        val butSchedule = findViewById<AppCompatButton>(R.id.butScheduleVisit)
        AppUtils.changeUIButtonStyle(
            butSchedule,
            R.string.lbl_alltofield_schedule_visit,
            "telefonica_bold.ttf"
        )
    }

    private fun setup() {
        setupDisclaimerData()
        // Shows the first step of the progress indicator in flaStep.
        changeFragment(AllToFieldStepFragment.newInstance(AllToFieldStepFragment.EnumStepActive.STEP_FIRST))
        rviChannel.setHasFixedSize(true)
        rviChannel.layoutManager = LinearLayoutManager(this)
    }

    private fun changeFragment(fragment: AllToFieldStepFragment) {
        val transaction: FragmentTransaction =
            supportFragmentManager.beginTransaction()
        transaction.replace(R.id.flaStep, fragment)
        transaction.commit()
    }

    private fun doInitializeVariables() {
        viewModel = ViewModelProvider(this)[AlltoFieldViewModel::class.java]
    }

    private fun doListParameters() {
        // The shimmer is started before observing, so it covers the list until a Success or Error
        // arrives.
        behaviorView(EnumViewBehavior.VIEW_PLACEHOLDER)
        viewModel.channels().observe(this) { result ->
            when (result) {
                is Result.Success -> {
                    behaviorView(EnumViewBehavior.VIEW_DATA)
                    // Each Channel becomes an Option(id, name) in the same order, so an adapter
                    // position indexes listItem directly.
                    val listEntity = result.data.channels as ArrayList<Channel>
                    val listItem: ArrayList<Option> = ArrayList()
                    for(channelEntity in listEntity) {
                        listItem.add(Option(channelEntity.id, channelEntity.name))
                    }
                    val adapter = ProgramVisitItemsAdapter(this@ProgramVisitChannelActivity, listItem, object: ProgramVisitItemsAdapter.SaludClick {
                        override fun onClick(v: View, position: Int) {
                            // Only records the choice; navigation waits for the schedule button.
                            currentPlan = listItem[position]
                        }
                    })
                    rviChannel.adapter = adapter

                    // The click handler is set only after data arrives. For example, after tapping
                    // row 2 and then the button, the Option at index 2 supplies the id extra.
                    butScheduleVisit.setOnClickListener {
                        currentPlan?.let {
                            val intent = Intent(this, ProgramVisitPlaceActivity::class.java)
                            intent.putExtra("id", it.ID)
                            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                            // The result returns to onActivityResult under this same request code.
                            startActivityForResult(intent, Constants.GO_ALL_TOFIELD_value)
                        }
                    }
                }
                is Result.Error -> {
                    // The error body becomes the overlay message.
                    behaviorView(EnumViewBehavior.VIEW_ERROR, result.exception.body)
                }
            }
        }
    }

    private fun doValidationNetwork() {
        // When offline, nothing is requested; the overlay's retry button comes back here.
        if(isConnected()) {
            doListParameters()
        } else {
            behaviorView(EnumViewBehavior.VIEW_NO_INTERNET)
        }
    }


    /**
     * VIEW_EMPTY and VIEW_ERROR leave the list's visibility unchanged and only raise the overlay
     * on top. Any other enum value does nothing.
     */
    private fun behaviorView(behaviorView: EnumViewBehavior, messaje: String = "") {
        when (behaviorView) {
            EnumViewBehavior.VIEW_DATA -> {
                hideDisclaimerData()
                sfrPlaceHolder.stopShimmer()
                sfrPlaceHolder.visibility = View.GONE
                rviChannel.visibility = View.VISIBLE
            }
            EnumViewBehavior.VIEW_EMPTY -> {
                sfrPlaceHolder.stopShimmer()
                sfrPlaceHolder.visibility = View.GONE
                showDisclaimerData(behaviorView, messaje)
            }
            EnumViewBehavior.VIEW_PLACEHOLDER -> {
                hideDisclaimerData()
                sfrPlaceHolder.startShimmer()
                sfrPlaceHolder.visibility = View.VISIBLE
                rviChannel.visibility = View.GONE
            }
            EnumViewBehavior.VIEW_ERROR -> {
                sfrPlaceHolder.stopShimmer()
                sfrPlaceHolder.visibility = View.GONE
                showDisclaimerData(behaviorView, messaje)
            }
            EnumViewBehavior.VIEW_NO_INTERNET -> {
                sfrPlaceHolder.stopShimmer()
                sfrPlaceHolder.visibility = View.GONE
                // No message is passed, so the overlay gets the default.
                showDisclaimerData(behaviorView)
            }
            else -> {
            }
        }
    }

    override fun setupDisclaimerData() {
        // Created in code and added to claView, then pinned to all four parent edges so it covers
        // the whole layout. An elevation of 10 keeps it drawn above the placeholder and list, and
        // it starts hidden.
        vDisclaimer = DisclaimerView(this, null)
        vDisclaimer.id = View.generateViewId()
        claView.addView(vDisclaimer)
        val set = ConstraintSet()
        set.connect(vDisclaimer.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0)
        set.connect(vDisclaimer.id, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT, 0)
        set.connect(vDisclaimer.id, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, 0)
        set.connect(vDisclaimer.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0)
        set.applyTo(claView)

        vDisclaimer.elevation = 10f
        vDisclaimer.visibility = View.GONE
    }

    override fun showDisclaimerData(behavior: EnumViewBehavior, messageBody: String) {
        // SOBREESCRIBIMOS
        val title = resources.getString(R.string.title_alltofield)
        // The title is always the same string resource; only the message and behavior change.
        vDisclaimer.initializeUI(title, messageBody, behavior)
        vDisclaimer.visibility = View.VISIBLE
    }

    override fun hideDisclaimerData() {
        vDisclaimer.visibility = View.GONE
    }

    override fun onClickDisclaimerButton() {
        // A retry runs the connectivity check again, so it can lead to a reload or to the
        // no-internet overlay.
        doValidationNetwork()
    }

    private fun setupToolbar() {
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back)
        toolbar.title = resources.getString(R.string.title_program_visit)
        // Registering the toolbar as the action bar makes its back arrow reach
        // onOptionsItemSelected as android.R.id.home.
        setSupportActionBar(toolbar)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            goToParentActivity()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun goToParentActivity() {
        val intent = Intent(this, AllToFieldActivity::class.java)
        // CLEAR_TOP brings an existing AllToFieldActivity to the front and drops the activities
        // above it. finish() then removes this screen as well.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)
        finish()
    }

    override fun onBackPressed() { // DEFAULT ANDROID
        goToParentActivity()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for this screen's own request code is handled. The activity's
        // launching intent gets the key/value extra and is returned as the result, so the chain
        // closes back to whoever started this screen.
        if (resultCode == RESULT_OK && requestCode == Constants.GO_ALL_TOFIELD_value) {
            intent.putExtra(Constants.GO_ALL_TOFIELD_key, Constants.GO_ALL_TOFIELD_value)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }
}
