/*
 * Drives the personal entry-pass dashboard. It requests the dashboard for AppPreferences.userID
 * when the activity is created and again whenever a resume finds the update preference set, then
 * reacts through LiveData observers bound to PersonalPassV2ViewModel. The dashboard observer keeps
 * the response and copies its location into AppPreferences. It then handles each additionalData
 * entry by code: TERMS opens a terms dialog, DASH builds rows for BoxDashBoardAdapter, and POPUP
 * shows an image dialog. Tapping a row starts the screen that matches its code and value, and
 * phone numbers found in dialog text dial only after the CALL_PHONE permission check.
 */
package pe.com.lorletix.movistarcontigo.covidPersonalPassV2

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import java.util.regex.Pattern
import org.koin.androidx.viewmodel.ext.android.viewModel
import pe.com.lorletix.movistarcontigo.R
import pe.com.lorletix.movistarcontigo.covidPersonalPassV2.ViewModel.PersonalPassV2ViewModel
import pe.com.lorletix.movistarcontigo.covidPersonalPassV2.reservePlace.ConsiderationsReservePlaceActivity
import pe.com.lorletix.movistarcontigo.covidPersonalPassV2.reservePlace.MyReservationOfficeActivity
import pe.com.lorletix.movistarcontigo.covidpersonalpass.AboutInformationActivity
import pe.com.lorletix.movistarcontigo.covidpersonalpass.adapter.BoxDashBoardAdapter
import pe.com.lorletix.movistarcontigo.entity.ItemBoxDashBoard
import pe.com.lorletix.movistarcontigo.entity.personalPassV2.SurveyQuestion.Survey
import pe.com.lorletix.movistarcontigo.entity.personalPassV2.getEntryPass.AdditionalData
import pe.com.lorletix.movistarcontigo.entity.personalPassV2.getEntryPass.DataEntryPass
import pe.com.lorletix.movistarcontigo.entity.personalPassV2.getEntryPass.EntryPassDashBoard
import pe.com.lorletix.movistarcontigo.health.customview.EmailClickSpan
import pe.com.lorletix.movistarcontigo.util.AppPreferences
import pe.com.lorletix.movistarcontigo.util.LogUtils
import pe.com.lorletix.movistarcontigo.util.hide
import pe.com.lorletix.movistarcontigo.util.show
import pe.com.lorletix.movistarcontigo.util.showDialog
import pe.com.lorletix.movistarcontigo.util.showDialogNoCancel

class PersonalPassV2Activity : AppCompatActivity() {

     /**
      * Log tag taken from the runtime class name, so a subclass would log under its own name.
      */
     val TAG = javaClass.simpleName

    /**
     * Upper bound for the trimmed phone length in validatePhoneFull; the lower bound is fixed at
     * 9, so with 15 a 15-character entry enables the button and a 16-character one does not.
     */
    var maxLenthPhone = 15
    /**
     * Created once and attached in setupRecyclerView; validateCodeDashBoard later replaces its
     * listData and onSelect for each DASH entry.
     */
    private var boxAdapter: BoxDashBoardAdapter = BoxDashBoardAdapter()
    /** The terms dialog, whose phone field validatePhoneFull checks. */
    var termsDialog: Dialog? = null
    /**
     * Latest dashboard response, passed as an extra to the QR and report screens; it stays null
     * until the first response arrives.
     */
    var entryPassDashBoard: EntryPassDashBoard? = null

    private var toolbar: Toolbar? = null

    /**
     * Koin resolves this view model lazily on first access, scoped to this activity.
     */
    internal val personalPassViewModel : PersonalPassV2ViewModel by viewModel()

    /**
     * Only logs the survey; nothing on screen depends on it.
     */
    private val onSurveyQuestionLiveDataLiveData = Observer<Survey> {
        LogUtils().v(TAG, " onSurveyQuestionLiveDataLiveData: ${it}")
    }

    private val onEntryPassDashBoardLiveData = Observer<EntryPassDashBoard> {
        LogUtils().v(TAG, " onEntryPassDashBoardLiveData: ${it}")
        // Status "2" selects the generated-pass title; any other status, null included, shows the
        // generic prompt.
        if(it.status == "2") {
            findViewById<TextView>(R.id.tviTitleDashBoard).text = "¡Tu pase del día ha sido generado!"
        }else{
            findViewById<TextView>(R.id.tviTitleDashBoard).text = "Genera tu pase para un retorno seguro a oficina o campo"
        }

        // Calling toString on a null value yields the text "null", so a response without a
        // location stores that text rather than leaving the previous preference.
        AppPreferences.locationFloor = it.entryPass?.location?.floor.toString()
        AppPreferences.locationCampus = it.entryPass?.location?.campus.toString()
        // Stored before additionalData is handled, so the row click handlers built below pass this
        // same response on.
        entryPassDashBoard = it

        // When additionalData is null, no dialog opens and no rows are added, so the adapter keeps
        // its current list.
        it.additionalData?.let {addData->
            validateCodeDashBoard(addData)
        }
    }

