/*
 * Runs the personal-entry dashboard screen. onCreate registers observers on two view models, then
 * requests the dashboard; the result fills the title and a vertical list of boxes and picks which
 * non-cancelable terms or access dialog to show. The poll view model first delivers a survey list
 * and then a survey, which opens a question dialog; sendForm later posts the answered survey back
 * with ids from the first list entry. onResume reloads the dashboard whenever a stored flag asks
 * for it, and phone numbers and emails found in dialog text become tappable links.
 */
package pe.com.lorletix.movistarcontigo.covidpersonalpass

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import java.util.regex.Pattern

import kotlinx.android.synthetic.main.activity_personal_pass.*

import org.koin.androidx.viewmodel.ext.android.viewModel

import pe.com.lorletix.movistarcontigo.R
import pe.com.lorletix.movistarcontigo.analitycs.Analitycs
import pe.com.lorletix.movistarcontigo.autentication.AccountActivity
import pe.com.lorletix.movistarcontigo.covidpersonalpass.ViewModel.PersonalPassViewModel
import pe.com.lorletix.movistarcontigo.covidpersonalpass.adapter.BoxDashBoardAdapter
import pe.com.lorletix.movistarcontigo.dashboard.QuestionPollDialog
import pe.com.lorletix.movistarcontigo.dashboard.QuestionPollFragment
import pe.com.lorletix.movistarcontigo.dashboard.viewmodel.PollViewModel
import pe.com.lorletix.movistarcontigo.entity.DashboardBox
import pe.com.lorletix.movistarcontigo.entity.HealthPlanQX
import pe.com.lorletix.movistarcontigo.entity.personalpass.AccessPersonalPass
import pe.com.lorletix.movistarcontigo.entity.personalpass.UpdatePhoneEmployee
import pe.com.lorletix.movistarcontigo.entity.poll.FormAnswerPoll
import pe.com.lorletix.movistarcontigo.entity.poll.RetrieveList
import pe.com.lorletix.movistarcontigo.entity.poll.Retrive
import pe.com.lorletix.movistarcontigo.entity.poll.Survey
import pe.com.lorletix.movistarcontigo.health.customview.EmailClickSpan
import pe.com.lorletix.movistarcontigo.util.AppPreferences
import pe.com.lorletix.movistarcontigo.util.GlideApp
import pe.com.lorletix.movistarcontigo.util.LogUtils
import pe.com.lorletix.movistarcontigo.util.hide
import pe.com.lorletix.movistarcontigo.util.show
import pe.com.lorletix.movistarcontigo.util.showDialog
import pe.com.lorletix.movistarcontigo.util.showDialogNoCancel

class PersonalPassActivity : AppCompatActivity() {
    val TAG = javaClass.simpleName

    private var toolbar: Toolbar? = null
    /**
     * Read only when a QR result arrives, and forwarded to the QR screen as the TITLE_BAR extra.
     */
    var nextTitleToolBar: String? = ""
    /**
     * Resolved lazily through Koin's viewModel delegate, scoped to this activity; internal
     * visibility lets other code in the module reach it.
     */
    internal val personalPassViewModel: PersonalPassViewModel by viewModel()
    private val pollViewModel: PollViewModel by viewModel()
    private var boxAdapter: BoxDashBoardAdapter = BoxDashBoardAdapter()
    private var descriptionPopUpAccess: String? = ""
    var phone: String = ""
    /**
     * A phone span's click sets this just before the permission check, so call_action dials the
     * tapped number, including when the call is placed later from onRequestPermissionsResult.
     */
    private var phoneCall: String? = ""

    private var countrySelectID: Int = 0
    /**
     * Set by getPhoneEmployee, which yields 15 for every country id.
     */
    var maxLenthPhone: Int = 0
    var dialogSelect: Dialog? = null

    /**
     * These three texts are used by showpopUpMultiDefault, which shows TITLEMULTI and DESCRIP in
     * the terms dialog.
     */
    val TITLEMULTI = "Protegemos tu información"
    val DESCRIP =
        "En esta sección el uso de tus datos personales es primordial, en caso necesites aclarar alguno de los términos mencionados puedes consultarlo con tu Business Partner."
    val BUTTON_TEXT = "Ir a tratamiento de información"
    /**
     * Replaced wholesale by onRetrive; onDataPoll and sendForm only ever read its first entry.
     */
    var surveyList: List<Retrive>? = arrayListOf()

    private val onRetrive = Observer<RetrieveList> {
        LogUtils().v(TAG, " onRetrive: $it")
        surveyList = it.surveyList
    }

