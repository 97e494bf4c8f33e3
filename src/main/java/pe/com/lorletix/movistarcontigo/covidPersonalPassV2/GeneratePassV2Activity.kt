/*
 * Runs a two-step form that registers an entry pass. Step one shows the survey questions from
 * PersonalPassV2ViewModel as symptom rows, plus a yes/no contact switch. Step two collects
 * district, campus, floor description and transport type. The single btnGeneratePass button drives
 * the flow, and its label tells which step is showing; a SI answer to any symptom skips step two.
 * Each step keeps its own readiness flags that enable the button. The confirmation dialog sends a
 * RegisterEntryPassRequest, and the registered pass opens GenerateQrPassV2Activity.
 */
package pe.com.lorletix.movistarcontigo.covidPersonalPassV2

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.synthetic.main.activity_generate_pass_v2.*
import org.koin.androidx.viewmodel.ext.android.viewModel
import pe.com.lorletix.movistarcontigo.R
import pe.com.lorletix.movistarcontigo.covidPersonalPassV2.ViewModel.PersonalPassV2ViewModel
import pe.com.lorletix.movistarcontigo.covidPersonalPassV2.adapter.SelectDialogSedeAdapter
import pe.com.lorletix.movistarcontigo.covidPersonalPassV2.adapter.SelectTypesTransportAdapter
import pe.com.lorletix.movistarcontigo.covidpersonalpass.adapter.SymptomAdapter
import pe.com.lorletix.movistarcontigo.entity.personalPassV2.LocationSede
import pe.com.lorletix.movistarcontigo.entity.personalPassV2.SurveyQuestion.Answer
import pe.com.lorletix.movistarcontigo.entity.personalPassV2.SurveyQuestion.Survey
import pe.com.lorletix.movistarcontigo.entity.personalPassV2.SurveyQuestion.request.LocationSedeSelect
import pe.com.lorletix.movistarcontigo.entity.personalPassV2.SurveyQuestion.request.RegisterEntryPassRequest
import pe.com.lorletix.movistarcontigo.entity.personalPassV2.SurveyQuestion.request.SymptomRequest
import pe.com.lorletix.movistarcontigo.entity.personalPassV2.SurveyQuestion.request.transportSelect
import pe.com.lorletix.movistarcontigo.entity.personalPassV2.getEntryPass.EntryPassDashBoard
import pe.com.lorletix.movistarcontigo.entity.personalpass.QuestionPersonalPass
import pe.com.lorletix.movistarcontigo.entity.request.GeneratePersonalPassRequest
import pe.com.lorletix.movistarcontigo.util.AppPreferences
import pe.com.lorletix.movistarcontigo.util.LogUtils
import pe.com.lorletix.movistarcontigo.util.component.StepView
import pe.com.lorletix.movistarcontigo.util.hide
import pe.com.lorletix.movistarcontigo.util.show
import pe.com.lorletix.movistarcontigo.util.showDialog
import pe.com.lorletix.movistarcontigo.util.showDialogNoCancel

/**
 * All form state lives in mutable fields that the observers and click listeners read and write
 * directly, so the order in which server data and user taps arrive decides what each list and flag
 * holds.
 */
class GeneratePassV2Activity : AppCompatActivity() {

    val TAG = this::class.java.simpleName

    private val personalPassViewModel: PersonalPassV2ViewModel by viewModel()
    private val symptomAdapter: SymptomAdapter = SymptomAdapter(this)
    /**
     * A single picker adapter serves both the city and the campus dialogs; each time a dialog
     * opens, showDialogReturnValue replaces its listData and onSelect.
     */
    private val selectDialogSedeAdapter: SelectDialogSedeAdapter = SelectDialogSedeAdapter()
    private val typesTransportAdapter: SelectTypesTransportAdapter = SelectTypesTransportAdapter(this)
    var vLoadingdialog: ProgressBar? = null
    var dialogSelect: Dialog? = null

    /**
     * Set only by changeValueSwitchFirst and sent as the first field of every
     * RegisterEntryPassRequest. It stays false until the SI switch is tapped.
     */
    var contactCoronavirus: Boolean = false
    /**
     * countResponseTotal is the row count of listSymptomCovid19, including any title row;
     * countResponse is recomputed on every symptom tap and compared with it in validateNextForm2.
     */
    var countResponseTotal: Int = 0
    var countResponse: Int = 0