    /**
     * After the phone update, the list is replaced and the dashboard is requested again, so DASH
     * rows are rebuilt from the new response instead of being appended to the old ones.
     */
    private val onPhoneDashBoardLiveData = Observer<EntryPassDashBoard> {
        AppPreferences.unicaApplication = "App Movil"
        LogUtils().v(TAG, " onPhoneDashBoardLiveData: ${it}")

        listItemBox = mutableListOf()
        personalPassViewModel.getDashBoard(AppPreferences.userID,"","")
    }

    /**
     * Shows or hides the loading overlay and starts or stops its animation together, so the two
     * never get out of step.
     */
    private val onLoadingObserver = Observer<Boolean> { it ->
        if (it) {
            findViewById<RelativeLayout>(R.id.vLoading).show()
            findViewById<LottieAnimationView>(R.id.vLoadingAnimation).playAnimation()
        } else {
            findViewById<RelativeLayout>(R.id.vLoading).hide()
            findViewById<LottieAnimationView>(R.id.vLoadingAnimation).cancelAnimation()
        }
    }

    /**
     * Collects DASH boxes across responses until a dashboard reload empties it.
     */
    var listItemBox: MutableList<ItemBoxDashBoard>? = mutableListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogUtils().v(TAG, " legalEnityID: ${AppPreferences.legalEnityID}")

        // The layout must be set before settingToolbar and setupRecyclerView, because both look
        // views up by id.
        setContentView(R.layout.activity_personal_pass_v2)
        settingToolbar()
        observerViewModelSetup()
        setupRecyclerView()

        // First dashboard request; the two empty arguments are the same ones used by every reload
        // in this class.
        personalPassViewModel.getDashBoard(AppPreferences.userID,"","")