    /**
     * Holds the survey from the latest onDataPoll; sendForm fills in ids, user and time zone on
     * this same object before posting it.
     */
    var postPoll = Survey()
    private val onDataPoll = Observer<Survey> {
        LogUtils().v(TAG, " onDataPoll: $it")
        postPoll = it
        val fm = supportFragmentManager
        // onRetrive must have delivered the survey list first: a null or empty list throws here.
        val questionPollDialogFragment =
            QuestionPollDialog.newInstance(it, surveyList?.get(0)!!)
        questionPollDialogFragment.show(fm, "")
    }

    private val onAnswerPoll = Observer<List<FormAnswerPoll>> {
        LogUtils().v(TAG, " onAnswerPoll: $it")
    }

    /**
     * Drives the full-screen loading overlay: showing it starts the animation and hiding it
     * cancels the animation.
     */
    private val onLoadingObserver = Observer<Boolean> { isLoading ->
        if (isLoading) {
            vLoading.show()
            vLoadingAnimation.playAnimation()
        } else {
            vLoading.hide()
            vLoadingAnimation.cancelAnimation()
        }
    }

    /**
     * Access granted shows the access popup only when isPopUp is also true; a false or null access
     * (for example access = null) opens the terms dialog instead. Either way, the title and box
     * list are refreshed afterwards, and null modules become an empty list.
     */
    private val onDashBoardObserver = Observer<DashboardBox> {
        LogUtils().v(TAG, " DASHBOARD: $it")
        if (it.access?.isAccess == true) {
            if (it.access?.isPopUp == true) {
                showPopUpAccessPersonal(it)
            }
        } else {
            showDialogNoCancel(
                R.layout.dialog_terms_covid19,
                DashboardTermsAction(it, this)
            )
        }
        tviTitleDashBoard.text = it.title
        boxAdapter.listData = (it.modules ?: arrayListOf())
        boxAdapter.onSelect = BoxSelectAction(this)
    }

    /**
     * Each QR result opens GenerateQrPassActivity with the access data, the current toolbar title
     * and the fixed TYPE "watch".
     */
    private val onGetPersonalPassQR = Observer<AccessPersonalPass> {
        val intent = Intent(this, GenerateQrPassActivity::class.java)
        intent.putExtra("QRACCESS", it)
        intent.putExtra("TITLE_BAR", nextTitleToolBar)
        intent.putExtra("TYPE", "watch")
        startActivity(intent)
    }
    private val onSetTerms = Observer<String> {
    }

    private val onUpdatePhoneEmployee = Observer<UpdatePhoneEmployee> {

    }

    /**
     * Every personal-popup result opens the same non-cancelable terms layout, driven by
     * PersonalPopUpAction.
     */
    private val onPersonalPopUp = Observer<HealthPlanQX> {
        LogUtils().v(TAG, " onPersonalPopUp: ${it.status}")
        showDialogNoCancel(
            R.layout.dialog_terms_covid19,
            PersonalPopUpAction(it, this)
        )
    }

    val fragment = QuestionPollFragment()


    /**
     * The phone data and views are set up before observers are registered, and observers are
     * registered before getDashBoard runs, so the dashboard result lands in onDashBoardObserver.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_personal_pass)
        Analitycs.logEventoClickDashboard(this, "PERSONAL_ENTRY")
        getPhoneEmployee()
        settingToolbar()
        setupRecyclerView()
        observerViewModelSetup()
        personalPassViewModel.getDashBoard()
        tviAboutInformation.setOnClickListener {
            val intent = Intent(this, AboutInformationActivity::class.java)
            intent.putExtra("module", "accesscontrol")
            intent.putExtra("subModule", "dashboard")
            startActivity(intent)
        }


        // With no extras, the safe call yields null and toString turns it into "null", so the
        // popup is shown only when the action extra is exactly "popup".
        if (intent.extras?.getString("action").toString() == "popup") {
            // Inside this block, context and dismiss resolve against the block's receiver rather
            // than the activity, so the close button dismisses this popup.
            showDialog(R.layout.dialog_img_ok) {
                val tviTitle = findViewById<TextView>(R.id.tviTitle)
                val tviDescription = findViewById<TextView>(R.id.tviDescription)
                val bntClose = findViewById<AppCompatButton>(R.id.btnClose)
                val imgPopUp = findViewById<ImageView>(R.id.imgPopUp)

                tviTitle.text = intent.extras!!.getString("title")
                tviDescription.text = intent.extras!!.getString("body")
                bntClose.text = intent.extras!!.getString("buttonName")
                // Glide loads the image into imgPopUp only when the image extra's text is
                // non-empty, and shows the placeholder drawable until the image arrives.
                if (intent.extras!!.getString("image").toString().isNotEmpty()) {
                    GlideApp.with(context).load(intent.extras!!.getString("image"))
                        .placeholder(R.drawable.placeholder_imagen).into(imgPopUp)
                }
                bntClose.setOnClickListener {
                    dismiss()
                }
            }
        }

        val sharedPreferences = getSharedPreferences(
            "quallarix.movistar.pe.com.quallarix",
            Context.MODE_PRIVATE
        )
        imageView18.setOnClickListener {
        }
    }

    fun observerViewModelSetup() {
        personalPassViewModel.isViewLoading().observe(this, onLoadingObserver)
        personalPassViewModel.boxDashBoardLiveData.observe(this, onDashBoardObserver)
        personalPassViewModel.QrAccessLiveData.observe(this, onGetPersonalPassQR)
        personalPassViewModel.termsDescriptionLiveData.observe(this, onSetTerms)
        personalPassViewModel.personalPopUp.observe(this, onPersonalPopUp)
        personalPassViewModel.updatePhoneEmployee.observe(this, onUpdatePhoneEmployee)

        pollViewModel.getPollLiveData().observe(this, onDataPoll)
        pollViewModel.getRetriveLiveData().observe(this, onRetrive)
        pollViewModel.getAnswerPollLiveData().observe(this, onAnswerPoll)
    }

    /**
     * Converts dp to pixels using the system display density and rounds to the nearest pixel: 10
     * dp at density 2.75 gives 27.5 + 0.5 = 28.0, which truncates to 28.
     */
    fun getDp(dp: Int): Int {
        val r = Resources.getSystem()
        val px = dp * r.displayMetrics.density
        return (px + 0.5f).toInt()
    }

