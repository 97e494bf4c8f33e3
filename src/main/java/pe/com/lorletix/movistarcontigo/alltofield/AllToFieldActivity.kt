/*
 * Drives a dashboard screen for a field-visit program. On creation it checks connectivity, loads
 * the dashboard through the view model, and uses behaviorView to switch between a shimmer
 * placeholder, the dashboard and an overlaid disclaimer panel. A successful load fills the banner,
 * keeps the dashboard in a field, and copies the program code, manager and register permission
 * into AppPreferences or into fields. Tile taps, the check link and the pop-up notification
 * dialog's callbacks all lead into the same three actions: validating a new visit, showing the
 * scheduled visit, and registering or listing cases. Child screens started for a result come back
 * through onActivityResult, which uses the request code and result code to reload the dashboard or
 * open the next screen.
 */
package pe.com.lorletix.movistarcontigo.alltofield

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View

import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import kotlinx.android.synthetic.main.activity_allto_field.*

import pe.com.lorletix.movistarcontigo.R
import pe.com.lorletix.movistarcontigo.alltofield.dialog.AllToFieldPopUpNotificationDialog
import pe.com.lorletix.movistarcontigo.alltofield.model.AllToFieldDashboard
import pe.com.lorletix.movistarcontigo.alltofield.register.RegisterCasesInitialActivity
import pe.com.lorletix.movistarcontigo.alltofield.registeredcase.AllToFieldScheduleVisitListActivity
import pe.com.lorletix.movistarcontigo.alltofield.viewmodel.AlltoFieldViewModel
import pe.com.lorletix.movistarcontigo.alltofield.visit.AllToFieldScheduledDetailActivity
import pe.com.lorletix.movistarcontigo.alltofield.visit.ProgramVisitChannelActivity
import pe.com.lorletix.movistarcontigo.dashboard.HomeV2RoleActivity
import pe.com.lorletix.movistarcontigo.notifications.model.NotificationQX
import pe.com.lorletix.movistarcontigo.util.AppPreferences
import pe.com.lorletix.movistarcontigo.util.BaseActivity
import pe.com.lorletix.movistarcontigo.util.Constants
import pe.com.lorletix.movistarcontigo.util.component.DisclaimerView
import pe.com.lorletix.movistarcontigo.util.enumLorletix.EnumViewBehavior
import pe.com.lorletix.movistarcontigo.util.iLorletix.IDisclaimerViewProtocol
import pe.com.lorletix.movistarcontigo.util.rest.Result

import teltevan.com.pe.logiflex.util.AppUtils

/**
 * The overrides near the end forward disclaimer and dialog callbacks to the same private actions
 * that the tiles use, so each entry point behaves the same way.
 */