        // Opens the information screen with module and subModule extras that tell it which section
        // to show.
        findViewById<TextView>(R.id.tviAboutInformation).setOnClickListener {
            val intent = Intent(this, AboutInformationActivity::class.java)
            intent.putExtra("module", "accesscontrol")
            intent.putExtra("subModule", "dashboard")
            startActivity(intent)
        }
    }

    fun observerViewModelSetup() {
        // Every observer is bound to this activity's lifecycle, so updates stop after it is
        // destroyed.
        personalPassViewModel.isViewLoading().observe(this, onLoadingObserver)
        personalPassViewModel.entryPassDashBoardLiveData.observe(this, onEntryPassDashBoardLiveData)
        personalPassViewModel.phoneDashBoardLiveData.observe(this, onPhoneDashBoardLiveData)
        personalPassViewModel.surveyQuestionLiveData.observe(this,onSurveyQuestionLiveDataLiveData)
    }

    fun setupRecyclerView() {
        val layoutManger = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        // Each call looks the RecyclerView up again by id; all three calls reach the same view.
        findViewById<RecyclerView>(R.id.rviBox).setHasFixedSize(true)
        findViewById<RecyclerView>(R.id.rviBox).layoutManager = layoutManger
        findViewById<RecyclerView>(R.id.rviBox).adapter = boxAdapter
    }

    /**
     * Entries are handled in list order, so several DASH entries keep adding rows to the same
     * listItemBox before each one rebinds the adapter.
     */
    fun validateCodeDashBoard(additionalData: List<AdditionalData>) {
        additionalData.forEach {
            when (it.code) {
                "TERMS" -> {
                    // Only the first data element feeds the terms dialog; a null data list opens
                    // no dialog.
                    val dataPass = it.data?.first()
                    if (dataPass != null) {
                        showPopUpAccessPersonal(dataPass)
                    }
                }
                "DASH" -> {
                    // Every row built from an outer entry gets that entry's code and value, and
                    // its value also serves as the name.
                    it.data!!.forEach {
                        val itemBox = ItemBoxDashBoard()
                        itemBox.code = it?.code.orEmpty()
                        itemBox.value = it?.value.orEmpty()
                        itemBox.name = it?.value
                        // Only boxes with nested entries reach the list. Each nested entry adds
                        // its own copy of itemBox, with title and image taken from that entry.
                        if (it?.data?.isEmpty() == false) {
                            it.data?.forEach {
                                val row = ItemBoxDashBoard()
                                row.code = itemBox.code
                                row.value = itemBox.value
                                row.name = itemBox.name
                                row.title = it?.value.orEmpty()
                                row.image = it?.code.orEmpty()
                                listItemBox?.add(row)
                            }
                        }
                    }
                    // The title is replaced only when exactly one row has been collected, for
                    // example one DASH box with one nested entry. Because this runs after the
                    // dashboard observer sets its title, this text wins.
                    if(listItemBox?.size == 1){
                        findViewById<TextView>(R.id.tviTitleDashBoard).text = "Genera tu ingreso diario para trabajar en oficina o campo"
                    }
                    // The adapter receives the same list object, so later changes to listItemBox,
                    // such as the clear in onResume, change what it holds.
                    boxAdapter.listData = (listItemBox ?: mutableListOf())
                    // The row code picks the feature and the value picks the screen; any other
                    // pair, such as reservation with report, does nothing.
                    boxAdapter.onSelect = { itemBoxDashBoard ->
                        when(itemBoxDashBoard.code){
                            "passEntry" -> {
                                when (itemBoxDashBoard.value) {
                                    "generate" -> {
                                        val startActivity =
                                            Intent(this, GeneratePassV2Activity::class.java)
                                        startActivity(startActivity)
                                    }
                                    "watch" -> {
                                        val startActivity =
                                            Intent(this, GenerateQrPassV2Activity::class.java)
                                        // Passes the stored response, which may be null if no
                                        // dashboard has arrived yet.
                                        startActivity.putExtra(
                                            "EntryPassDashBoard",
                                            entryPassDashBoard
                                        )
                                        // Title and TYPE extras for the QR screen; TYPE matches
                                        // the row value "watch".
                                        startActivity.putExtra("TITLE_BAR", "Pase de ingreso")
                                        startActivity.putExtra("TYPE", "watch")
                                        startActivity(startActivity)
                                    }
                                    "report" -> {
                                        val startActivity =
                                            Intent(this, ReportSymptomsV2Activity::class.java)
                                        startActivity.putExtra(
                                            "EntryPassDashBoard",
                                            entryPassDashBoard
                                        )
                                        startActivity(startActivity)
                                    }
                                }
                            }
                            "reservation" -> {
                                when (itemBoxDashBoard.value) {
                                    "generate" -> {
                                        val startActivity = Intent(this,
                                            ConsiderationsReservePlaceActivity::class.java)
                                        startActivity(startActivity)
                                    }
                                    "watch" -> {
                                        val startActivity = Intent(this,
                                            MyReservationOfficeActivity::class.java)
                                        startActivity(startActivity)
                                    }
                                }
                            }
                        }
                    }
                }
                "POPUP" -> {
                    // DashBoardPopUpAction receives the whole POPUP entry and this activity to
                    // fill the dialog.
                    showDialog(R.layout.dialog_img_ok, DashBoardPopUpAction(it, this))
                }

            }
        }
    }

    fun showPopUpAccessPersonal(data: DataEntryPass) {
        // Uses the non-cancellable dialog helper, so the dialog stays open until TermsDialogAction
        // closes it.
        showDialogNoCancel(R.layout.dialog_terms_covid19, TermsDialogAction(data, this))
    }

    private fun settingToolbar() {
        toolbar = findViewById(R.id.toolbar)
        toolbar?.setNavigationIcon(R.drawable.ic_back_navigation)
        toolbar?.title = "Ingreso de personal"
        // The back arrow behaves like the system back button.
        toolbar?.setNavigationOnClickListener {
            onBackPressed()
        }
    }

    /**
     * Number from the last tapped phone span; call_action reads it both right away and after a
     * permission grant.
     */
    private var phoneCall: String = ""
    /**
     * Turns the nine-digit numbers and email addresses in the text into clickable spans, then puts
     * the result into tviTerms.
     */
    fun regexEmail(tviTerms: TextView, descriptionString: String) {
        // Matches any run of nine digits; in a longer run, find() returns each nine-digit block,
        // so "0123456789" gives only "012345678".
        val compilePhone = Pattern.compile("(\\d{9})", Pattern.CASE_INSENSITIVE).matcher(descriptionString)
        // Email pattern: a local part, @, a domain, and a final part of 2 to 4 letters.
        val compile = Pattern.compile(
            "[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,4}",
            Pattern.CASE_INSENSITIVE
        )
            .matcher(descriptionString)

        val listPhone = arrayListOf<String>()
        val listEmail = arrayListOf<String>()

        // find() moves forward past each match, so these loops collect every non-overlapping match
        // in text order.
        while (compilePhone.find()) {
            listPhone.add(compilePhone.group())
        }

        while (compile.find()) {
            listEmail.add(compile.group())
        }

        val spannableString = SpannableString(descriptionString)

        listPhone.forEach {
            // The span starts at the first place the matched text appears in the description.
            val idxEmail = descriptionString.indexOf(it)
            spannableString.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        // Redraws the widget so the span's look refreshes after the tap.
                        widget.invalidate()
                        phoneCall = it
                        // When the check fails it has already asked for the permission;
                        // onRequestPermissionsResult then dials the stored phoneCall if the user
                        // grants it.
                        if (isPermissionGranted()) {
                            call_action()
                        }
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.isUnderlineText = true
                        // Underline and color mark the number as a link.
                        ds.color = ContextCompat.getColor(
                            this@PersonalPassV2Activity,
                            R.color.colorCanalEmbajador
                        )
                    }
                },
                idxEmail,
                idxEmail+ it.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        listEmail.forEach {
            val idxEmail = descriptionString.indexOf(it)
            spannableString.setSpan(
                EmailClickSpan(it, this@PersonalPassV2Activity),
                idxEmail,
                idxEmail + it.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        tviTerms.text = spannableString
        // Without LinkMovementMethod, taps on a TextView never reach ClickableSpan.onClick.
        tviTerms.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Returns true if CALL_PHONE is granted or the device runs below API 23. Otherwise it asks for
     * the permission with request code 1 and returns false.
     */
    fun isPermissionGranted(): Boolean {
        val selfPermission = ContextCompat
            .checkSelfPermission(this, Manifest.permission.CALL_PHONE)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            when {
                selfPermission == PackageManager.PERMISSION_GRANTED -> {
                    LogUtils().v("TAG", "Permission is granted")
                    return true
                }
                else -> {
                    LogUtils().v("TAG", "Permission is revoked")
                    ActivityCompat.requestPermissions(
                        this,
                        arrayOf(Manifest.permission.CALL_PHONE), 1
                    )
                    return false
                }
            }
        } else { //permission is automatically granted on sdk<23 upon installation
            LogUtils().v("TAG", "Permission is granted")
            return true
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            // Code 1 matches the request in isPermissionGranted. An empty result array, as when
            // the request is cancelled, is treated as a denial.
            1 -> if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                Toast.makeText(this, "Permission granted", Toast.LENGTH_SHORT).show()
                call_action()

            } else {

                Toast.makeText(this, "Permission denied", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * ACTION_CALL places the call directly instead of opening the dialer, which is why CALL_PHONE
     * must be granted first.
     */
    fun call_action() {
        val phone = phoneCall
        val intent = Intent(Intent.ACTION_CALL)
        intent.data = Uri.parse("tel:$phone")
        startActivity(intent)
    }

    /**
     * Needs termsDialog to be set, because the !! throws when it is null. Spaces are trimmed
     * before measuring, so "  987654321 " counts as 9 and enables the button, while 8 digits
     * disable it.
     */
    fun validatePhoneFull(context: Context) = with(termsDialog!!) {
        val length = findViewById<EditText>(R.id.etePhonePersonal).text.toString().trim().length
        if (length > 0 && (9 <= length && length <= maxLenthPhone)) {
            findViewById<AppCompatButton>(R.id.btnTerms).isEnabled = true
            // The background changes along with the enabled state, so the button looks enabled
            // exactly when it can be pressed.
            findViewById<AppCompatButton>(R.id.btnTerms).background = ContextCompat.getDrawable(
                context,
                R.drawable.etiqueta_verde
            )
        } else {
            findViewById<AppCompatButton>(R.id.btnTerms).isEnabled = false
            findViewById<AppCompatButton>(R.id.btnTerms).background = ContextCompat.getDrawable(
                context,
                R.drawable.boton_verde_disabled
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Another screen sets this flag; it is cleared before reloading, so a later resume does
        // not reload again.
        val updateDashBoard = AppPreferences.updateDashBoardPersnal
        LogUtils().v(TAG," updateDashboard: $updateDashBoard")
        if(updateDashBoard) {
            AppPreferences.updateDashBoardPersnal = false
            // clear() empties the list the adapter still holds, and the new list then collects the
            // rows of the reloaded response.
            listItemBox?.clear()
            listItemBox = mutableListOf()

            // Removes the old row views right away instead of waiting for the adapter to rebind.
            findViewById<RecyclerView>(R.id.rviBox).removeAllViews()
            personalPassViewModel.getDashBoard(AppPreferences.userID,"","")
            // Opening the reservations screen depends on this flag only when a reload happens; the
            // flag is not reset here.
            if(AppPreferences.goMyReservation) {
                val startActivity = Intent(
                    this,
                    MyReservationOfficeActivity::class.java
                )
                startActivity(startActivity)
            }
        }
    }
    /**
     * Writes false to the UPDATE_DASHBOARD_COVID19 key; commit() writes synchronously on the
     * calling thread.
     */
    private fun updateSharedCovid(sharedPreferences: SharedPreferences){
        val editor = sharedPreferences.edit()
        editor.putBoolean("UPDATE_DASHBOARD_COVID19", false)
        editor.commit()
    }
}