    /**
     * Reads the stored employee phone and country id from the same preferences file the rest of
     * the activity uses; a missing phone becomes the empty default.
     */
    private fun getPhoneEmployee() {
        val sharedPreferences = getSharedPreferences(
            "quallarix.movistar.pe.com.quallarix",
            Context.MODE_PRIVATE
        )
        phone = sharedPreferences.getString(
            "phoneEmployee",
            ""
        ).toString()

        // A missing or non-numeric value falls back to 0
        countrySelectID = sharedPreferences.getString(
            "countrySelectID",
            ""
        )?.toIntOrNull() ?: 0

        // All branches assign the same value, so an id of 49, 15 or the fallback 0 each gives 15.
        when (countrySelectID) {
            15 -> maxLenthPhone = 15
            49 -> maxLenthPhone = 15
            else -> maxLenthPhone = 15
        }
        LogUtils().v(TAG, " phoneEmployee:: $phone")
    }

    private fun settingToolbar() {
        toolbar = findViewById(R.id.toolbar)
        toolbar?.setNavigationIcon(R.drawable.ic_back_navigation)
        toolbar?.title = "Ingreso de personal"
        val sharedPreferences =
            getSharedPreferences("quallarix.movistar.pe.com.quallarix", MODE_PRIVATE)
        toolbar?.setNavigationOnClickListener {
            onBackPressed()
        }
    }

    fun setupRecyclerView() {
        val linearLayoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        rviBox.setHasFixedSize(true)
        rviBox.layoutManager = linearLayoutManager
        rviBox.adapter = boxAdapter
    }

    /**
     * When UPDATE_DASHBOARD_COVID19 is true, the flag is cleared before the dashboard is requested
     * again, so later resumes skip the reload until the flag is set to true once more.
     */
    override fun onResume() {
        super.onResume()

        val sharedPreferences = getSharedPreferences(
            "quallarix.movistar.pe.com.quallarix",
            Context.MODE_PRIVATE
        )
        var updateDashboard =
            sharedPreferences.getBoolean("UPDATE_DASHBOARD_COVID19", false)
        LogUtils().v(TAG, " updateDashboard: $updateDashboard")

        if (updateDashboard) {
            updateSharedCovid(sharedPreferences)
            rviBox.removeAllViews()
            personalPassViewModel.getDashBoard()
        }
    }

    /**
     * commit writes synchronously, so the flag is already false on disk before onResume asks for
     * the reload.
     */
    private fun updateSharedCovid(sharedPreferences: SharedPreferences) {
        val editor = sharedPreferences.edit()
        editor.putBoolean("UPDATE_DASHBOARD_COVID19", false)
        editor.commit()
    }