class AllToFieldActivity:BaseActivity(), IDisclaimerViewProtocol, DisclaimerView.OnItemClickListener,
    View.OnClickListener, AllToFieldPopUpNotificationDialog.OnDialogClickListener{

    /**
     * Built in code by setupDisclaimerData, which setup() runs before any behaviorView call, so
     * every show or hide path finds it initialized.
     */
    private lateinit var vDisclaimer: DisclaimerView
    /**
     * Assigned only when a dashboard load succeeds. A failed first load leaves it uninitialized,
     * which is why doScheduleVisitDetail checks isInitialized before reading it.
     */
    private lateinit var allToFieldDashboard: AllToFieldDashboard
    lateinit var viewModel: AlltoFieldViewModel
    /**
     * Stays false until a dashboard loads. If the register tile is tapped before then, false is
     * sent to the register flow.
     */
    private var isCanRegisterCase: Boolean = false

    /**
     * Set only when the launch intent carries the JSON extra.
     */
    private lateinit var notificationQX: NotificationQX

    /**
     * The order matters here. The toolbar needs the content view, and the view model must exist
     * before doValidationNetwork. setup() creates the disclaimer and the loading view that the
     * first behaviorView call depends on.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_allto_field)
        setupToolbar()

        viewModel = ViewModelProvider(this).get(AlltoFieldViewModel::class.java)

        initializeUI()
        setup()
        doValidationNetwork()

        val jsonNotification: String?=intent.getStringExtra("intentNotification")
        if(jsonNotification!=null) {
            notificationQX = Gson().fromJson(jsonNotification, object : TypeToken<NotificationQX>() {}.type)
            // The dialog is shown only on first creation, so recreating the activity, for example
            // on rotation, does not pop it up a second time.
            if (savedInstanceState == null) {
                AllToFieldPopUpNotificationDialog.newInstance(notificationQX).show(supportFragmentManager,"")
            }
        }

        tviViewInfo.setOnClickListener {
            goToViewInfo()
        }
    }

    /**
     * Only the four views that setup() registers with this listener reach this method.
     */
    override fun onClick(view: View) {
        when(view.id){
            R.id.tviCheckIt->{
                doScheduleVisitDetail()
            }
            R.id.vRegisterCase->{
                intentRegisterMyCases()
            }
            R.id.vRegisteredCase->{
                intentRegisteredCases()
            }
            R.id.vScheduleVisit->{
                doScheduleVisitValidation()
            }
        }
    }

    fun goToViewInfo(){
        startActivity(Intent(this, ImportantInformationActivity::class.java))
    }

    private fun initializeUI(){
        var string =resources.getString(R.string.title_alltofield_schedule_visit)
        vScheduleVisit.initializeUI(string, R.drawable.ic_icono_calendario)

        string =resources.getString(R.string.title_alltofield_register_case)
        vRegisterCase.initializeUI(string, R.drawable.ic_registro_vacaciones)

        string =resources.getString(R.string.title_alltofield_registered_cases)
        vRegisteredCase.initializeUI(string, R.drawable.ic_estado_vacaciones)

        AppUtils.changeUITextViewStyle(tviCheckIt, R.string.general_check, R.color.colorPrimary, "telefonica_bold.ttf")
    }

    private fun setup(){
        setupDisclaimerData()

        setupLoadingView(claView)

        vScheduleVisit.setOnClickListener(this)
        vRegisterCase.setOnClickListener(this)
        vRegisteredCase.setOnClickListener(this)

        tviCheckIt.setOnClickListener(this)

    }

    /**
     * showHistoryField is reset before the register flow opens. On a non-OK return,
     * onActivityResult reads it to decide whether to open the registered-cases list as well.
     */
    private fun intentRegisterMyCases(){
        AppPreferences.showHistoryField=false
        val intent = Intent(this, RegisterCasesInitialActivity::class.java)
        intent.putExtra("intentIsCanRegisteredCase", isCanRegisterCase)
        startActivityForResult(intent,Constants.GO_ALL_TOFIELD_value)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // OK results are routed by request code. An OK result for the register flow
        // (GO_ALL_TOFIELD_value) reloads the dashboard.
        if(resultCode== Activity.RESULT_OK){
            when(requestCode){
                // An OK from the registered-cases list, which is started with this request code,
                // leads straight into schedule-visit validation.
                Constants.GO_REGISTER_VISIT_value->{
                    doScheduleVisitValidation()
                }
                Constants.GO_ALL_TOFIELD_value->{
                    doAllToFieldDashBoard()
                }
            }
        }else {
            // Non-OK results, such as a back press, still reload the dashboard for
            // GO_ALL_TOFIELD_value and open the case list if the child set showHistoryField.
            // GO_HISTORYAL_value reopens the list. A non-OK return from the list itself does
            // nothing.
            when {
                requestCode == Constants.GO_ALL_TOFIELD_value -> {
                    doAllToFieldDashBoard()
                    if (AppPreferences.showHistoryField) {
                        intentRegisteredCases()
                    }
                }
                requestCode == Constants.GO_HISTORYAL_value -> {
                    intentRegisteredCases()
                }
            }
        }
    }

    private fun intentRegisteredCases(){
        // Its request code is GO_REGISTER_VISIT_value, so an OK result from the list sends the
        // user on to schedule-visit validation.
        startActivityForResult(Intent(this, AllToFieldScheduleVisitListActivity::class.java), Constants.GO_REGISTER_VISIT_value)
    }

    /**
     * When offline, the dashboard is not requested. The no-internet disclaimer's button calls this
     * method again, which makes it the retry path.
     */
    private fun doValidationNetwork(){
        if (isConnected()) {
            doAllToFieldDashBoard()
        }
        else{
            behaviorView(EnumViewBehavior.VIEW_NO_INTERNET)
        }
    }

    /**
     * The placeholder and data states hide the disclaimer and toggle between the dashboard and the
     * shimmer. The error, empty and no-internet states stop the shimmer and show the disclaimer
     * but leave the dashboard's visibility unchanged. The disclaimer's elevation of 10 draws it
     * above the dashboard.
     */
    private fun behaviorView(behaviorView: EnumViewBehavior, messaje: String=""){
        when(behaviorView){
            EnumViewBehavior.VIEW_DATA -> {
                hideDisclaimerData()
                sfrPlaceHolder.stopShimmer()
                claDashboard.visibility = View.VISIBLE
                sfrPlaceHolder.visibility = View.GONE
            }
            EnumViewBehavior.VIEW_PLACEHOLDER->{
                hideDisclaimerData()
                claDashboard.visibility = View.GONE
                sfrPlaceHolder.visibility = View.VISIBLE
                sfrPlaceHolder.startShimmer()
            }
            EnumViewBehavior.VIEW_ERROR->{
                sfrPlaceHolder.stopShimmer()
                sfrPlaceHolder.visibility = View.GONE
                showDisclaimerData(behaviorView, messaje)
            }
            EnumViewBehavior.VIEW_EMPTY->{
                sfrPlaceHolder.stopShimmer()
                sfrPlaceHolder.visibility = View.GONE
                showDisclaimerData(behaviorView, messaje)
            }
            EnumViewBehavior.VIEW_NO_INTERNET->{
                sfrPlaceHolder.stopShimmer()
                sfrPlaceHolder.visibility = View.GONE
                showDisclaimerData(behaviorView)
            }
        }
    }

    /**
     * If isProgram is true, messageBanner is shown as the visit date and the check link appears.
     * Otherwise messageBanner becomes the welcome text and the check link is hidden. INVISIBLE
     * keeps the layout space in both cases.
     */
    private fun uiBannerAllToField(){
        tviClientMode.text = getString(R.string.lbl_alltofield_clientmode)

        if(allToFieldDashboard.isProgram){
            tviTitle.text = getString(R.string.lbl_alltofield_stayed_in)

            tviDateVisit.text = allToFieldDashboard.messageBanner

            tviWelcomeMessage.visibility = View.INVISIBLE
            tviDateVisit.visibility = View.VISIBLE
            tviCheckIt.visibility = View.VISIBLE
        } else {
            tviTitle.text = getString(R.string.lbl_alltofield_put_in)

            tviWelcomeMessage.text = allToFieldDashboard.messageBanner

            tviWelcomeMessage.visibility = View.VISIBLE
            tviDateVisit.visibility = View.INVISIBLE
            tviCheckIt.visibility = View.INVISIBLE
        }

        // These values are refreshed on every successful load, so a reload after a child screen
        // picks up any change in register permission or manager.
        isCanRegisterCase=allToFieldDashboard.isCanRegisterCase
        AppPreferences.allToFieldManager = allToFieldDashboard.manager

    }

    /**
     * The placeholder appears first. When a result arrives, VIEW_DATA is applied before the
     * branch, so an error briefly restores the data state and then switches to the error
     * disclaimer. On error the previously loaded dashboard, if any, is kept.
     */
    private fun doAllToFieldDashBoard(){
        behaviorView(EnumViewBehavior.VIEW_PLACEHOLDER)
         viewModel.allToFieldDashboard().observe(this, Observer { result->
             behaviorView(EnumViewBehavior.VIEW_DATA)
             when(result){
                 is Result.Success->{
                     // The field must be assigned before uiBannerAllToField runs, because that
                     // method reads it.
                     allToFieldDashboard = result.data.dashboard
                     AppPreferences.allToFieldProgramCode = result.data.dashboard.programCode
                     uiBannerAllToField()

                     // Launched with this marker extra: go straight to scheduling a visit
                     val extras = intent.extras
                     if (extras != null) {
                         // extras.get returns null for a missing key, so a launch without this
                         // extra skips the jump.
                         val value = extras.get("eo")
                         // extras.get returns Any?, so this matches only when the extra was stored
                         // as an Int. A Long or String with the same digits does not match. The
                         // extra is removed once used, so later dashboard reloads in this
                         // activity do not repeat the jump to scheduling.
                         if(value==69696){
                             intent.removeExtra("eo")
                             doScheduleVisitValidation()
                         }
                     }
                 }
                 is Result.Error->{
                     behaviorView(EnumViewBehavior.VIEW_ERROR,result.exception.body)
                 }
             }
         })
    }

    /**
     * Returns silently before the first successful load. This matters because
     * doIntentScheduleDetail can reach here from the dialog even when the check link is not
     * visible.
     */
    private fun doScheduleVisitDetail(){
        if (!::allToFieldDashboard.isInitialized) return
        val loading = resources.getString(R.string.general_loading_information)
        showLoadingView(loading)

        viewModel.allToFieldScheduleVisitGet(allToFieldDashboard.programCode).observe(this, Observer {result->
            hideLoadingView()
            when(result){
                is Result.Success->{
                    val intent = Intent(this, AllToFieldScheduledDetailActivity::class.java)
                    // The detail is sent as JSON, and the flag is set to true. With CLEAR_TOP, if
                    // the detail activity is already in the task, the activities above it are
                    // cleared. Its result returns under GO_ALL_TOFIELD_value, so the dashboard
                    // reloads.
                    intent.putExtra("intentFinishScheduleProgram", Gson().toJson(result.data.detail))
                    intent.putExtra("intentAllToFieldIsScheduleCancel", true)
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    startActivityForResult(intent, Constants.GO_ALL_TOFIELD_value)
                }
                is Result.Error->{
                    showErrorDialog(result.exception.body,R.string.general_message)
                }
            }
        })
    }

    /**
     * The channel screen opens only if the validation request succeeds. Otherwise the error body
     * is shown in a dialog and no screen opens. The screen's result also uses
     * GO_ALL_TOFIELD_value, so the dashboard is reloaded when it returns.
     */
    private fun doScheduleVisitValidation(){
        val loading = resources.getString(R.string.general_loading_information)
        showLoadingView(loading)

        viewModel.validationScheduleVisit().observe(this, Observer {result->
            hideLoadingView()
            when(result){
                is Result.Success->{
                    val intent = Intent(this, ProgramVisitChannelActivity::class.java)
                    startActivityForResult(intent, Constants.GO_ALL_TOFIELD_value)
                }
                is Result.Error->{
                    showErrorDialog(result.exception.body,R.string.general_message)
                }
            }
        })
    }

    /**
     * The view is pinned below include and stretched to the parent's sides and bottom, so it
     * covers the content area without covering the toolbar. It starts GONE until a disclaimer
     * state is needed.
     */
    override fun setupDisclaimerData() {
        vDisclaimer= DisclaimerView(this, null)
        vDisclaimer.id = View.generateViewId()
        claView.addView(vDisclaimer)

        val constraintApply = ConstraintSet()
        constraintApply.connect(vDisclaimer.id, ConstraintSet.TOP, include.id, ConstraintSet.BOTTOM, 0)
        constraintApply.connect(vDisclaimer.id, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT, 0)
        constraintApply.connect(vDisclaimer.id, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, 0)
        constraintApply.connect(vDisclaimer.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0)

        constraintApply.applyTo(claView)
        vDisclaimer.elevation=10.0F
        vDisclaimer.visibility = View.GONE
    }

    /**
     * The title is always the screen title. Only the message and the behavior, which set the
     * disclaimer's content, change from call to call.
     */
    override fun showDisclaimerData(behavior: EnumViewBehavior, messageBody: String) {
        var string = resources.getString(R.string.title_alltofield)
        vDisclaimer.initializeUI(string, messageBody, behavior)
        vDisclaimer.visibility = View.VISIBLE
    }

    override fun hideDisclaimerData() {
        vDisclaimer.visibility = View.GONE
    }

    /**
     * The disclaimer button re-runs the connectivity check and then the dashboard load.
     */
    override fun onClickDisclaimerButton() {
        doValidationNetwork()
    }

    private fun setupToolbar() {
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back)
        toolbar.title= resources.getString(R.string.title_alltofield)
        setSupportActionBar(toolbar)
    }



    /**
     * The toolbar arrow is routed to onBackPressed, so it behaves the same as the system back
     * button.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private fun goToParentActivity() {
        val upIntent = Intent(this, HomeV2RoleActivity::class.java)
        upIntent.flags=Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(upIntent)
        finish()
    }


    override fun onBackPressed() {
        super.onBackPressed()
    }

    /**
     * Callbacks from the pop-up notification dialog reuse the screen's own actions, so each one
     * runs the same validation and loading steps as the matching tile.
     */
    override fun doIntentScheduleVisit() {
        doScheduleVisitValidation()
    }

    override fun doIntentScheduleDetail() {
        doScheduleVisitDetail()
    }

    override fun doIntentRegisterCase() {
        intentRegisterMyCases()
    }

    override fun doActionHyperLink(link: String) {
        AppUtils.openURL(link, this)
    }

    override fun onResume() {
        super.onResume()
    }
}