    /**
     * Holds value1 of the last tapped transport item, as text, and is sent inside transportSelect.
     * It keeps that value when the user switches between the public and private lists.
     */
    private var transportid: String = ""
    /**
     * Step-two flags: bQuestion1 is a chosen campus, bQuestion2 a non-blank floor description and
     * bQuestion3 a chosen transport; validateButton needs all three. bQuestion4 marks that the
     * step-one contact switch was touched.
     */
    private var bQuestion1: Boolean = false

    private var bQuestion2: Boolean = false
    private var bQuestion3: Boolean = false
    private var bQuestion4: Boolean = false
    /**
     * True when no symptom row is answered SI. The confirmation dialog reads it to choose between
     * the full request and the one without location.
     */
    var nextForm2: Boolean = true

    /**
     * Filled only by onLocationSedeLiveData, which appends. sedeSelectList is the subset of
     * sedeList whose value2 equals district_SON, rebuilt whenever a district is chosen.
     */
    var districtList: MutableList<LocationSede>? = mutableListOf()
    var sedeList: MutableList<LocationSede>? = mutableListOf()
    var sedeSelectList: MutableList<LocationSede>? = mutableListOf()
    var transportList: MutableList<LocationSede>? = mutableListOf()
    var transporPublictList: MutableList<LocationSede>? = mutableListOf()
    var transportPrivateList: MutableList<LocationSede>? = mutableListOf()
    var symptomList: MutableList<SymptomRequest>? = mutableListOf()

    var tviCity_: TextView? = null
    var tviLocal_: TextView? = null

    /**
     * value1 of the chosen campus and district, stored as text and sent in LocationSedeSelect.
     */
    var idCampus: String = ""
    var idCity: String = ""

    val SI = "SI"
    val NO = "No"

