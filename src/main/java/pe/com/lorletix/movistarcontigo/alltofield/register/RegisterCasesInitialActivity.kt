/*
 * Gates case registration behind a five-digit access code. onCreate reads an intent flag: if it is
 * true, it builds the code-entry form (optionally with a visit-day popup); if false, it overlays a
 * disclaimer whose button opens the scheduled-visit list. A code and timestamp saved in
 * AppPreferences (codeTac, timeTac) prefill the pin view while under one whole day old, and are
 * cleared once a day or more has passed. A complete pin or the start button sends the code to the
 * view model; on success the code may be saved and the case list opens, and on error a dialog
 * shows the error body.
 */
package pe.com.lorletix.movistarcontigo.alltofield.register

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.ViewModelProvider
import com.goodiebag.pinview.Pinview
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import kotlinx.android.synthetic.main.activity_init_register_cases.*
import pe.com.lorletix.movistarcontigo.R
import pe.com.lorletix.movistarcontigo.alltofield.AllToFieldActivity
import pe.com.lorletix.movistarcontigo.alltofield.dialog.AllToFieldPopUpVisitDayDialog
import pe.com.lorletix.movistarcontigo.alltofield.model.Option
import pe.com.lorletix.movistarcontigo.alltofield.registeredcase.AllToFieldScheduleVisitListActivity
import pe.com.lorletix.movistarcontigo.alltofield.viewmodel.AlltoFieldViewModel
import pe.com.lorletix.movistarcontigo.util.AppPreferences
import pe.com.lorletix.movistarcontigo.util.BaseActivity
import pe.com.lorletix.movistarcontigo.util.Constants
import pe.com.lorletix.movistarcontigo.util.LogUtils
import pe.com.lorletix.movistarcontigo.util.TranquiParentActivity
import pe.com.lorletix.movistarcontigo.util.component.DisclaimerAllToFieldView
import pe.com.lorletix.movistarcontigo.util.enumLorletix.EnumViewBehavior
import pe.com.lorletix.movistarcontigo.util.iLorletix.IAllToFieldDisclaimerViewProtocol
import pe.com.lorletix.movistarcontigo.util.rest.Result
import teltevan.com.pe.logiflex.util.AppUtils

class RegisterCasesInitialActivity : BaseActivity() , View.OnClickListener, IAllToFieldDisclaimerViewProtocol, DisclaimerAllToFieldView.OnItemClickListener {

    /**
     * Assigned only after setup and the branch in onCreate; it is used only from click and pin
     * callbacks, which need it to be set first.
     */
    lateinit var viewModel: AlltoFieldViewModel
    private lateinit var vDisclaimer: DisclaimerAllToFieldView

    /**
     * Read from the extra "intentIsCanRegisteredCase" (false when absent) and forwarded to the
     * case list under the key "isCanRegisterCase".
     */
    private  var isCanRegisterCase:Boolean = false
    var currentPlan:Option? = null

