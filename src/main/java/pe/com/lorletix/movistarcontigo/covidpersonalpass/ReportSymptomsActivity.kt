/*
 * Runs a two-step symptom report: step one collects yes/no answers to the form's "switch"
 * questions, and step two shows the remaining questions and relies on the city, local and floor
 * fields. onCreate registers the observers and then asks PersonalPassViewModel for both forms.
 * onFormAccessLiveData splits the questions and fills the symptom list, while
 * onForm2AccessLiveData builds the local choices and pre-fills the local and floor. The button's
 * label marks the step: any other label advances to step two, and "Reportar síntomas" submits.
 * validateButton gates the button, and a successful submission opens
 * SuccessReportSymptomsActivity.
 */
package pe.com.lorletix.movistarcontigo.covidpersonalpass

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import kotlinx.android.synthetic.main.activity_report_symptoms.*

import org.koin.androidx.viewmodel.ext.android.viewModel

import pe.com.lorletix.movistarcontigo.R
import pe.com.lorletix.movistarcontigo.alltofield.register.adapter.SelectDialogAdapter
import pe.com.lorletix.movistarcontigo.covidpersonalpass.ViewModel.PersonalPassViewModel
import pe.com.lorletix.movistarcontigo.covidpersonalpass.adapter.QuestionsCovid19Adapter
import pe.com.lorletix.movistarcontigo.covidpersonalpass.adapter.SymptomAdapter
import pe.com.lorletix.movistarcontigo.entity.GenericClass
import pe.com.lorletix.movistarcontigo.entity.personalpass.InformationPersonalPass
import pe.com.lorletix.movistarcontigo.entity.personalpass.PersonalPassForm
import pe.com.lorletix.movistarcontigo.entity.personalpass.QuestionPersonalPass
import pe.com.lorletix.movistarcontigo.entity.personalpass.form2.City
import pe.com.lorletix.movistarcontigo.entity.personalpass.form2.DataFormPage2
import pe.com.lorletix.movistarcontigo.entity.personalpass.form2.DefaultInformation
import pe.com.lorletix.movistarcontigo.entity.personalpass.form2.Sede
import pe.com.lorletix.movistarcontigo.entity.request.CovidForm2Request
import pe.com.lorletix.movistarcontigo.entity.request.FormQuestionsPersonalPassRequest
import pe.com.lorletix.movistarcontigo.entity.request.GeneratePersonalPassRequest
import pe.com.lorletix.movistarcontigo.util.LogUtils
import pe.com.lorletix.movistarcontigo.util.hide
import pe.com.lorletix.movistarcontigo.util.hideKeyboard
import pe.com.lorletix.movistarcontigo.util.show
import pe.com.lorletix.movistarcontigo.util.showDialog
import pe.com.lorletix.movistarcontigo.util.component.StepView.STATES.STEP_ACTIVE
import pe.com.lorletix.movistarcontigo.util.component.StepView.STATES.STEP_COMPLETED
import pe.com.lorletix.movistarcontigo.util.component.StepView.STATES.STEP_PENDING

class ReportSymptomsActivity : AppCompatActivity() {
    val TAG = this.javaClass.simpleName
    /**
     * Dialog returned by showDialog in showDialogReturnValue; it is replaced on each call.
     */
    var dialogSelect: Dialog? = null
    var vLoadingdialog: ProgressBar? = null
    private val personalPassViewModel: PersonalPassViewModel by viewModel()
    /**
     * Adapter for rviSymptom, the step-one list; it receives listSymptomCovid19 in
     * setupRecyclerView.
     */
    private var symptomAdapter: SymptomAdapter = SymptomAdapter(this)
    private var questionsCovid19Adapter: QuestionsCovid19Adapter = QuestionsCovid19Adapter(this)
    /**
     * Questions of type "switch", shown as symptoms on step one; their answers drive
     * countResponse.
     */
    private var listSymptomCovid19: MutableList<QuestionPersonalPass>? = mutableListOf()
    /**
     * Every question that is not a "switch"; answers for ids 36, 37 and 38 are copied from the
     * screen fields before sending.
     */
    private var listQuestionsCovid19: MutableList<QuestionPersonalPass>? = mutableListOf()
    /**
     * Rebuilt on each submit as the symptom questions followed by the other questions; with 5
     * symptoms and 3 others it holds 8 items in that order.
     */
    private var listCovid19: MutableList<QuestionPersonalPass>? = mutableListOf()
    private var personalPassForm = PersonalPassForm()
    /**
     * Holds the last CovidForm2Request built on submit.
     */
    private var covidRequest = CovidForm2Request()
    var defaultInformation = DefaultInformation()
    var ubication = ""
    var defaultCity: City? = City()