    /**
     * The son of the chosen district; campuses belong to it when their value2 equals this value.
     */
    var district_SON: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_generate_pass_v2)

        LogUtils().v(TAG, " legalEnityID: ${AppPreferences.legalEnityID}")

        initUI()
        settingToolbar()
        setOnClickListener()
        observerViewModelSetup()

        // This runs after observerViewModelSetup so that the survey result reaches
        // onSurveyQuestionLiveDataLiveData.
        personalPassViewModel.getQuestionsSurvey(AppPreferences.userID, "", "")
    }

    /**
     * Numbers the two step indicators and starts with step one active and step two pending;
     * onBackPressed restores this same state.
     */
    fun initUI() {
        sviFirst?.initializeUI(1)
        sviTwo?.initializeUI(2)

        sviFirst?.behaviorStep(StepView.STATES.STEP_ACTIVE)
        sviTwo?.behaviorStep(StepView.STATES.STEP_PENDING)
    }

    private fun settingToolbar() {
        toolbar?.setNavigationIcon(R.drawable.ic_back_navigation)
        toolbar?.title = "Generar ingreso"
        setSupportActionBar(toolbar)
        toolbar?.setNavigationOnClickListener {
            onBackPressed()
        }
    }

    /**
     * Looks up views by id, so it must run after setContentView. It also restores a saved floor
     * description before the text watcher is attached.
     */
    fun setOnClickListener() {
        tviCity_ = findViewById<TextView>(R.id.tviCity)
        tviLocal_ = findViewById<TextView>(R.id.tviLocal)

        // The literal "SI" equals the SI field, so this takes the branch in changeValueSwitchFirst
        // that sets contactCoronavirus.
        tviSiSwitch.setOnClickListener {
            changeValueSwitchFirst(
                "SI",
                findViewById<TextView>(R.id.tviSiSwitch),
                findViewById<TextView>(R.id.tviNoSwitch)
            )
        }

        tviNoSwitch.setOnClickListener {
            changeValueSwitchFirst(
                "NO",
                findViewById<TextView>(R.id.tviSiSwitch),
                findViewById<TextView>(R.id.tviNoSwitch)
            )
        }

        btnGeneratePass.setOnClickListener {

            // NextForm2 sets the label "Generar ingreso" and onBackPressed sets it back to
            // "Siguiente", so the text tells which step is visible. On step two, the button goes
            // straight to confirmation.
            if (btnGeneratePass.text != "Generar ingreso") {

                nextForm2 = true

                // For example, with answers NO, SI, NO the loop stops at the second row with
                // nextForm2 false, and the confirmation dialog then registers the pass without a
                // location. With no rows, nextForm2 stays true and step two opens.
                for (item in listSymptomCovid19 ?: ArrayList()) {
                    if (item?.answer == SI) {
                        nextForm2 = false
                        break
                    } else {
                        nextForm2 = true
                    }
                }

                if (nextForm2) {
                    NextForm2()
                } else {
                    showDialogDeclaracionJurada()
                }

            } else {
                showDialogDeclaracionJurada()
            }

        }

        // The city picker lists every district; an empty list opens the dialog with its loading
        // view shown.
        tviCity_?.setOnClickListener {
            this.districtList?.let { listItem ->
                showDialogReturnValue(
                    tviValue = tviCity_!!,
                    listItem = listItem
                )
            }
        }

        // The campus picker shows only the campuses of the chosen district. This list is empty
        // until a district is picked, or until a single district is auto-selected.
        tviLocal_?.setOnClickListener {
            this.sedeSelectList?.let { listItem ->
                showDialogReturnValue(
                    tviValue = tviLocal_!!,
                    listItem = listItem
                )
            }
        }

        // Shows the public transport items. onSelect is replaced here, so a tap in the shared
        // adapter updates only the list currently shown.
        btnPublic.setOnClickListener {
            showIconTransport()
            btnPublic.setBackgroundResource(R.drawable.shape_type_transport)
            btnPrivate.setBackgroundResource(R.drawable.shape_type_transport_off)
            rviTypeTransport.removeAllViews()
            typesTransportAdapter.listData = (transporPublictList ?: ArrayList())
            // Only the item whose value1 matches the tapped one becomes active. Reassigning
            // listData makes the adapter show the new highlight.
            typesTransportAdapter.onSelect = { item ->
                transportid = item.value1.toString()

                for (item_ in this.transporPublictList!!) {
                    item_?.active = (item_.value1 == item.value1)
                }
                typesTransportAdapter.listData = (transporPublictList ?: ArrayList())

                bQuestion3 = true
                validateButton()
            }
        }

        // Mirrors the public button but uses transportPrivateList.
        btnPrivate.setOnClickListener {
            showIconTransport()
            btnPublic.setBackgroundResource(R.drawable.shape_type_transport_off)
            btnPrivate.setBackgroundResource(R.drawable.shape_type_transport)
            rviTypeTransport.removeAllViews()
            typesTransportAdapter.listData = (transportPrivateList ?: ArrayList())
            typesTransportAdapter.onSelect = { item ->
                transportid = item.value1.toString()

                for (item_ in this.transportPrivateList!!) {
                    item_?.active = (item_.value1 == item.value1)
                }
                typesTransportAdapter.listData = (transportPrivateList ?: ArrayList())

                bQuestion3 = true
                validateButton()
            }
        }

        // A saved floor description is copied into the field, and bQuestion2 is set from it so
        // that step two can be ready without editing. Text that is only whitespace leaves
        // bQuestion2 false.
        if (AppPreferences.locationFloor.length > 0) {
            eteDescriptionStep1.setText(AppPreferences.locationFloor)
            bQuestion2 = AppPreferences.locationFloor.trim().toString().length > 0
            validateButton()
        }

        // Each edit recomputes bQuestion2 from the trimmed text and re-runs validateButton, so
        // clearing the field disables the button again.
        eteDescriptionStep1?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
            }

            override fun beforeTextChanged(s: CharSequence,
                                           start: Int, count: Int,
                                           after: Int) {
            }

            override fun onTextChanged(s: CharSequence,
                                       start: Int, before: Int, count: Int) {
                bQuestion2 = s.trim().toString().length > 0
                validateButton()
            }
        })
    }

    var idTranspPublic: String = ""
    var idTranspPrivado: String = ""

    /**
     * Shows the loading overlay and runs its animation while the view model reports work in
     * progress, and stops both when it ends.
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
     * Makes sure at most one title row is inserted across all survey deliveries.
     */
    var firstTile: Boolean = true

    private val listSymptomCovid19top: MutableList<QuestionPersonalPass>? = mutableListOf()
    private val listSymptomCovid19: MutableList<QuestionPersonalPass>? = mutableListOf()

    /**
     * Turns survey questions into symptom rows and appends them to listSymptomCovid19, so a second
     * delivery adds rows rather than replacing them. For codes "1", "2", "3" the list becomes q1,
     * title, q2, q3, giving a total of 4. A null question list throws.
     */
    private val onSurveyQuestionLiveDataLiveData = Observer<Survey> { success ->
        LogUtils().v(TAG, " onSurveyQuestionLiveDataLiveData: $success")

        val listQuestion: ArrayList<Any?> = arrayListOf()

        for (item in success.questions!!) {

            // A title row goes before the first question whose code is not "1"
            if (firstTile && item?.code != "1") {
                firstTile = false
                val item = QuestionPersonalPass(
                    id = 1,
                    question = "title",
                    icon = "1")
                this.listSymptomCovid19?.add(item)
            }

            val data = QuestionPersonalPass(
                id = item.id?.toInt(),
                question = item.description,
                icon = item.code)

            this.listSymptomCovid19?.add(data)

        }

        // The total includes the title row, so validateNextForm2 compares it with a count that
        // starts at 1.
        countResponseTotal = listSymptomCovid19?.size ?: 0

        setupRecyclerView()
    }

    /**
     * Sorts the location entries into districts, campuses and public or private transport. When
     * there is exactly one district, and then exactly one campus, it fills them in automatically.
     */
    private val onLocationSedeLiveData = Observer<List<LocationSede>> { content ->
        LogUtils().v(TAG, " onLocationSedeLiveData: $content")

        // The public and private category ids are learned while looping, so entries that come
        // after their category item are matched against the real id; the result depends on list
        // order.
        for (item in content) {
            if (item.description == "Público") {
                idTranspPublic = "${item.son}"
            } else if (item.description == "Privado") {
                idTranspPrivado = "${item.son}"
            }

            // The category entries themselves, whose son is a category id, fall into the empty
            // branch and are dropped. TRANSPORT entries whose value2 is not the public id all go
            // to the private list.
            if (item.son == "CAMPUS") {
                sedeList?.add(item)
            } else if (item.son == idTranspPublic || item.son == idTranspPrivado) {

            } else if (item.son == "TRANSPORT") {
                if (item.value2 == idTranspPublic) {
                    transporPublictList?.add(item)
                } else {
                    transportPrivateList?.add(item)
                }
            } else {
                districtList?.add(item)
            }
        }

        // With one district, its campuses are selected by value2 == son. For example, a district
        // with son "7" keeps only campuses with value2 "7".
        if (districtList?.size == 1) {
            tviCity_?.text = districtList?.get(0)?.description
            tviCity_?.setTextColor(ContextCompat.getColor(this, R.color.colorBlack))
            idCity = "${districtList?.get(0)?.value1}"
            district_SON = "${districtList?.get(0)?.son}"

            for (item in sedeList!!) {
                if (district_SON == item.value2) {
                    sedeSelectList?.add(item)
                }
            }

            // A single matching campus is chosen automatically and sets bQuestion1, so the user
            // only needs the floor and transport.
            if (sedeSelectList?.size == 1) {
                bQuestion1 = true
                validateButton()
                idCampus = "${sedeSelectList?.get(0)?.value1}"
                tviLocal_?.text = sedeSelectList?.get(0)?.description
                tviLocal_?.setTextColor(ContextCompat.getColor(this, R.color.colorBlack))
            }
        }

    }

    /**
     * Passes the registered pass to the QR screen and finishes this activity, so pressing back
     * from the QR screen does not return to the form.
     */
    private val onPassRegisterLiveData = Observer<EntryPassDashBoard> { success ->
        LogUtils().v(TAG, " onPassRegisterLiveData: ${success}")
        val generatePass = Intent(this, GenerateQrPassV2Activity::class.java)
        generatePass.putExtra("EntryPassDashBoard", success)
        generatePass.putExtra("TITLE_BAR", "Pase de ingreso")
        startActivity(generatePass)
        finish()
    }

    fun observerViewModelSetup() {
        personalPassViewModel.isViewLoading().observe(this, onLoadingObserver)
        personalPassViewModel.surveyQuestionLiveData.observe(this, onSurveyQuestionLiveDataLiveData)
        personalPassViewModel.locationSedeLiveData.observe(this, onLocationSedeLiveData)
        personalPassViewModel.passRegisterLiveData.observe(this, onPassRegisterLiveData)
    }

    /**
     * Binds the symptom rows, then defines how each tap recounts the answers for step one.
     */
    fun setupRecyclerView() {
        rviSymptom.setHasFixedSize(true)
        rviSymptom.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        rviSymptom.adapter = symptomAdapter
        symptomAdapter.listData = (this.listSymptomCovid19!!)

        // countResponse starts at 1 and adds one for each row with a non-empty answer. For
        // instance, four rows with three answered give 1 + 3 = 4, which matches a total of 4.
        // validateNextForm2 then decides the button state.
        symptomAdapter.onSelect = { item ->
            countResponse = 1

            for (item_ in listSymptomCovid19 ?: ArrayList()) {
                if (item == item_) {

                    when (item_.answer) {
                        SI -> {
                            item_.answer = SI
                        }
                        NO -> {
                            item_.answer = NO
                        }
                    }
                }

                if (item_.answer != "") {
                    countResponse++
                }
            }

            symptomAdapter.listData = (this.listSymptomCovid19!!)
            validateNextForm2()
        }
    }

    /**
     * Any call sets bQuestion4 true, even when value matches neither branch. The backgrounds mark
     * which option is selected.
     */
    fun changeValueSwitchFirst(value: String, tviSiSwitch: TextView, tviNoSwitch: TextView) {
        if (value == SI) {
            contactCoronavirus = true
            tviSiSwitch.background = getDrawable(R.drawable.shape_si_no_select)
            tviNoSwitch.background = getDrawable(R.drawable.shape_si_no_unselect)
        } else if (value == "NO") {
            contactCoronavirus = false
            tviSiSwitch.background = getDrawable(R.drawable.shape_si_no_unselect)
            tviNoSwitch.background = getDrawable(R.drawable.shape_si_no_select)
        }

        bQuestion4 = true
        validateNextForm2()
    }

    /**
     * Only ever enables the step-one button; nothing here disables it again once both conditions
     * have held.
     */
    fun validateNextForm2() {
        if (countResponseTotal == countResponse && bQuestion4) {
            btnGeneratePass.background = ContextCompat.getDrawable(this, R.drawable.etiqueta_verde)
            btnGeneratePass.isEnabled = true
        }
    }

    /**
     * A non-cancelable dialog that, on SI, sends the registration. The result arrives through
     * onPassRegisterLiveData.
     */
    fun showDialogDeclaracionJurada() {

        showDialogNoCancel(R.layout.dialog_confirm_lottie) {
            val tvTextViewTitle_ = findViewById<TextView>(R.id.tvTextViewTitle)
            val tvTextViewSubTitle_ = findViewById<TextView>(R.id.tvTextViewSubTitle)
            val tvTextViewNO_ = findViewById<TextView>(R.id.tvTextViewNO)
            val tvTextViewSi_ = findViewById<TextView>(R.id.tvTextViewSi)

            tvTextViewTitle_.text = "¿Deseas continuar?"
            tvTextViewSubTitle_.text = "Recuerda que todos los datos ingresados constituyen declaración jurada de tu parte."
            tvTextViewNO_.text = "NO"
            tvTextViewSi_.text = "SÍ"

            tvTextViewNO_.setOnClickListener {
                dismiss()
            }

            tvTextViewSi_.setOnClickListener {
                dismiss()

                if (nextForm2) {
                    sendFormPersonalPass()

                } else {
                    // Builds the same symptom list as sendFormPersonalPass, skipping the title
                    // row, but the request it sends carries no location.
                    symptomList = mutableListOf()
                    for (item in listSymptomCovid19!!) {

                        if (item.question != "title") {
                            symptomList?.add(
                                SymptomRequest(
                                    Answer(
                                        "1",
                                        "shortAnswer",
                                        null,
                                        "string",
                                        item.answer
                                    ), "${item.id}", item.question
                                )
                            )
                        }
                    }

                    val registerRequest = RegisterEntryPassRequest(contactCoronavirus, null, symptomList, AppPreferences.userID)

                    LogUtils().v(TAG, " setRegisterPass Nega: $registerRequest")
                    personalPassViewModel.setRegisterPass(registerRequest)
                }

                // This request is built only to be logged; it is not passed to the view model.
                val requestGenerate = GeneratePersonalPassRequest()
                LogUtils().v(TAG, " BODY REQUEST GENERATE: $requestGenerate")
            }
        }
    }

    /**
     * Switches to step two, disables the button, and then lets validateButton re-enable it if the
     * flags are already true from a prefilled floor, an auto-selected campus or an earlier visit.
     */
    fun NextForm2() {
        viewForm2.show()
        viewForm1.hide()
        setupRecyclerViewForm2()
        btnGeneratePass.text = "Generar ingreso"
        btnGeneratePass.setBackgroundResource(R.drawable.boton_verde_disabled)
        btnGeneratePass.isEnabled = false
        sviFirst?.behaviorStep(StepView.STATES.STEP_COMPLETED)
        sviTwo?.behaviorStep(StepView.STATES.STEP_ACTIVE)
        validateButton()

        // Location data is requested while none has arrived yet. The observer appends to the lists
        // rather than replacing them.
        if (districtList.isNullOrEmpty() && sedeList.isNullOrEmpty()) {
            personalPassViewModel.getLocationSede("DATA_FORM", AppPreferences.legalEnityID)
        }

    }

    /**
     * Enables the button only when a campus, a floor description and a transport are all set; any
     * missing flag disables it again.
     */
    fun validateButton() {
        if (bQuestion1 && bQuestion2 && bQuestion3) {
            btnGeneratePass.background = ContextCompat.getDrawable(this, R.drawable.etiqueta_verde)
            btnGeneratePass.isEnabled = true
        } else {
            btnGeneratePass.background = ContextCompat.getDrawable(this, R.drawable.boton_verde_disabled)
            btnGeneratePass.isEnabled = false
        }
    }

    fun setupRecyclerViewForm2() {
        rviTypeTransport.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        rviTypeTransport.setHasFixedSize(true)
        rviTypeTransport.adapter = typesTransportAdapter
    }

    fun showIconTransport() {
        textView5.show()
        rviTypeTransport.show()
    }

    /**
     * On step two, back returns to step one and re-enables the button with its "Siguiente" label,
     * which the click handler uses to tell the steps apart. The step-two selections and flags are
     * kept.
     */
    override fun onBackPressed() {
        if (viewForm2.isVisible == true) {
            viewForm2.hide()
            viewForm1.show()
            btnGeneratePass.text = "Siguiente"
            btnGeneratePass.background = ContextCompat.getDrawable(this, R.drawable.etiqueta_verde)
            btnGeneratePass.isEnabled = true

            sviFirst?.behaviorStep(StepView.STATES.STEP_ACTIVE)
            sviTwo?.behaviorStep(StepView.STATES.STEP_PENDING)

        } else {
            super.onBackPressed()
        }
    }

    /**
     * Opens a picker for tviValue with listItem and writes the chosen description back into it.
     * Which view was passed in decides whether the pick updates the district or the campus state.
     */
    fun showDialogReturnValue(
        tviValue: TextView,
        listItem: List<LocationSede> = arrayListOf()) {

        dialogSelect = showDialog(R.layout.dialog_spinner_layout) {
            val close_ = findViewById<ImageView>(R.id.iviClosed)
            val rviReference_ = findViewById<RecyclerView>(R.id.rviReferenceProduct)
            vLoadingdialog = findViewById<ProgressBar>(2131363949)

            // An empty list shows the dialog's loading view instead of rows.
            if (listItem.size == 0) {
                findViewById<RelativeLayout>(R.id.vLoading)?.let { it.show() }
            }

            rviReference_.setAdapter(selectDialogSedeAdapter)
            selectDialogSedeAdapter.listData = (listItem)

            selectDialogSedeAdapter.onSelect = { item ->
                if (tviValue == tviCity_) {
                    sedeSelectList?.clear()
                    tviLocal_?.text = ""
                    district_SON = "${item.son}"

                    for (sede in sedeList!!) {
                        if (district_SON == sede.value2) {
                            sedeSelectList?.add(sede)
                        }
                    }
                    idCity = "${item.value1}"
                    bQuestion1 = false
                    validateButton()

                } else if (tviValue == tviLocal_) {
                    bQuestion1 = true
                    validateButton()
                    idCampus = "${item.value1}"
                }

                tviValue.text = item.description
                tviValue.setTextColor(ContextCompat.getColor(this@showDialog.context, R.color.colorBlack))

                this@showDialog.dismiss()
            }

            close_.setOnClickListener {
                this@showDialog.dismiss()
            }
        }
    }

    /**
     * Sends the full registration. Each non-title symptom row becomes a SymptomRequest with fixed
     * answer metadata and the row's answer. The location is built from idCampus, idCity, the floor
     * text and transportid.
     */
    fun sendFormPersonalPass() {
        symptomList = mutableListOf()
        for (item in listSymptomCovid19!!) {

            if (item.question != "title") {
                symptomList?.add(
                    SymptomRequest(
                        Answer(
                            "1",
                            "shortAnswer",
                            null,
                            "string",
                            item.answer
                        ), "${item.id}", item.question
                    )
                )
            }
        }

        val registerRequest = RegisterEntryPassRequest(
            contactCoronavirus,
            LocationSedeSelect(
                idCampus, idCity, eteDescriptionStep1.text.toString(),
                transportSelect(transportid)
            ),
            symptomList, AppPreferences.userID
        )

        LogUtils().v(TAG, " setRegisterPass: $registerRequest")
        personalPassViewModel.setRegisterPass(registerRequest)
    }

}
