/*
 * Runs a two-step pass request screen. Step one asks one yes/no question and a list of symptom
 * questions. Step two asks for a location (city, then local), a description text and a transport
 * type. onCreate starts loading with getFormAccess, and the form observer then asks for the
 * step-two data; each LiveData result fills lists and labels that later requests read back. The
 * single bottom button changes role by its label: on step one it sends the answers for validation,
 * and on step two it builds the location request and opens a sworn-statement dialog whose
 * confirmation sends the generate request.
 */
package pe.com.lorletix.movistarcontigo.covidpersonalpass

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import kotlinx.android.synthetic.main.activity_generate_pass.*
import org.koin.androidx.viewmodel.ext.android.viewModel
import pe.com.lorletix.movistarcontigo.R
import pe.com.lorletix.movistarcontigo.alltofield.register.adapter.SelectDialogAdapter
import pe.com.lorletix.movistarcontigo.covidpersonalpass.ViewModel.PersonalPassViewModel
import pe.com.lorletix.movistarcontigo.covidpersonalpass.adapter.SymptomAdapter
import pe.com.lorletix.movistarcontigo.covidpersonalpass.adapter.TypesTransportAdapter
import pe.com.lorletix.movistarcontigo.entity.GenericClass
import pe.com.lorletix.movistarcontigo.entity.personalpass.AccessPersonalPass
import pe.com.lorletix.movistarcontigo.entity.personalpass.PersonalPassForm
import pe.com.lorletix.movistarcontigo.entity.personalpass.QuestionPersonalPass
import pe.com.lorletix.movistarcontigo.entity.personalpass.form2.DataFormPage2
import pe.com.lorletix.movistarcontigo.entity.personalpass.form2.Sede
import pe.com.lorletix.movistarcontigo.entity.personalpass.form2.TransportType
import pe.com.lorletix.movistarcontigo.entity.personalpass.validateAnswer.ValidateAnswer
import pe.com.lorletix.movistarcontigo.entity.request.CovidForm2Request
import pe.com.lorletix.movistarcontigo.entity.request.FormQuestionsPersonalPassRequest
import pe.com.lorletix.movistarcontigo.entity.request.GeneratePersonalPassRequest
import pe.com.lorletix.movistarcontigo.util.LogUtils
import pe.com.lorletix.movistarcontigo.util.component.StepView
import pe.com.lorletix.movistarcontigo.util.hide
import pe.com.lorletix.movistarcontigo.util.show
import pe.com.lorletix.movistarcontigo.util.showDialog
import pe.com.lorletix.movistarcontigo.util.showDialogNoCancel

@Suppress("UNCHECKED_CAST")
class GeneratePassActivity : AppCompatActivity() {

    val TAG = GeneratePassActivity::class.java.simpleName
    /**
     * SI is also the value the yes switch writes. The no switch writes the literal "NO", not this
     * constant.
     */
    val SI = "SI"
    val NO = "No"
    /**
     * Copied from the description field when the step-two button is pressed, then sent inside
     * CovidForm2Request.
     */
    private var floorNumber= ""
    private var symptoms =""
    /**
     * Location group code sent with the step-two request. It is set from the default location,
     * then overwritten by each city or local pick.
     */
    var locationGroupCode =""
    /**
     * Number of list questions with a non-empty answer, recounted from scratch on every symptom
     * selection.
     */
    var countResponse: Int = 0
    private var codeLocal =""
    /**
     * Id of the chosen transport type; it stays 0 until a transport item is picked.
     */
    var transportid: Int = 0
    /**
     * Id of the chosen local; it is 0 when the default location has none.
     */
    var idLocal: Int = 0

    /**
     * Readiness flags: bQuestion1 is location chosen, bQuestion2 is description not blank and
     * bQuestion3 is transport chosen, and these three gate validateButton. bQuestion4 is the top
     * yes/no switch touched, which gates validateNextForm2.
     */
    var bQuestion1 = false
    private var bQuestion2 = false
    var bQuestion3 = false
    private var bQuestion4 = false

    private val personalPassViewModel: PersonalPassViewModel by viewModel()
    /**
     * Adapters are built at construction with this activity as context. Their onSelect callbacks
     * are attached later, in setupRecyclerView and in the transport button listeners.
     */
    private var symptomAdapter = SymptomAdapter(this)
    var typesTransportAdapter = TypesTransportAdapter(this)