    /**
     * Locals offered by the selection dialog, filled in onForm2AccessLiveData from the sites whose
     * city matches.
     */
    private var arrayLocal: MutableList<GenericClass>? = mutableListOf()
    private var sedeOrigin: List<Sede>? = mutableListOf()
    private var sede: List<GenericClass> = mutableListOf()

    var selectDialogAdapter: SelectDialogAdapter =
        SelectDialogAdapter()
    /**
     * Answer values compared in the symptom selection handler.
     */
    val SI = "SI"
    val NO = "No"
    /**
     * Number of symptom questions with a non-empty answer, recounted from scratch on every
     * selection.
     */
    var countResponse = 0
    /**
     * Number of symptom questions; validateButton requires countResponse to equal it.
     */
    var countResponseTotal = 0
    var countResponseQuestionsTotal = 0
    private var symptoms = ""
    private var floorNumber = ""
    /**
     * Local id sent in CovidForm2Request, taken from the defaults or from the dialog selection.
     */
    var idLocal=0
    var locationGroupCode =""
    /**
     * Gates for validateButton: bQuestion1 is set once a local or city text is present, and
     * bQuestion2 once the floor text is non-empty.
     */
    private var bQuestion1 = false
    private var bQuestion2 = false
    private var bQuestion3 = false
    /**
     * Transport id from the default information, or 0 when absent; it is sent unchanged in
     * CovidForm2Request.
     */
    private var transportid = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_report_symptoms)
        settingToolbar()
        // Observers are registered before the two requests go out, so both results reach their
        // handlers.
        observerViewModelSetup()
        personalPassViewModel.getFormAccess()

        sviFirst?.initializeUI(1)
        sviTwo?.initializeUI(2)
        sviFirst?.behaviorStep(STEP_ACTIVE)
        sviTwo?.behaviorStep(STEP_PENDING)
        personalPassViewModel.getForm2Access()

        btnGeneratePass.setOnClickListener {
            // The label is the only record of the current step, so the texts set here and in
            // onBackPressed must match this literal exactly.
            if (btnGeneratePass.text == "Reportar síntomas") {

                hideKeyboard(it)

                // Cleared first, so repeated submits do not append the questions again.
                listCovid19?.clear()
                listSymptomCovid19?.let {
                    listCovid19?.addAll(it)
                }

                listQuestionsCovid19?.let {
                    listCovid19?.addAll(it)
                }

                // These are the same objects just added to listCovid19, so setting answers here
                // still reaches the request built below.
                for (i in listQuestionsCovid19 ?: mutableListOf()){
                    when(i.id){
                        36-> i.answer = tviCity.text.toString()
                        37-> i.answer = tviLocal.text.toString()
                        38-> i.answer = eteDescriptionStep1.text.toString()
                    }
//                    36 respuesta tviCity
//                    37 local tviLocal
//                    38 piso eteDescriptionStep1
                }

                // The text of tviCity is what is sent as the symptoms field, and the floor text is
                // sent as floorNumber.
                symptoms = tviCity.text.toString()
                floorNumber = eteDescriptionStep1.text.toString()

                // form1 is null only when listCovid19 is null; the form id, name and description
                // come from the form loaded in onFormAccessLiveData.
                var form1 = listCovid19?.let {
                    FormQuestionsPersonalPassRequest(
                        personalPassForm.form?.id,
                        personalPassForm.form?.name,
                        personalPassForm.form?.description,
                        it
                    )
                }

                var form2 = CovidForm2Request(idLocal, transportid, floorNumber, symptoms, locationGroupCode)
                covidRequest = form2

                val secondForm = GeneratePersonalPassRequest(form1, form2)
                LogUtils().v(TAG, " SET FORM ACCESS: ${secondForm}")
                // The response arrives in onSetFormReportSymptomLiveData.
                personalPassViewModel.setAccessFormPersonalPass(secondForm)
            } else {

                // A pre-filled floor sets bQuestion2 here, but the button is disabled just below
                // regardless, so it stays off until a watcher reruns validateButton.
                if (eteDescriptionStep1.text.trim().toString().length > 0) {
                    bQuestion2 = true
                    validateButton()
                }

                tviTile.text = "Responde las siguientes preguntas"
                btnGeneratePass.text = "Reportar síntomas"
                btnGeneratePass.background =
                    ContextCompat.getDrawable(this, R.drawable.boton_verde_disabled)
                btnGeneratePass.isEnabled = false
                sviFirst?.behaviorStep(STEP_COMPLETED)
                sviTwo?.behaviorStep(STEP_ACTIVE)

                rviSymptom.hide()
                rviSymptomQuestion.show()

                tviLocal.setTextColor(
                    ContextCompat.getColor(this, R.color.colorBlack)
                )

                // The watchers are attached only on entering step two, so edits made while on step
                // one do not touch the gates.
                editTextChangedListener()

            }
        }

        tviLocal?.setOnClickListener {
            // The dialog shows whatever arrayLocal holds at tap time; if it is empty, the dialog
            // shows its loading view.
            arrayLocal?.let { it1 -> showDialogReturnValue(tviLocal, it1) }
        }

    }

    /**
     * Watches the city and floor fields and reruns validateButton on every keystroke, with
     * whitespace-only text counting as empty. If tviCity is null, the method returns before
     * attaching the floor watcher.
     */
    fun editTextChangedListener() {

        tviCity?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence, start: Int,
                count: Int, after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence, start: Int,
                before: Int, count: Int
            ) {
                bQuestion1 = s.trim().toString().length > 0
                validateButton()
            }

            override fun afterTextChanged(s: Editable) {}
        }) ?: return

        eteDescriptionStep1?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence, start: Int,
                count: Int, after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence, start: Int,
                before: Int, count: Int
            ) {
                bQuestion2 = s.trim().toString().length > 0
                validateButton()
            }

            override fun afterTextChanged(s: Editable) {}
        })
    }

    fun observerViewModelSetup() {
        this.personalPassViewModel.isViewLoading().observe(this, onLoadingObserver)
        this.personalPassViewModel.formAccessLiveData.observe(this, onFormAccessLiveData)
        this.personalPassViewModel.InformationAccessFormLiveData.observe(
            this,
            onSetFormReportSymptomLiveData
        )
        this.personalPassViewModel.form2AccessLiveData.observe(this, onForm2AccessLiveData)
    }

    /**
     * Stores the default location data, then builds arrayLocal from the sites whose city matches
     * and pre-fills the local and floor fields, updating the gates as it goes. The !! on
     * defaultInformation and on ubigeoInformation.sede throws if the response lacks them.
     */
    @SuppressLint("ResourceAsColor")
    private val onForm2AccessLiveData = Observer<DataFormPage2> { personalPass ->
        LogUtils().v(TAG, " FORM 2 ACCESS: ${personalPass}")

        LogUtils().v(TAG, " defaultInformation_ubication: ${personalPass.defaultInformation?.ubication ?: ""}")
        this.defaultInformation = personalPass.defaultInformation!!
        this.ubication = personalPass.defaultInformation?.ubication ?: ""
        this.defaultCity = personalPass.currentCity
        // Missing transport or local ids fall back to 0 rather than failing.
        this.transportid = personalPass.defaultInformation?.detail?.transport?.id ?: 0
        this.sedeOrigin = personalPass.ubigeoInformation?.sede!!
        idLocal = personalPass.defaultInformation?.detail?.locals?.id ?: 0

        if (personalPass.ubigeoInformation?.sede!!.isEmpty()) {
            for (i in sedeOrigin!!
            ) {
                if(i.city?.id ==  personalPass.defaultInformation?.detail?.id) {
                    i.local?.let { arrayLocal?.addAll(it) }
                }

            }
        } else {
            // If locationGroup is null, the code stays empty, and that empty text is what gets
            // matched against city codes and later sent.
            locationGroupCode = personalPass.defaultInformation?.detail?.locals?.locationGroup?.toString() ?: ""
            for (i in sedeOrigin!!
            ) {
                // Sites are matched by city code against the local's location group, and the
                // locals of every matching site are appended.
                if(i.city?.code ==  locationGroupCode) {
                    i.local?.let { arrayLocal?.addAll(it) }
                }

            }

            idLocal = personalPass.defaultInformation?.detail?.locals?.id ?: 0
            tviLocal.text = personalPass.defaultInformation?.detail?.locals?.name
            // A non-blank default local name counts as an answer for bQuestion1, and the text
            // turns black to show that it is filled.
            if (tviLocal.text.trim().toString().length > 0) {
                tviLocal.setTextColor(
                    ContextCompat.getColor(this, R.color.colorBlack)
                )
                bQuestion1 = true
                validateButton()
            }

            eteDescriptionStep1.setText(ubication)
            if (eteDescriptionStep1.text.trim().toString().length > 0) {
                bQuestion2 = true
                validateButton()
            }

            // With a single site, its locals replace the list; a single local is selected directly
            if (sedeOrigin?.size == 1) {
                arrayLocal?.clear()
                this.sedeOrigin?.get(0)?.local?.let { arrayLocal?.addAll(it) }
                if (arrayLocal?.size == 1) {
                    bQuestion1 = true
                    validateButton()

                    tviLocal.text = arrayLocal?.get(0)?.name
                    tviLocal.setTextColor(
                        ContextCompat.getColor(this, R.color.colorBlack)
                    )

                    // The selected local's location group replaces the code derived above and is
                    // the value sent on submit.
                    this.locationGroupCode = arrayLocal?.get(0)?.locationGroup.toString()
                }
            }
        }


        LogUtils().v(TAG, " LOCAL PERSO: ${this.arrayLocal}")
    }

    /**
     * Splits the loaded questions into the two lists by type and records their sizes before
     * binding the symptom list. The cast fails if questions is null or not a MutableList, and each
     * emission appends to lists that are never cleared.
     */
    @SuppressLint("ResourceAsColor")
    private val onFormAccessLiveData = Observer<PersonalPassForm> { personalPass ->
        LogUtils().v(TAG, " FORM ACCESS: ${personalPass}")
        this.personalPassForm = personalPass

        (this.personalPassForm.form?.questions as MutableList<QuestionPersonalPass>).forEach {

            if (it.type == "switch") {
                listSymptomCovid19?.add(it)
            } else {
                listQuestionsCovid19?.add(it)
            }

        }

        countResponseTotal = listSymptomCovid19?.size ?: 0
        countResponseQuestionsTotal = listQuestionsCovid19?.size ?: 0

        // Called only after the lists are filled, so the adapter's first data already holds every
        // symptom.
        setupRecyclerView()

    }

    /**
     * Submission succeeded: the returned information goes to the success screen, and finish()
     * removes this form from the back stack.
     */
    private val onSetFormReportSymptomLiveData = Observer<InformationPersonalPass> { data ->
        LogUtils().v(TAG, " INFORMATION FORM: ${data}")
        val intent = Intent(this, SuccessReportSymptomsActivity::class.java);
        intent.putExtra("INFORMATION", data.information)
        startActivity(intent);
        finish()

    }

    /**
     * Shows the loading overlay and runs its animation while the view model reports work, and
     * stops both otherwise.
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
     * Binds the symptom list and its selection handler. Each selection recounts the answered
     * symptoms; once all are answered (for example 5 of 5), the button is enabled, and nothing
     * here disables it again.
     */
    @SuppressLint("ResourceAsColor")
    fun setupRecyclerView() {

        val linearLayoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

        this.rviSymptom.setHasFixedSize(true);
        this.rviSymptom.setLayoutManager(linearLayoutManager);
        this.rviSymptom.setAdapter(this.symptomAdapter)
        this.symptomAdapter.listData = (listSymptomCovid19!!)
        this.symptomAdapter.onSelect = {
            countResponse = 0

            for (i in listSymptomCovid19 ?: mutableListOf()) {
                if (it == i) {
                    when (i.answer) {
                        SI -> {
                            i.answer = SI
                        }
                        NO -> {
                            i.answer = NO
                        }
                    }
                }

                // Any non-empty answer counts, whatever its value, so countResponse equals the
                // number of answered symptoms.
                if (i.answer != "") {
                    countResponse++
                }
            }

            this.symptomAdapter.listData = (listSymptomCovid19!!)

            if (countResponseTotal == countResponse) {
                btnGeneratePass
                    .setBackground(ContextCompat.getDrawable(this, R.drawable.etiqueta_verde))
                btnGeneratePass.setEnabled(true)

            }


        };
    }

    fun setupRecyclerView2() {
        val linearLayoutManager2 = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
    }

    private fun settingToolbar() {
        toolbar?.setNavigationIcon(R.drawable.ic_back_navigation)
        toolbar?.setTitle("Reportar síntomas")
        toolbar?.setNavigationOnClickListener { onBackPressed() }
    }

    /**
     * On step two, back returns to step one and enables the button with the "Siguiente" label, so
     * the next tap advances again; on step one it leaves the screen.
     */
    override fun onBackPressed() {
        if (rviSymptomQuestion.visibility == View.VISIBLE) {
            tviTile.text =
                getString(R.string.presentas_alguno_de_los_siguientes_sintomas)
            btnGeneratePass.text = "Siguiente"
            btnGeneratePass
                .setBackground(ContextCompat.getDrawable(this, R.drawable.etiqueta_verde))
            btnGeneratePass.setEnabled(true)

            sviFirst?.behaviorStep(STEP_ACTIVE)
            sviTwo?.behaviorStep(STEP_PENDING)

            rviSymptomQuestion.hide()
            rviSymptom.show()
        } else super.onBackPressed()

    }

    /**
     * Opens a list dialog over listItem and writes the chosen entry's name into tviValue. The
     * selection also sets idLocal and locationGroupCode, and the !! throws if the entry lacks an
     * id or location group. validateButton is not called from here.
     */
    fun showDialogReturnValue(tviValue: TextView,listItem: List<GenericClass> = mutableListOf() ) {


        // Inside this block the receiver supplies findViewById, context and dismiss for the shown
        // dialog.
        dialogSelect = showDialog(R.layout.dialog_spinner_layout) {

            val bAtras = this.findViewById<ImageView>(R.id.iviClosed)
            val rviReferenceProduct = this.findViewById<RecyclerView>(R.id.rviReferenceProduct)
            vLoadingdialog = this.findViewById<ProgressBar>(R.id.vLoadingdialog)
            if(listItem.isEmpty()) {
                this.findViewById<RelativeLayout>(R.id.vLoading)?.show()
            }

            rviReferenceProduct.setAdapter(selectDialogAdapter)
            selectDialogAdapter.listData = (listItem)

            selectDialogAdapter.onSelect = {
                idLocal = it.id!!
                locationGroupCode = it.locationGroup!!
                tviValue.text = it.name
                tviValue.setTextColor(
                    ContextCompat.getColor(this.context, R.color.colorBlack)
                )
                this.dismiss()
            }

            bAtras.setOnClickListener {
                this.dismiss()
            }

        }
    }


    /**
     * Enables the button only when both field gates are set and every symptom has an answer; in
     * any other case it sets the disabled background and turns the button off.
     */
    fun validateButton() {
        if (bQuestion1 && bQuestion2 && countResponse == countResponseTotal) {
            btnGeneratePass
                .setBackground(ContextCompat.getDrawable(this, R.drawable.etiqueta_verde))
            btnGeneratePass.setEnabled(true)

        } else {
            btnGeneratePass
                .setBackground(ContextCompat.getDrawable(this, R.drawable.boton_verde_disabled))
            btnGeneratePass.setEnabled(false)

        }
    }
}