    /**
     * The phone pattern takes any nine consecutive digits, so a ten-digit run such as 1234567890
     * yields a single match, 123456789. Each match is located with indexOf, which gives the first
     * occurrence, so a repeated number or email only gets spans at its first position. For
     * example, "Llama al 987654321" puts a phone span from 9 to 18.
     */
    fun regexEmail(tviTerms: TextView, descriptionString: String) {
        val patternMobile = Pattern.compile("(\\d{9})", Pattern.CASE_INSENSITIVE)
        val patternEmail = Pattern.compile(
            "[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,4}",
            Pattern.CASE_INSENSITIVE
        )

        val phoneAccount = descriptionString
        val matcherMobile = patternMobile.matcher(phoneAccount)
        val matcherEmail = patternEmail.matcher(phoneAccount)

        val listPhones = arrayListOf<String>()
        val listEmail = arrayListOf<String>()

        while (matcherMobile.find()) {
            listPhones.add(matcherMobile.group())
        }

        while (matcherEmail.find()) {
            listEmail.add(matcherEmail.group())
        }

        val ss = SpannableString(phoneAccount)
        listPhones.forEach { sPhone ->
            val i = phoneAccount.indexOf(sPhone)
            // A tap records the number, then dials right away only if CALL_PHONE is already
            // granted; otherwise isPermissionGranted starts the request, and the call happens in
            // onRequestPermissionsResult.
            ss.setSpan(object : ClickableSpan() {
                override fun onClick(textView: View) {
                    textView.invalidate()
                    phoneCall = sPhone
                    if (isPermissionGranted())
                        call_action()
                }

                // Draws each phone match underlined and in colorCanalEmbajador so it reads as a
                // link.
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.setUnderlineText(true)
                    ds.setColor(
                        ContextCompat.getColor(
                            this@PersonalPassActivity,
                            R.color.colorCanalEmbajador
                        )
                    )
                }
            }, i, i + sPhone.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        listEmail.forEach { sEmail ->
            val i = phoneAccount.indexOf(sEmail)
            // Email matches get EmailClickSpan over the same first-occurrence range used for
            // phones.
            ss.setSpan(EmailClickSpan(sEmail, this), i, i + sEmail.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        tviTerms.text = ss
        // LinkMovementMethod is needed for the TextView to pass taps to the ClickableSpans;
        // without it, the links look styled but do nothing.
        tviTerms.movementMethod = LinkMovementMethod.getInstance()


    }

    /**
     * Shows the non-cancelable terms layout driven by AccessPopUpAction with the whole dashboard
     * data.
     */
    fun showPopUpAccessPersonal(data: DashboardBox) {
        showDialogNoCancel(
            R.layout.dialog_terms_covid19,
            AccessPopUpAction(data, this)
        )
    }


    /**
     * Below API 23, permissions are granted at install, so the method returns true. On newer
     * versions, a missing grant triggers a request with code 1 and returns false, and the caller
     * then waits for onRequestPermissionsResult.
     */
    fun isPermissionGranted(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE)
                == PackageManager.PERMISSION_GRANTED
            ) {
                LogUtils().v("TAG","Permission is granted")
                true
            } else {
                LogUtils().v("TAG","Permission is revoked")
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.CALL_PHONE),
                    1
                )
                false
            }
        } else {
            LogUtils().v("TAG","Permission is granted")
            true
        }
    }
    /**
     * Request code 1 matches the one used in isPermissionGranted. An empty grantResults array, as
     * when the request is interrupted, counts as denied.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        if (requestCode == 1) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED
            ) {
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
        val callIntent = Intent(Intent.ACTION_CALL)
        callIntent.data = Uri.parse("tel:$phone")
        startActivity(callIntent)
    }

    /**
     * Hides the decline button and replaces the title and terms text with the fixed constants; the
     * views are looked up through findViewById, so the layout holding these ids must already be
     * attached.
     */
    fun showpopUpMultiDefault() {
        val btnTermsNo = findViewById<AppCompatButton>(R.id.btnTermsNo)
        val tviTitle = findViewById<TextView>(R.id.tviTitle)
        val tviTerms = findViewById<TextView>(R.id.tviTerms)

        btnTermsNo.hide()
        tviTitle.text = TITLEMULTI
        tviTerms.text = DESCRIP
    }



    fun goToAccount() {
        startActivity(Intent(this, AccountActivity::class.java))
    }

    /**
     * Ids come from the first retrieved survey entry through safe calls, so an empty list leaves
     * them null. The user id comes from AppPreferences, and the time zone is always America/Lima.
     */
    fun sendForm() {
        postPoll.idSurvey = surveyList?.get(0)?.id
        postPoll.idUser = AppPreferences.userID.toInt()
        postPoll.idSurveyRole = surveyList?.get(0)?.surveyRole
        postPoll.timeZone = "America/Lima"
        LogUtils().v(TAG, " setAnswerPoll: $postPoll")
        pollViewModel.setAnswerPoll(postPoll)
    }
}