    /**
     * Replaced with a filled request when the step-two button is pressed; only the sworn-statement
     * dialog reads it, in form 2.
     */
    private var covidRequest = CovidForm2Request()

    /**
     * Cached labels. showDialogReturnValue compares its argument against these by reference to
     * know whether a city or a local was picked.
     */
    var tviCity_ : TextView? = null
    var tviLocal_ : TextView? = null

    /**
     * Last picker dialog and its progress bar, reassigned each time showDialogReturnValue runs.
     */
    var dialogSelect: Dialog? = null
    var vLoadingdialog: ProgressBar? = null

    /**
     * The top list holds the switch question of order 1 and, after updateListSymptomCovid1, the
     * other questions too; it is the list sent in every question request. The second list holds
     * the rest and backs the symptom list.
     */
    private var listSymptomCovid19top: MutableList<QuestionPersonalPass> = mutableListOf()
    private var listSymptomCovid19: MutableList<QuestionPersonalPass> = mutableListOf()
    /**
     * Number of list questions; step one can advance only when countResponse reaches this value.
     */
    var countResponseTotal = 0
    /**
     * Form from the first response; its id, name and description head every question request.
     */
    private var personalPassForm =PersonalPassForm()

    //Sede
    private var sede: MutableList<GenericClass> = mutableListOf()

    //Local
    var local: MutableList<GenericClass> = mutableListOf()
    /**
     * Raw sede entries from the step-two data, searched by city id or code to fill local.
     */
    var sedeOrigin: List<Sede> = mutableListOf()

    //Transport
    var transport: List<TransportType> = mutableListOf()

    /**
     * Validation result for step one. A "DENEGADO" access type skips step two and opens the
     * sworn-statement dialog in form 1, which sends only the answers. Any other name, null
     * included, opens step two.
     */
    private val onValidateAnswer = Observer<ValidateAnswer> {

        LogUtils().v(TAG, " VALIDATE ANSWER: $it")

        when(it.status?.typeAccess?.name){
            "DENEGADO" ->{
                showDialogDeclaracionJurada(1)
            } else ->{
            NextForm2()
        }
        }
    }

    /**
     * Handles the step-one form and asks for step-two data right away. A "switch" question with
     * order 1 goes to the top list with its label set and a default answer "NO"; every other
     * question goes to the symptom list. With 1 switch and 6 others, countResponseTotal becomes 6.
     * The !! throws when questions is null.
     */
    private val onFormAccessLiveData = Observer<PersonalPassForm> {
        LogUtils().v(TAG, " FORM ACCESS: $it")
        personalPassViewModel.getForm2Access()
        personalPassForm = it
        it.form?.questions!!.forEach { item ->
            if (item.type == "switch" && item.order == 1) {
                findViewById<TextView>(R.id.tviQuestionTop).text = item.question
                item.answer = "NO"
                listSymptomCovid19top?.add(item)
            } else {
                listSymptomCovid19?.add(item)
            }
        }

        countResponseTotal = listSymptomCovid19.size

        setupRecyclerView()
    }