    /**
     * Last code sent for validation; on success it may be saved as codeTac, with an empty string
     * if it is null.
     */
    private var tokenAccess:String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_init_register_cases)
        setup()
        // setup() runs before this flag is read, so the toolbar, the loading view and any
        // prefilled code apply in both branches.
        isCanRegisterCase = intent.getBooleanExtra("intentIsCanRegisteredCase", false)

        if (isCanRegisterCase) {
            if (AppPreferences.showPopUpAllToFieldVerification) {
                showPopUpVisitDay()
            }
            initializeUI()


        } else {
            // In this branch initializeUI is not called, so the start button gets no click
            // listener and the disclaimer covers the form.
            showDisclaimerData(
                    "Ya estás en${"\n"}#ModoCliente",
                    arrayOf("#ModoCliente"),
                    resources.getString(R.string.lbl_all_case_registered),
                    R.drawable.img_alltofield_popup2,
                    resources.getString(R.string.lbl_history_visit),
                    true,
                    EnumViewBehavior.VIEW_ERROR)
        }
        viewModel = ViewModelProvider(this).get(AlltoFieldViewModel::class.java)
        // The pin listener is registered only here, after setup() may already have written a saved
        // code into the pin view, so that prefill cannot trigger it.
        setupPinView()
        getTime()
    }

    private fun setupToolbar(){
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back)
        toolbar.title = resources.getString(R.string.title_alltofield_register_cases)
        setSupportActionBar(toolbar)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            goToParentActivity()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
    private fun goToParentActivity(){
        val i = Intent(this, AllToFieldActivity::class.java)
        // CLEAR_TOP brings an existing AllToFieldActivity to the front and removes the activities
        // above it; finish() also closes this screen.
        i.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(i)
        finish()
    }
    override fun onBackPressed() {
        super.onBackPressed()
    }
    override fun onClick(view: View) {
        when(view.id) {
            R.id.tviHowGetCode -> {
                showPopUpVisitDay()
            }
            R.id.butStartRegister -> {
                TranquiParentActivity.hideSoftKeyboard(this)
                val value = verificacion_pinview.value
                // Only a value of exactly five characters is sent. Null, empty or shorter values
                // show the error dialog instead.
                if (!value.isNullOrEmpty() && !TextUtils.isEmpty(value) && value.length == 5) {
                    tokenAccess = value
                    doValidateTokenService(value)
                }
                else {
                    showErrorDialog("Debe ingresar el código de verificación de 5 dígitos")
                }
            }
        }
    }



    @SuppressLint("ResourceType")
    fun initializeUI() {
        AppUtils.changeUITextViewStyle(tviClientMode, resources.getString(R.string.register_cases_texto_titulo), R.color.colorCanalEmbajador, "telefonica_regular.ttf")
        AppUtils.changeUITextViewStyle(tviEnterCode, resources.getString(R.string.lbl_alltofield_enter_code_register), R.color.colorGrayAllToFieldValidation, "telefonica_regular.ttf")
        // Makes the "#ModoCliente" part of the title text bold.
        AppUtils.boldPartText(tviClientMode, *arrayOf("#ModoCliente"))
        butStartRegister.setOnClickListener(this)
        AppUtils.changeUIButtonStyle(butStartRegister,  R.string.register_cases_boton_texto, "telefonica_regular.ttf")
    }

    private fun setup(){

        if (AppPreferences.timeTac.length > 0){
            try {

                val calendar = Calendar.getInstance()
                // The current time is formatted and then parsed back, which drops the
                // milliseconds, so both dates share the stored string's one-second precision.
                val readDateFormat = SimpleDateFormat("dd/M/yyyy HH:mm:ss")
                val date3 = readDateFormat.format(calendar.getTime())
                val d2 = readDateFormat.parse(AppPreferences.timeTac)
                val d3 = readDateFormat.parse(date3)
                // printDifference returns whole elapsed days. A code saved 23 hours ago gives
                // 82,800,000 ms / 86,400,000 = 0, so the pin is prefilled; one saved 25 hours ago
                // gives 1, so both values are cleared.
                if (printDifference(d2, d3) < 1){


                    LogUtils().v(" CODE_TOKEN",AppPreferences.codeTac)
                    verificacion_pinview.value= AppPreferences.codeTac



                }else if (printDifference(d2, d3) >= 1){
                    AppPreferences.timeTac = ""
                    AppPreferences.codeTac = ""

                }else{
                    LogUtils().v(" CODE_TOKEN"," NO HAY")

                }
            } catch (pe: ParseException) {
                // A stored time that does not match the pattern leaves codeTac and timeTac
                // untouched.
                pe.printStackTrace()

            }
        }else{
            LogUtils().v(" CODE_TOKEN"," NO HAY_")

        }

        setupToolbar()
        setupLoadingView(claView)
        tviHowGetCode.setOnClickListener(this)
    }

    private fun setupPinView() {
        // Validates whatever the pin view holds when it reports entry, with no length check,
        // unlike the start button.
        verificacion_pinview.setPinViewEventListener(Pinview.PinViewEventListener { pinview, fromUser ->
            TranquiParentActivity.hideSoftKeyboard(this)
            tokenAccess = verificacion_pinview.value
            doValidateTokenService(tokenAccess!!)
        })
    }
    private fun showPopUpVisitDay() {
        val fm = supportFragmentManager
        // The dialog is shown with an empty fragment tag.
        AllToFieldPopUpVisitDayDialog.newInstance().show(fm, "");
    }

    /**
     * Shows the loading view, then observes the LiveData returned by the view model with this
     * activity as lifecycle owner. The loading view is hidden for every result, and each call adds
     * a new observation.
     */
    private fun doValidateTokenService(accessCode: String){
        val r = resources.getString(R.string.general_loading_information)
        showLoadingView(r)
        viewModel.allToFieldCaseValidateAccess(accessCode, AppPreferences.allToFieldProgramCode).observe(this, { result ->
            hideLoadingView()
            if (result is Result.Success) {

                if (AppPreferences.timeTac.length > 0) {
                    val calendar = Calendar.getInstance()
                    val readDateFormat = SimpleDateFormat("dd/M/yyyy HH:mm:ss")
                    val date3 = readDateFormat.format(calendar.time)
                    val d2 = readDateFormat.parse(AppPreferences.timeTac)
                    val d3 = readDateFormat.parse(date3)
                    // A saved timestamp under one whole day old is kept as it is, so the saved
                    // code keeps its first validation time.
                    if (printDifference(d2, d3) < 1){


                        LogUtils().v(" CODE_TOKEN_VIGENTE",AppPreferences.codeTac)



                    } else if (printDifference(d2, d3) < 1){


                        LogUtils().v(" CODE_TOKEN"," VIGENTE")



                        AppPreferences.timeTac = getCurrentTime()
                        AppPreferences.codeTac = tokenAccess ?: ""
                    }

                } else{


                    // With no saved timestamp, the current time and the code just validated are
                    // saved, so a later visit within a day prefills the pin view.
                    AppPreferences.timeTac = getCurrentTime()
                    AppPreferences.codeTac = tokenAccess ?: ""
                }




                val i = Intent(this, RegisterCasesListActivity::class.java)
                i.putExtra("isCanRegisterCase", isCanRegisterCase)

                startActivityForResult(i,Constants.GO_ALL_TOFIELD_value)
                finish()
            }else if (result is Result.Error) {
                // Any Result that is neither Success nor Error is ignored apart from hiding the
                // loading view.
                showErrorDialog(result.exception.body)
            }
        })
    }




    /**
     * Builds the disclaimer in code. A generated id is needed before ConstraintSet can link it; it
     * is placed below the include and stretched to the parent's left, right and bottom edges. An
     * elevation of 10 draws it above the form.
     */
    override fun showDisclaimerData(target: String, boldPart: Array<String>, description: String, image: Int, messageButton: String, showButton: Boolean, behaviorView: EnumViewBehavior) {
        vDisclaimer = DisclaimerAllToFieldView(this, null)
        vDisclaimer.id = View.generateViewId()
        claView.addView(vDisclaimer)
        val constraintSet = ConstraintSet()
        constraintSet.connect(vDisclaimer.id, ConstraintSet.TOP, include.id, ConstraintSet.BOTTOM, 0)
        constraintSet.connect(vDisclaimer.id, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT, 0)
        constraintSet.connect(vDisclaimer.id, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, 0)
        constraintSet.connect(vDisclaimer.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0)
        constraintSet.applyTo(claView)
        vDisclaimer.elevation = 10f
        vDisclaimer.visibility = View.VISIBLE
        vDisclaimer.initializeUI(target, boldPart, description, image, messageButton, showButton)

    }

    override fun showDisclaimerData(behaviorView: EnumViewBehavior) {
        TODO("not implemented")
    }

    override fun hideDisclaimerData() {
        // vDisclaimer is set only in the other showDisclaimerData, so calling this first throws
        // UninitializedPropertyAccessException.
        vDisclaimer.visibility = View.GONE
    }

    override fun onClickDisclaimerButton() {
        // Opens the scheduled-visit list with CLEAR_TOP and closes this screen.
        val intent = Intent(this, AllToFieldScheduleVisitListActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
        finish()
    }

    /**
     * The returned day count is not used, so its only effect is the printing and logging done
     * inside printDifference.
     */
    fun getTime() {

        /*
         * Distancia entre dos fechas utilizando diferencia
         */
        val calendar = Calendar.getInstance()
        val readDateFormat = SimpleDateFormat("dd/M/yyyy HH:mm:ss")
        val date3 = readDateFormat.format(calendar.getTime())

        try {

            val d2: Date? = readDateFormat.parse(date3)
            val d3: Date? = readDateFormat.parse("26/02/2020 17:35:10")

            printDifference(d2!!, d3!!)

        } catch (pe: ParseException) {
            pe.printStackTrace()
        }

    }

    /**
     * Uses the same "dd/M/yyyy HH:mm:ss" pattern as the reads in setup and doValidateTokenService,
     * so saved strings parse back.
     */
    fun getCurrentTime():String{

        val calendar = Calendar.getInstance()
        val readDateFormat = SimpleDateFormat("dd/M/yyyy HH:mm:ss")
        return readDateFormat.format(calendar.getTime())

    }

    /**
     * Returns whole days from startDate to endDate, with division truncating toward zero; hours,
     * minutes and seconds are only logged. For example, 93,784,000 ms gives 1 day with 7,384,000
     * left, then 2 hours with 184,000 left, then 3 minutes and 4 seconds, and 1 is returned. A
     * start up to just under a day in the future also gives 0.
     */
    fun printDifference(startDate: Date, endDate: Date): Int {
        //milliseconds
        var different = endDate.time - startDate.time

        println("startDate : $startDate")
        println("endDate : $endDate")
        println("different : $different")

        val secondsInMilli: Long = 1000
        val minutesInMilli = secondsInMilli * 60
        val hoursInMilli = minutesInMilli * 60
        val daysInMilli = hoursInMilli * 24

        val elapsedDays = different / daysInMilli
        different %= daysInMilli

        val elapsedHours = different / hoursInMilli
        different %= hoursInMilli

        val elapsedMinutes = different / minutesInMilli
        different %= minutesInMilli

        val elapsedSeconds = different / secondsInMilli

        LogUtils().v("TIME", "${elapsedDays}  ${elapsedHours}  ${elapsedMinutes}  ${elapsedSeconds}");
        LogUtils().v("TIME", "%d days,     %d hours,     %d minutes,       %d seconds%n")

        return elapsedDays.toInt()
    }

}
