/*
 * Runs a two-step symptom report screen. It asks the view model for survey questions and lists all
 * but the first as symptom questions. The first button press requests campus locations and
 * switches to a second step where the user gives city and floor and picks a campus. A later press
 * asks for confirmation, builds a request with three fixed entries plus one entry per symptom
 * question, and sends it. Button enabling depends on shared state: the answer count, its total and
 * two text flags. Observers are registered before the survey request is fired.
 */
package pe.com.lorletix.movistarcontigo.covidPersonalPassV2

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView

import org.koin.androidx.viewmodel.ext.android.viewModel

import pe.com.lorletix.movistarcontigo.R
import pe.com.lorletix.movistarcontigo.covidPersonalPassV2.ViewModel.PersonalPassV2ViewModel
import pe.com.lorletix.movistarcontigo.covidPersonalPassV2.adapter.SelectDialogSedeAdapter
import pe.com.lorletix.movistarcontigo.covidpersonalpass.adapter.SymptomAdapter
import pe.com.lorletix.movistarcontigo.entity.personalPassV2.LocationSede
import pe.com.lorletix.movistarcontigo.entity.personalPassV2.SurveyQuestion.Answer
import pe.com.lorletix.movistarcontigo.entity.personalPassV2.SurveyQuestion.Survey
import pe.com.lorletix.movistarcontigo.entity.personalPassV2.SurveyQuestion.request.RegisterEntryPassRequest
import pe.com.lorletix.movistarcontigo.entity.personalPassV2.SurveyQuestion.request.SymptomRequest
import pe.com.lorletix.movistarcontigo.entity.personalPassV2.getEntryPass.EntryPassDashBoard
import pe.com.lorletix.movistarcontigo.entity.personalpass.QuestionPersonalPass
import pe.com.lorletix.movistarcontigo.util.AppPreferences
import pe.com.lorletix.movistarcontigo.util.LogUtils
import pe.com.lorletix.movistarcontigo.util.component.StepView
import pe.com.lorletix.movistarcontigo.util.component.StepView.STATES
import pe.com.lorletix.movistarcontigo.util.hide
import pe.com.lorletix.movistarcontigo.util.show
import pe.com.lorletix.movistarcontigo.util.showDialog
import pe.com.lorletix.movistarcontigo.util.showDialogNoCancel

class ReportSymptomsV2Activity : AppCompatActivity() {

    val TAG = this.javaClass.simpleName
    var vLoadingdialog: ProgressBar? = null
    private val personalPassViewModel: PersonalPassV2ViewModel by  viewModel()
    /**
     * Receives only the first survey question (index 0), which is kept out of the symptom list
     * shown to the user.
     */
    private var listSymptomCovid19top:  MutableList<QuestionPersonalPass>? = mutableListOf()
    /**
     * Survey questions from index 1 onward; their answers are read to count responses and are
     * copied into the request on confirmation.
     */
    private var listSymptomCovid19: MutableList<QuestionPersonalPass>? = mutableListOf()

    /**
     * Request entries built in the confirmation dialog; cleared and refilled on each confirmation.
     */
    var symptomList: MutableList<SymptomRequest>? = mutableListOf()
    private var eteDescriptionStep1_: EditText? = null


    /**
     * Number of symptom questions with a non-empty answer, recomputed from scratch on every
     * selection.
     */
    var countResponse = 0
    /**
     * Size of the symptom list, e.g. a survey of 6 questions gives 1 top question and a total of
     * 5.
     */
    var countResponseTotal = 0
    private var synmpDetect = false
    private var symptomAdapter = SymptomAdapter(this)
    val SI = "SI"
    val NO = "No"
    var entryPassDashBoard: EntryPassDashBoard? = null


    /**
     * True when the city field holds non-blank text.
     */
    private var bQuestion1: Boolean = false
    /**
     * True when the floor field holds non-blank text, set by prefill or by its watcher.
     */
    private var bQuestion2: Boolean = false