    /**
     * Fills step two from server data. It prefills the description field with the default location
     * text and builds the city list from every sede that has a city. It then picks the city and
     * local: with no sede entries it uses the current city; otherwise it looks up the default
     * location group.
     */
    private val onForm2AccessLiveData = Observer<DataFormPage2> {
        LogUtils().v(TAG, " FORM 2 ACCESS: $it")
        val default_ubication  = it.defaultInformation?.ubication?:""
        LogUtils().v(TAG, " defaultInformation_ubication: $default_ubication")
        // These !! calls throw when the ubigeo information, its sede list or its transport list is
        // null.
        sedeOrigin = it.ubigeoInformation!!.sede!!
        transport = it.ubigeoInformation.transport!!

        findViewById<EditText>(R.id.eteDescriptionStep1).setText(it.defaultInformation?.ubication?:"")

        it.ubigeoInformation.sede!!.forEach {sede ->
            sede.city?.let {city ->
                this.sede.add(city)
            }
        }

        if(it.ubigeoInformation.sede!!.isEmpty()){
            findViewById<TextView>(R.id.tviCity).text = it.currentCity?.name
            findViewById<TextView>(R.id.tviCity).setTextColor(ContextCompat.getColor(this,R.color.colorBlack))

            sedeOrigin.forEach {sede ->
                if (sede.city?.id == it.currentCity?.id){
                    sede.local?.let {local->
                        this.local.addAll(local)
                    }
                }
            }

        } else{
            // Default location group and local id; they become an empty string and 0 when the
            // default has no detail.
            this.locationGroupCode = it.defaultInformation?.detail?.locals?.locationGroup?.toString()?:""
            this.idLocal = it.defaultInformation?.detail?.locals?.id?:0

            findViewById<TextView>(R.id.tviCity).setTextColor(ContextCompat.getColor(this,R.color.colorBlack))
            sedeOrigin.forEach {sede ->
                if (sede.city?.code.equals(locationGroupCode)){
                    findViewById<TextView>(R.id.tviCity).text = sede.city?.name
                    sede.local?.let {local->
                        this.local.addAll(local)
                    }

                    // Marks location answered only when the default local id is among that city's
                    // locals.
                    this.local.forEach { gc ->
                        if (gc.id == idLocal){
                            this.bQuestion1 = true
                            findViewById<TextView>(R.id.tviLocal).text = gc.name
                            findViewById<TextView>(R.id.tviLocal).setTextColor(ContextCompat.getColor(this,R.color.colorBlack))
                        }
                    }
                }
            }

            // Derives the flags from what is on screen, so a prefilled local label or description
            // counts as answered.
            if (findViewById<TextView>(R.id.tviLocal).text.trim().isNotEmpty()){
                findViewById<TextView>(R.id.tviLocal).setTextColor(ContextCompat.getColor(this,R.color.colorBlack))
                this.bQuestion1 = true
            }
            if (findViewById<EditText>(R.id.eteDescriptionStep1).text.trim().isNotEmpty()){
                this.bQuestion2 = true
            }



            // A single sede is chosen outright, and its locals replace any already loaded. If it
            // has exactly one local, that local is selected too, setting bQuestion1, idLocal and
            // locationGroupCode. With two locals, the city is shown and the local label and flag
            // keep what the default lookup set.
            if (sedeOrigin.size == 1){
                findViewById<TextView>(R.id.tviCity).text = sedeOrigin[0].city?.name
                this.local.clear()
                sedeOrigin[0].let {_sede->
                    _sede.local?.let {local->
                        this.local.addAll(local)
                    }
                }
                if (local.size == 1){
                    this.bQuestion1 = true
                    findViewById<TextView>(R.id.tviLocal).text = local[0].name
                    findViewById<TextView>(R.id.tviLocal).setTextColor(ContextCompat.getColor(this,R.color.colorBlack))
                    this.locationGroupCode = local[0].locationGroup.toString()
                    this.idLocal = local[0].id?:0
                }
            }
        }
    }

    /**
     * Final result: opens the QR screen with the access data under "QRACCESS" and a toolbar title,
     * then finishes this activity so back does not return to the form.
     */
    private val onGenerateQrAccessLiveData = Observer<AccessPersonalPass> {
        LogUtils().v(TAG, " GENERATE QR ACCESS: $it")
        val navigateGenerateQR = Intent(this, GenerateQrPassActivity::class.java)
        navigateGenerateQR.putExtra("QRACCESS", it)
        navigateGenerateQR.putExtra("TITLE_BAR", "Generar ingreso")
        startActivity(navigateGenerateQR)
        finish()
    }

    /**
     * Shows or hides the loading overlay and its animation as the view model reports work in
     * progress.
     */
    private val onLoadingObserver = Observer<Boolean> {
        if (it) {
            vLoading.show()
            vLoadingAnimation.playAnimation()
        } else {
            vLoading.hide()
            vLoadingAnimation.cancelAnimation()
        }
    }

    /**
     * One adapter is shared by every picker dialog; its list and onSelect are replaced each time a
     * dialog opens.
     */
    var selectDialogAdapter = SelectDialogAdapter()

    /**
     * Listeners and step states are set and observers attached before the form request is made, so
     * results have observers waiting.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_generate_pass)
        setOnClickListener()
        initUI()
        settingToolbar()
        observerViewModelSetup()
        personalPassViewModel.getFormAccess()
        getString(R.string.htmlDemo)
    }


    /**
     * Numbers the two step indicators and starts on step one.
     */
    fun initUI(){
        sviFirst?.let {
            it.initializeUI(1)
        }
        sviTwo?.let {
            it.initializeUI(2)
        }

        sviFirst?.let {
            it.behaviorStep(StepView.STATES.STEP_ACTIVE)
        }
        sviTwo?.let {
            it.behaviorStep(StepView.STATES.STEP_PENDING)
        }
    }

    /**
     * All observers are tied to this activity's lifecycle.
     */
    fun observerViewModelSetup() {
        personalPassViewModel.isViewLoading().observe(this, onLoadingObserver)
        this.personalPassViewModel.validateAnswer.observe(this,onValidateAnswer)
        personalPassViewModel.formAccessLiveData.observe(this, onFormAccessLiveData)
        personalPassViewModel.form2AccessLiveData.observe(this,onForm2AccessLiveData)
        personalPassViewModel.QrAccessLiveData.observe(this, onGenerateQrAccessLiveData)
    }

    private fun settingToolbar() {
        toolbar?.setNavigationIcon(R.drawable.ic_back_navigation)
        toolbar?.title = "Generar ingreso"
        setSupportActionBar(toolbar)
        toolbar?.setNavigationOnClickListener { onBackPressed() }
    }

    /**
     * Horizontal list of transport types for step two; it is set up again each time step two
     * opens.
     */
    fun setupRecyclerViewForm2(){
        rviTypeTransport.setHasFixedSize(true)
        rviTypeTransport.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        rviTypeTransport.adapter = typesTransportAdapter
    }

    /**
     * Symptom list for step one. Each selection recounts answered questions over the whole list,
     * where a question counts once its answer is not empty, then rechecks the button. For example,
     * 6 questions with 4 answered gives countResponse 4, so the button is left as it is.
     */
    fun setupRecyclerView(){
        rviSymptom.setHasFixedSize(true)
        rviSymptom.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        rviSymptom.adapter = this.symptomAdapter
        this.symptomAdapter.listData = (listSymptomCovid19)
        this.symptomAdapter.onSelect = {
            countResponse = 0
            listSymptomCovid19.forEach { symCov19 ->
                if (it == symCov19) {
                    if (symCov19.answer.equals(SI)) {
                        symCov19.answer = SI
                    } else if (symCov19.answer.equals(NO)) {
                        symCov19.answer = NO
                    }
                }
                if (symCov19.answer != "") {
                    countResponse++
                }
            }
            this.symptomAdapter.listData = (listSymptomCovid19)
            validateNextForm2()
        }
    }