    /**
     * Cached in initUI and read when the request is built.
     */
    private var tviCity_: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_report_symptoms_v2)
        settingToolbar()
        // entryPassDashBoard stays null when the extra is missing, so the later city and floor
        // lookups yield null.
        intent.extras?.apply {
            if (getSerializable("EntryPassDashBoard") != null)
                entryPassDashBoard = getSerializable("EntryPassDashBoard") as EntryPassDashBoard

        }
        // Observers are set up before the survey request below, and the views are bound before the
        // click listeners use them.
        observerViewModelSetup()
        initUI()
        onClickListener()
        personalPassViewModel.getQuestionsSurvey(AppPreferences.userID, "", "")

    }

    fun initUI(){

        tviCity_ = findViewById(R.id.tviCity)
        eteDescriptionStep1_ = findViewById(R.id.eteDescriptionStep1)
        // Step indicators start with the first step active and the second pending.
        findViewById<StepView>(R.id.sviFirst)?.initializeUI(1)
        findViewById<StepView>(R.id.sviTwo)?.initializeUI(2)
        findViewById<StepView>(R.id.sviFirst)?.behaviorStep(STATES.STEP_ACTIVE)
        findViewById<StepView>(R.id.sviTwo)?.behaviorStep(STATES.STEP_PENDING)
    }

    fun onClickListener(){

        // The button serves both steps, and its label tells which one applies.
        findViewById<AppCompatButton>(R.id.btnGeneratePass).setOnClickListener {
            // The else branch sets this exact label, so the next press after step one opens the
            // confirmation dialog.
            if(findViewById<AppCompatButton>(R.id.btnGeneratePass).text == "Reportar síntomas"){
                showDialogDeclaracionJurada()
            }else {
                // The result arrives in onLocationSedeLiveData, which filters it into sedeList.
                personalPassViewModel.getLocationSede("DATA_FORM", AppPreferences.legalEnityID)
                // Prefills the floor from the entry pass; if it is non-blank, the floor flag is
                // set by hand because the watchers are not attached yet.
                findViewById<EditText>(R.id.eteDescriptionStep1).setText(entryPassDashBoard?.entryPass?.location?.floor)
                if (findViewById<EditText>(R.id.eteDescriptionStep1).text.toString().trim().isNotEmpty()) {
                    bQuestion2 = true
                    validateButton()
                }
                findViewById<TextView>(R.id.tviTile).text = "Responde las siguientes preguntas"
                findViewById<AppCompatButton>(R.id.btnGeneratePass).text = "Reportar síntomas"
                // The button stays disabled until validateButton sees all three conditions met.
                findViewById<AppCompatButton>(R.id.btnGeneratePass).background = ContextCompat.getDrawable(this, R.drawable.boton_verde_disabled)
                findViewById<AppCompatButton>(R.id.btnGeneratePass).isEnabled = false

                findViewById<StepView>(R.id.sviFirst)?.behaviorStep(STATES.STEP_COMPLETED)
                findViewById<StepView>(R.id.sviTwo)?.behaviorStep(STATES.STEP_ACTIVE)

                // Hides the symptom list and shows the second-step question view in its place.
                findViewById<RecyclerView>(R.id.rviSymptom).hide()
                findViewById<View>(R.id.rviSymptomQuestion).show()
                findViewById<TextView>(R.id.tviLocal).setTextColor(ContextCompat.getColor(this, R.color.colorBlack))
                // Watchers are attached only after the prefill, so the setText call above does not
                // fire them.
                editTextChangedListener()

            }
        }
        findViewById<TextView>(R.id.tviLocal).setOnClickListener {

            // sedeList starts as an empty list, so before locations arrive the dialog opens empty
            // and shows its loading view.
            sedeList?.run { showDialogReturnValue(
                findViewById<TextView>(R.id.tviLocal)
                ,this
            ) }
        }
    }

    fun observerViewModelSetup(){
        personalPassViewModel.isViewLoading().observe(this, onLoadingObserver)
        personalPassViewModel.surveyQuestionLiveData.observe(this, onSurveyQuestionLiveDataLiveData)
        personalPassViewModel.locationSedeLiveData.observe(this, onLocationSedeLiveData)
        personalPassViewModel.reportSymptomLiveData.observe(this, onReportSymptomLiveData)
    }

    /**
     * Shows the overlay and plays the animation while loading, and hides and stops it otherwise.
     */
    private val onLoadingObserver = Observer<Boolean> {
        if (it) {
            findViewById<RelativeLayout>(R.id.vLoading).show()
            findViewById<LottieAnimationView>(R.id.vLoadingAnimation).playAnimation()
        } else {
            findViewById<RelativeLayout>(R.id.vLoading).hide()
            findViewById<LottieAnimationView>(R.id.vLoadingAnimation).cancelAnimation()
        }
    }

    /**
     * Locations matching the entry-pass city; entries are appended on each emission and never
     * cleared here.
     */
    var sedeList: MutableList<LocationSede>? = mutableListOf()
    /**
     * value1 of the chosen location, sent as the CAMPUS answer.
     */
    var idCampus: String = ""
    var idCity: String = ""
    private val onLocationSedeLiveData =  Observer<List<LocationSede>> {
        LogUtils().v(TAG, " onLocationSedeLiveData: " + it)
        // toString on a null city gives the text "null".
        idCity = entryPassDashBoard?.entryPass?.location?.city.toString()
        // Keeps only the locations whose value2 equals the entry-pass city.
        it.forEach { it1 ->
            if (it1.value2 == entryPassDashBoard?.entryPass?.location?.city) sedeList?.add(it1)
        }
        // A single match is selected automatically.
        if (sedeList?.size == 1) {
            idCampus = sedeList?.get(0)?.value1.toString()
            findViewById<TextView>(R.id.tviLocal).text = sedeList?.get(0)?.description
            findViewById<TextView>(R.id.tviLocal).setTextColor(ContextCompat.getColor(
                this,
                R.color.colorBlack
            ))
        }

        // A match whose value1 equals the saved campus then takes over; if several match, the last
        // one wins. For example, with two matches where only the second equals locationCampus, the
        // second is shown.
        sedeList!!.forEach {
            if(it.value1 == AppPreferences.locationCampus){
                idCampus = it.value1.toString()
                findViewById<TextView>(R.id.tviLocal).text = it.description
                findViewById<TextView>(R.id.tviLocal).setTextColor(ContextCompat.getColor(
                    this,
                    R.color.colorBlack
                ))
            }
        }
    }

    private val onSurveyQuestionLiveDataLiveData =  Observer<Survey> {
        LogUtils().v(TAG, " onSurveyQuestionLiveDataLiveData: " + it)
        // Requires questions to be non-null; index 0 goes to the top list and the rest to the
        // symptom list.
        it.questions!!.forEachIndexed { index, questions ->
            val questionPersonalPass = QuestionPersonalPass()
            questionPersonalPass.id = questions.id?.toInt()
            questionPersonalPass.question = questions.description
            questionPersonalPass.icon = questions.code
            // The first question is kept apart from the symptom list
            if(index==0)  listSymptomCovid19top?.add(questionPersonalPass)
            else listSymptomCovid19?.add(questionPersonalPass)
        }
        // The total covers only the symptom list, so the first question never counts toward
        // enabling the button.
        countResponseTotal = listSymptomCovid19?.size ?: 0
        setupRecyclerView()

    }

    /**
     * Any emission opens the success screen and finishes this one, so going back does not return
     * here.
     */
    private val onReportSymptomLiveData =  Observer<EntryPassDashBoard> {
        LogUtils().v(TAG, " onPassRegisterLiveData: " + it)
        startActivity(Intent(this, SuccessReportSymptomsV2Activity::class.java))
        finish()
    }

    private var selectDialogSedeAdapter = SelectDialogSedeAdapter()
    var dialogSelect: Dialog? = null
    /**
     * Opens a location picker whose selection writes idCampus and updates tviValue's text and
     * color.
     */
    fun showDialogReturnValue(
        tviValue: TextView,
        listItem: MutableList<LocationSede> = mutableListOf()
    ) {
        dialogSelect = showDialog(R.layout.dialog_spinner_layout) {
            val close = findViewById<ImageView>(R.id.iviClosed)
            val recyclerTreatments = findViewById<RecyclerView>(R.id.rviReferenceProduct)
            vLoadingdialog = findViewById(R.id.toolbar)

            // An empty list shows the dialog's loading view instead of entries.
            if (listItem.isEmpty()) findViewById<RelativeLayout>(R.id.vLoading)?.show()

            recyclerTreatments.adapter = selectDialogSedeAdapter
            // The same adapter instance is reused across openings; only its data is replaced.
            selectDialogSedeAdapter.listData = (listItem)

            selectDialogSedeAdapter.onSelect = {
                idCampus = it.value1.toString()
                tviValue.text = it.description
                tviValue.setTextColor(ContextCompat.getColor(this.context, R.color.colorBlack))
                dismiss()
            }



            close.setOnClickListener {
                dismiss()
            }
        }
    }


    fun setupRecyclerView() {
        val linearLayoutManager =
            LinearLayoutManager(this@ReportSymptomsV2Activity, RecyclerView.VERTICAL, false)
        findViewById<RecyclerView>(R.id.rviSymptom).setHasFixedSize(true)
        findViewById<RecyclerView>(R.id.rviSymptom).layoutManager = linearLayoutManager
        findViewById<RecyclerView>(R.id.rviSymptom).adapter = symptomAdapter

        symptomAdapter.listData = (listSymptomCovid19!!)
        // Each selection recounts answered questions over the whole list instead of adjusting the
        // count by one.
        symptomAdapter.onSelect = {
            countResponse = 0
            listSymptomCovid19?.forEach { item ->
                if (it == item) {
                    when (item.answer) {
                        SI -> item.answer = SI
                        NO -> item.answer = NO
                    }
                }
                // Any non-empty answer counts, e.g. 3 of 5 answered gives countResponse 3.
                if (item.answer != "") countResponse += 1
            }
            symptomAdapter.listData = (listSymptomCovid19!!)


            if( countResponseTotal == countResponse){
                      // This path only enables the button; it never disables it.
                      findViewById<AppCompatButton>(R.id.btnGeneratePass).background =
                        ContextCompat.getDrawable(this, R.drawable.etiqueta_verde)
                    findViewById<AppCompatButton>(R.id.btnGeneratePass).isEnabled = true
            }
        }
    }



    /**
     * Keeps the city and floor flags in step with the fields and revalidates on every change.
     */
    fun editTextChangedListener() {
        // If the city field is not found, the chain yields null and the ?: return exits, so the
        // floor watcher is not attached either.
        findViewById<EditText>(R.id.tviCity)?.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                bQuestion1 = s.toString().trim().isNotEmpty()
                validateButton()
            }
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable) {}
        }) ?: return

        findViewById<EditText>(R.id.eteDescriptionStep1)?.addTextChangedListener(object :
            TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                bQuestion2 = s.toString().trim().isNotEmpty()
                validateButton()
            }
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable) {}
        })
    }


    /**
     * Enables the button only when city and floor are non-blank and every symptom question is
     * answered, and disables it otherwise.
     */
    fun validateButton() {
        if (bQuestion1 && bQuestion2 && countResponse==countResponseTotal) {
            findViewById<AppCompatButton>(R.id.btnGeneratePass).background =
                ContextCompat.getDrawable(this, R.drawable.etiqueta_verde)
            findViewById<AppCompatButton>(R.id.btnGeneratePass).isEnabled = true
        } else {
            findViewById<AppCompatButton>(R.id.btnGeneratePass).background =
                ContextCompat.getDrawable(this, R.drawable.boton_verde_disabled)
            findViewById<AppCompatButton>(R.id.btnGeneratePass).isEnabled = false
        }
    }


    private fun settingToolbar() {
        findViewById<Toolbar>(R.id.toolbar)?.setNavigationIcon(R.drawable.ic_back_navigation)
        findViewById<Toolbar>(R.id.toolbar)?.title = "Reportar síntomas"
        // The toolbar's back arrow behaves like the system back action.
        findViewById<Toolbar>(R.id.toolbar)?.setNavigationOnClickListener { onBackPressed() }
    }

    fun showDialogDeclaracionJurada() {
        // NO only closes the dialog; SÍ builds and sends the report.
        showDialogNoCancel(R.layout.dialog_confirm_lottie) {
            val messageTextView = findViewById<TextView>(R.id.tviSubTitle)
            val titleTextView = findViewById<TextView>(R.id.tviTile)
            val cancel = findViewById<TextView>(R.id.btnCancel)
            val continuar = findViewById<TextView>(R.id.btnContinue)

            titleTextView.text = "¿Deseas continuar?"
            messageTextView.text = "Recuerda que todos los datos ingresados constituyen declaración jurada de tu parte."

            cancel.text = "NO"
            continuar.text = "SÍ"

            cancel.setOnClickListener {
                dismiss()
            }

            continuar.setOnClickListener {
                // Clearing first stops repeated confirmations from duplicating entries.
                symptomList?.clear()
                // Three fixed entries come first, each with "SYMPTOM" as the second argument and a
                // tag of SYMPTOM, CAMPUS or FLOOR; this one carries the city text.
                symptomList?.add(SymptomRequest(
                    Answer(
                        "1",
                        "shortAnswer",
                        null,
                        "string",
                        tviCity_?.text.toString()
                    )
                    , "SYMPTOM"
                    ,"SYMPTOM"
                ))

                // Carries the selected campus id, which may still be empty if nothing was chosen.
                symptomList?.add(SymptomRequest(
                    Answer(
                        "1",
                        "shortAnswer",
                        null,
                        "string",
                        idCampus
                    )
                    , "SYMPTOM"
                ,"CAMPUS"
                ))

                // Carries the floor text.
                symptomList?.add(SymptomRequest(
                    Answer(
                        "1",
                        "shortAnswer",
                        null,
                        "string",
                        eteDescriptionStep1_?.text.toString()
                    )
                    , "SYMPTOM"
                    ,"FLOOR"
                ))

                // Adds one entry per symptom question, passing its id as a string and its question
                // text along with its answer.
                listSymptomCovid19!!.forEach {
                    symptomList?.add(SymptomRequest(
                        Answer(
                            "1",
                            "shortAnswer",
                            null,
                            "string",
                            it.answer
                        )
                        , it.id.toString()
                        , it.question
                    ))

                }

                val symptomListRequest = RegisterEntryPassRequest(
                    userId = AppPreferences.userID,
                    symptoms = symptomList
                )

                // Writes false for each answer that is not "SI" and true at the first "SI", then
                // stops. For example, answers No then SI give false and then true. An empty list
                // leaves the preference unchanged.
                for (question in listSymptomCovid19 ?: mutableListOf()) {
                    if(question.answer == "SI"){
                        AppPreferences.symptomsDetectReport = true
                        break
                    }else{
                        AppPreferences.symptomsDetectReport = false
                    }
                }
                LogUtils().v(TAG, " setReportSymptos: " + symptomListRequest)
                // The response is handled by onReportSymptomLiveData, which moves to the success
                // screen.
                personalPassViewModel.setReportSymptoms(symptomListRequest)
                dismiss()
            }
        }
    }
}