    /**
     * Wires every control. Changes to step-two flags call validateButton, and the top switch calls
     * validateNextForm2.
     */
    fun setOnClickListener(){
        tviCity_ = findViewById(R.id.tviCity)
        tviLocal_ = findViewById(R.id.tviLocal)

        // The yes/no pair sets the answer of the top switch question.
        tviSiSwitch.setOnClickListener {
            changeValueSwitchFirst(SI, tviSiSwitch, tviNoSwitch)
        }

        tviNoSwitch.setOnClickListener {
            changeValueSwitchFirst("NO", tviSiSwitch, tviNoSwitch)
        }

        // The label tells the steps apart. NextForm2 sets "Generar ingreso", which means step two;
        // any other label means step one. updateListSymptomCovid1 runs first so the sent list
        // holds every question.
        btnGeneratePass.setOnClickListener {
            updateListSymptomCovid1()
            if (findViewById<AppCompatButton>(R.id.btnGeneratePass).text == "Generar ingreso"){
                // Step two: the description text is read as the floor value, and the location
                // request is built from the current picks before the sworn-statement dialog opens.
                this.floorNumber = findViewById<EditText>(R.id.eteDescriptionStep1).text.toString()
                this.covidRequest = CovidForm2Request(
                    this.idLocal,this.transportid,floorNumber,symptoms,locationGroupCode)
                updateListSymptomCovid1()
                showDialogDeclaracionJurada(2)
            }else{

                // Step one: sends the top list for validation; the result arrives in
                // onValidateAnswer.
                var requestListSymptomCovid19: FormQuestionsPersonalPassRequest? = null
                listSymptomCovid19top?.let {
                    requestListSymptomCovid19 = FormQuestionsPersonalPassRequest(this.personalPassForm.form?.id,this.personalPassForm.form?.name,this.personalPassForm.form?.description,it)
                }

                LogUtils().v(TAG, " SET FORM 1 ACCESS: $requestListSymptomCovid19")

                requestListSymptomCovid19?.let {
                    personalPassViewModel.validateAnswer(it)
                }
            }
        }

        // The city list may still be empty before the step-two data arrive, in which case the
        // dialog shows its loading view.
        tviCity_?.setOnClickListener {
            sede?.let {
                showDialogReturnValue(tviCity_!!,it)
            }
        }

        // With no locals loaded, this asks the user to pick a city first instead of opening an
        // empty picker.
        tviLocal_?.setOnClickListener {
            if (local.isEmpty()){
                Snackbar.make(btnGeneratePass, getString(R.string.selecciona_tu_ciudad), Snackbar.LENGTH_LONG).also { snackbar ->
                    snackbar.view.apply {
                        snackbar.setBackgroundTint(ContextCompat.getColor(snackbar.view.context, R.color.colorPrimaryDark))
                        findViewById<TextView>(com.google.android.material.R.id.snackbar_text).setTextColor(ContextCompat.getColor(snackbar.view.context, R.color.colorWhite))
                    }
                }.show()
            } else{
                showDialogReturnValue(tviLocal_!!,local)
            }
        }

        // Public transport: highlights this button, shows the list and loads group 0. Picking a
        // type stores its id, marks only that item active and flags transport as answered.
        btnPublic.setOnClickListener {
            showIconTransport()

            btnPublic.setBackgroundResource(R.drawable.shape_type_transport)
            btnPrivate.setBackgroundResource(R.drawable.shape_type_transport_off)
            // Clears the rows before the adapter gets the other group.
            rviTypeTransport.removeAllViews()
            typesTransportAdapter.listData = (transport[0].transportType?:mutableListOf())
            typesTransportAdapter.onSelect = {
                this.transportid = it.id!!
                transport[0].transportType!!.forEach {transport ->
                    transport?.active = transport?.id == it.id
                }

                typesTransportAdapter.listData = (transport[0].transportType?:mutableListOf())
                this.bQuestion3 = true
                this.validateButton()
            }
        }

        // Same as the public button, but with group 1.
        btnPrivate.setOnClickListener {
            showIconTransport()

            btnPublic.setBackgroundResource(R.drawable.shape_type_transport_off)
            btnPrivate.setBackgroundResource(R.drawable.shape_type_transport)
            rviTypeTransport.removeAllViews()
            typesTransportAdapter.listData = (transport[1].transportType?:mutableListOf())
            typesTransportAdapter.onSelect = {
                this.transportid = it.id!!
                transport[1].transportType!!.forEach {transport ->
                    transport?.active = transport?.id == it.id
                }
                typesTransportAdapter.listData = (transport[1].transportType?:mutableListOf())
                this.bQuestion3 = true
                this.validateButton()
            }
        }

        // The description counts as answered whenever its trimmed text is not empty, checked on
        // each change.
        eteDescriptionStep1?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
            override fun afterTextChanged(s: android.text.Editable?) {

            }
            override fun onTextChanged(s: CharSequence, start: Int,before: Int, count: Int) {
                bQuestion2 = s.trim().isNotEmpty()
                validateButton()
            }
        })
    }

    /**
     * The transport list and its label appear only once a transport group is chosen.
     */
    fun showIconTransport(){
        textView5.show()
        rviTypeTransport.show()
    }

    /**
     * Opens a picker over listItem and writes the chosen name into tviValue; an empty list shows
     * the loading view instead of rows. For example, a city with locals A and B clears the local
     * label, loads both, leaves bQuestion1 false and keeps the button disabled until A or B is
     * picked.
     */
    fun showDialogReturnValue(tviValue: TextView, listItem: List<GenericClass> = mutableListOf()) {
        dialogSelect = showDialog(R.layout.dialog_spinner_layout ) {
            val ivBLBack = findViewById<ImageView>(R.id.iviClosed)
            val rviReferenceProduct = findViewById<RecyclerView>(R.id.rviReferenceProduct)
            vLoadingdialog = findViewById(R.id.vLoadingdialog)

            if (listItem.isEmpty()){
                findViewById<RelativeLayout>(R.id.vLoading)?.let { it.show() }
            }

            rviReferenceProduct.adapter = selectDialogAdapter
            selectDialogAdapter.listData = (listItem)
            selectDialogAdapter.onSelect = {

                // Picking a city empties the local list and its label, then reloads the locals of
                // that city. Location stays unanswered until a local is picked, unless the city
                // has exactly one local.
                if (tviValue == tviCity_ ){
                    local.clear()
                    tviLocal_?.text = ""
                    sedeOrigin.forEach { _sede->
                        if (_sede.city?.id == it.id){
                            _sede.local?.let {_local->
                                local.addAll(_local)
                            }
                        }
                        if (local.size == 1){
                            tviLocal_?.let { it.text = local[0].name }
                            idLocal = local[0].id?:0
                        }
                    }
                    bQuestion1 = local.size == 1
                    validateButton()
                } else if (tviValue == tviLocal_){
                    bQuestion1 = true
                    validateButton()
                    idLocal = it.id!!
                }

                tviValue.text = it.name
                // Both cities and locals must carry a locationGroup, or this throws. The code from
                // the last pick, city or local, is what gets sent; a city with one local sends
                // that local's code.
                locationGroupCode = if (tviValue == tviCity_ && local.size == 1) local[0].locationGroup ?: it.locationGroup!! else it.locationGroup!!
                tviValue.setTextColor(ContextCompat.getColor(context,R.color.colorBlack))
                dismiss()
            }

            ivBLBack.setOnClickListener {
                dismiss()
            }
        }
    }

    /**
     * Step-two gate: the button is enabled with the green drawable only when location, description
     * and transport are all answered, and disabled otherwise. The top switch and the symptom
     * answers play no part here.
     */
    fun validateButton(){
        if (bQuestion1 && bQuestion2 && bQuestion3){

            findViewById<AppCompatButton>(R.id.btnGeneratePass).background = ContextCompat.getDrawable(this,R.drawable.etiqueta_verde)
            findViewById<AppCompatButton>(R.id.btnGeneratePass).isEnabled =true
        } else{
            findViewById<AppCompatButton>(R.id.btnGeneratePass).background = ContextCompat.getDrawable(this,R.drawable.boton_verde_disabled)
            findViewById<AppCompatButton>(R.id.btnGeneratePass).isEnabled =false
        }
    }

    /**
     * On step two, back returns to step one and enables the button directly, since step one was
     * passed to reach step two. On step one, back leaves the screen.
     */
    override fun onBackPressed() {
        if (viewForm2.visibility == View.VISIBLE){
            viewForm2.hide()
            viewForm1.show()
            findViewById<AppCompatButton>(R.id.btnGeneratePass).text = "Siguiente"
            findViewById<AppCompatButton>(R.id.btnGeneratePass).background = ContextCompat.getDrawable(this,R.drawable.etiqueta_verde)
            findViewById<AppCompatButton>(R.id.btnGeneratePass).isEnabled =true
            sviFirst?.let {
                it.behaviorStep(StepView.STATES.STEP_ACTIVE)
            }
            sviTwo?.let {
                it.behaviorStep(StepView.STATES.STEP_PENDING)
            }
        }  else{
            super.onBackPressed()
        }
    }

    /**
     * Switches to step two: shows its views, sets up the transport list, relabels the button and
     * disables it. validateButton then enables it again if location, description and transport are
     * already set, as when coming back to step two after going back.
     */
    fun NextForm2(){
        viewForm2.show()
        viewForm1.hide()
        setupRecyclerViewForm2()
        findViewById<AppCompatButton>(R.id.btnGeneratePass).text = "Generar ingreso"
        findViewById<AppCompatButton>(R.id.btnGeneratePass).setBackgroundResource(R.drawable.boton_verde_disabled)
        findViewById<AppCompatButton>(R.id.btnGeneratePass).isEnabled =false
        sviFirst?.let {
            it.behaviorStep(StepView.STATES.STEP_COMPLETED)
        }
        sviTwo?.let {
            it.behaviorStep(StepView.STATES.STEP_ACTIVE)
        }
        validateButton()
    }

    /**
     * Step-one gate: enables the button once every list question has an answer and the top switch
     * was touched. This method never disables, so the button stays enabled after the condition has
     * held once. For example, 5 of 5 answered with the switch untouched leaves the button as it
     * was.
     */
    fun validateNextForm2(){
        if (countResponseTotal == countResponse && bQuestion4){
            findViewById<AppCompatButton>(R.id.btnGeneratePass).background = ContextCompat.getDrawable(this,R.drawable.etiqueta_verde)
            findViewById<AppCompatButton>(R.id.btnGeneratePass).isEnabled =true
        }
    }

    /**
     * Sworn-statement confirmation. "NO" only closes it. "SÍ" sends the generate request: form 1
     * carries only the question answers, form 2 adds the location request, and any other value
     * sends an empty GeneratePersonalPassRequest.
     */
    fun showDialogDeclaracionJurada(form: Int) {
        showDialogNoCancel(R.layout.dialog_confirm_lottie ) {
            val tvsTitleConfirmDecline = findViewById<TextView>(R.id.tvsTitleConfirmDecline)
            val tvsDescrConfirmDecline = findViewById<TextView>(R.id.tvsDescrConfirmDecline)
            val btnConfirmDeclineNo = findViewById<TextView>(R.id.btnConfirmDeclineNo)
            val btnConfirmDeclineYes = findViewById<TextView>(R.id.btnConfirmDeclineYes)

            tvsTitleConfirmDecline.text = "¿Deseas continuar?"
            tvsDescrConfirmDecline.text = "Recuerda que todos los datos ingresados constituyen declaración jurada de tu parte."
            btnConfirmDeclineNo.text = "NO"
            btnConfirmDeclineYes.text = "SÍ"

            btnConfirmDeclineNo.setOnClickListener {
                dismiss()
            }

            btnConfirmDeclineYes.setOnClickListener {
                dismiss()
                updateListSymptomCovid1()
                var requestListSymptomCovid19: FormQuestionsPersonalPassRequest? = null
                listSymptomCovid19top?.let {
                    requestListSymptomCovid19 = FormQuestionsPersonalPassRequest(personalPassForm.form?.id,personalPassForm.form?.name,personalPassForm.form?.description,it)
                }

                var accessRequest = GeneratePersonalPassRequest()
                when(form){
                    1 ->{
                        accessRequest =  GeneratePersonalPassRequest(request = requestListSymptomCovid19)
                    }
                    2 ->{
                        accessRequest =  GeneratePersonalPassRequest(request = requestListSymptomCovid19,covidRequest = covidRequest)
                    }
                }



                LogUtils().v(TAG, " BODY REQUEST GENERATE: $accessRequest")
                // The result comes back through onGenerateQrAccessLiveData.
                personalPassViewModel.setAccessGenerateQR(accessRequest)
            }
        }
    }

    /**
     * Appends the symptom questions to the top list only while it holds fewer than 2 items, so the
     * calls from the button and the dialog do not add them twice. For example, 1 top item and 6
     * others give 7 after the first call; later calls only log the sizes.
     */
    fun updateListSymptomCovid1(){
        if (listSymptomCovid19top!!.size>=2){
            LogUtils().v(TAG, "Borrar___ top ${listSymptomCovid19top!!.size}")
            LogUtils().v(TAG, "Borrar___ ${listSymptomCovid19.size}")
        } else {
            listSymptomCovid19?.let {listSymptomCovid19top?.addAll(it)  }
        }
    }

    /**
     * Writes value into the first item of the top list, which throws on an empty list. It then
     * highlights the chosen side, marks the switch answered and rechecks step one.
     */
    fun changeValueSwitchFirst(value: String, tviSiSwitch: TextView, tviNoSwitch: TextView){
        listSymptomCovid19top?.get(0)?.answer = value

        if (value == SI){
            tviSiSwitch.background = getDrawable(R.drawable.shape_si_no_select)
            tviNoSwitch.background = getDrawable(R.drawable.shape_si_no_unselect)
        } else if(value == "NO"){
            tviSiSwitch.background = getDrawable(R.drawable.shape_si_no_unselect)
            tviNoSwitch.background = getDrawable(R.drawable.shape_si_no_select)
        }

        bQuestion4 = true
        validateNextForm2()
    }

    // Loads a fixed demo page; the argument is not used.
    fun testWebView(htmlAsString: String){
        wvi.loadData("<div style=\"width: 90%;margin-left: auto;margin-right: auto;border: 1px groove black;\">\n  <section style=\"width: 100%;\">\n    <img src=\"https://storage.example/wp-prod/Vector.png\" style=\"display: block;margin: auto;width: 250px;height: auto;\">\n  </section>\n  <hr>\n  <div style=\"display: block;margin: auto;width: 60%;text-align: center;background-color: blueviolet;\">\n    <h4 style=\"color: white;\">Empleados registrados</h4>\n    <ul style=\"list-style: none;color: white;\">\n      <li>\n        Carlos Mendoza Rojas\n      </li>\n      <li>\n        Luis Alberto Quispe\n      </li>\n      <li>\n        Miguel Torres Salas\n      </li>\n    </ul>\n  </div>\n</div>","text/html", "utf-8")
    }
}
