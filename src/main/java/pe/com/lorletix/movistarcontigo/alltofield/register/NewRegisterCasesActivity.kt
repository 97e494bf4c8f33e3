/*
 * Drives a four-step form that registers a new case or updates an existing one: customer contact
 * and references, a rating with an optional broken-case answer, a solution, and optional
 * ambassador details. onCreate binds the views, wires each step's listeners and the view-model
 * observers, and, when the intent carries a non-zero case code, requests that case so an observer
 * can prefill every step. Each step's button validates its fields and copies them into the single
 * RegisterCaseRequest held by the activity. It then either reveals the next step's container or
 * calls saveOrUpdate, which saves when the case code is "0" and updates otherwise. Choice fields
 * open one shared select dialog whose list comes from a cached field or, when that is empty, from
 * a view-model fetch delivered through LiveData; dialogTarget ties each delivery to the field that
 * opened the dialog.
 */
package pe.com.lorletix.movistarcontigo.alltofield.register

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Switch
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.snackbar.Snackbar

import org.koin.androidx.viewmodel.ext.android.viewModel

import pe.com.lorletix.movistarcontigo.R
import pe.com.lorletix.movistarcontigo.alltofield.register.adapter.RatingsAdapterV2
import pe.com.lorletix.movistarcontigo.alltofield.register.adapter.SelectDialogAdapter
import pe.com.lorletix.movistarcontigo.alltofield.register.adapter.SelectDialogAdapterStep4
import pe.com.lorletix.movistarcontigo.entity.GenericClass
import pe.com.lorletix.movistarcontigo.entity.RegisterCaseRequest
import pe.com.lorletix.movistarcontigo.entity.TypeList
import pe.com.lorletix.movistarcontigo.util.AppPreferences
import pe.com.lorletix.movistarcontigo.util.BaseActivity
import pe.com.lorletix.movistarcontigo.util.hide
import pe.com.lorletix.movistarcontigo.util.show
import pe.com.lorletix.movistarcontigo.util.invisible
import pe.com.lorletix.movistarcontigo.util.animationShow
import pe.com.lorletix.movistarcontigo.util.animationHide
import pe.com.lorletix.movistarcontigo.util.isEmail
import pe.com.lorletix.movistarcontigo.util.showDialog
import pe.com.lorletix.movistarcontigo.util.component.StepView

/**
 * Holds every step's views and answers as mutable fields. The views start null and are filled by
 * findViewById in onCreate and in the onClickListenerStep methods, so most uses go through safe
 * calls or !!.
 */
class NewRegisterCasesActivity : BaseActivity() {
    // ------ encabezado -----
    var mtoolbar: Toolbar? = null

    // ------ formulario -------
    var claContent: ConstraintLayout? = null
    /**
     * Grid of the three rating faces; it must be bound before setupRantigs runs in onCreate.
     */
    var rviExperience: RecyclerView? = null // Step 2
    /**
     * Panel with the Si/No broken-case choice; it is shown only for the Mala rating, and its
     * visibility decides whether step 2 leads to step 3 or saves directly.
     */
    var llCasoQuebrado: LinearLayout? = null // Step 2
    /**
     * Step indicators 1 to 4; indicators 3 and 4 are shown or hidden as the broken-case answer and
     * the ambassador switch change.
     */
    var sviFirst: StepView? = null
    var sviTwo: StepView? = null
    var sviTree: StepView? = null
    var sviFour: StepView? = null
    /**
     * Containers for each step's form. The Next buttons and onBackPressed swap which one is shown,
     * and onBackPressed picks its target by testing each one's visibility in order.
     */
    var viewStep1: View? = null
    var viewStep2: View? = null
    var viewStep3: View? = null
    var viewStep4: View? = null

    /**
     * Step 1 fields, bound in onClickListenerStep1; their text is copied into the request only
     * when the step 1 button passes validation.
     */
    var etePhone: EditText? = null
    var eteDocumentCustomer: EditText? = null
    var tviReferenceProduct: TextView? = null
    var tviReferenceMoment: TextView? = null
    var eteDescriptionStep1: EditText? = null
    var tviSizeDescriptionStep1: TextView? = null
    var btnNextStep1: Button? = null

    /**
     * Divider that selectQuebrado hides once a Si or No answer is picked.
     */
    var vLinear: View? = null
    var tviImprovementFront: TextView? = null
    var eteDescriptionStep2: EditText? = null
    var tviSizeDescriptionStep2: TextView? = null
    var tviSi: TextView? = null
    var tviNo: TextView? = null
    var btnNextStep2: Button? = null

    /**
     * Read at click time by the Si listener and the rating listener to decide whether indicator 4
     * comes back, and by the step 3 button to decide between opening step 4 and saving.
     */
    var switchEmbassador: Switch? = null
    var tviSolutions: TextView? = null
    var eteDescriptionStep3: EditText? = null
    var tviSizeDescriptionStep3: TextView? = null
    var btnNextStep3: Button? = null
    var tviDescriptionStep3: TextView? = null

    /**
     * Ambassador fields for step 4; eteDocument may be prefilled from the step 1 customer document
     * when step 3 moves on.
     */
    var eteNameClient: EditText? = null
    var eteDocument: EditText? = null
    var eteEmail: EditText? = null
    var etePhoneAmbassador: EditText? = null
    var tviRedType: TextView? = null
    var tviTypeQuery: TextView? = null
    var tviTypeProduct: TextView? = null
    var btnNextStep4: Button? = null

    /**
     * Koin resolves this lazily on first access, scoped to this activity; every fetch, save and
     * update, and all their LiveData results, go through it.
     */
    val registerCaseViewModel: RegisterCaseViewModel by viewModel()

    /**
     * Spinner inside the select dialog; it is replaced each time a dialog opens, so hiding it only
     * affects the latest dialog.
     */
    var vLoading: ProgressBar? = null
    /**
     * Last select dialog shown; the error observer dismisses it when a request fails.
     */
    var dialogSelect: Dialog? = null
    /**
     * Field that opened the most recent select dialog; the list observers compare against it
     * before pushing a newly arrived list into the shared adapter.
     */
    private var dialogTarget: TextView? = null

    // ------ select -----
    var refenceProduct: List<GenericClass> = ArrayList()
    /**
     * Cached option lists, one per select field. An empty list makes showDialogReturnValue fetch
     * from the view model, and the query and product lists are reset to empty when an earlier step
     * 4 choice changes, so they are fetched again for the new code.
     */
    var refenceTimes: List<GenericClass> = ArrayList()
    var improvementFront: List<GenericClass> = ArrayList()
    var listSolutions: List<GenericClass> = ArrayList()
    var listNetworkBreak: List<GenericClass> = ArrayList()
    var listQueryBreak: List<GenericClass> = ArrayList()
    var listProductBreak: List<GenericClass> = ArrayList()

    /**
     * One adapter instance serves every select dialog; its listData and onSelect are replaced each
     * time a dialog opens.
     */
    var selectDialogAdapter: SelectDialogAdapter =
        SelectDialogAdapter()
    var selectDialogAdapterStep4: SelectDialogAdapterStep4 =
        SelectDialogAdapterStep4()

    // ----- variables -----
    var positionCase = 0
    /**
     * String resource the loading observer shows; it is switched before a request starts, e.g. to
     * the register-case text in saveOrUpdate.
     */
    var stringLoading = R.string.general_loading_information // loading views

    // step1
    var caseCode = "0"
    var phoneClientOrCodeService = ""
    /**
     * Ids picked in the step 1 dialogs or loaded from the case; an empty value means nothing was
     * chosen, which validateNextStep1 rejects.
     */
    var idProductReference = ""
    var idTimeReference = ""
    var descriptionStep1 = ""

    // step2
    var idImprovementFront = ""
    /**
     * Rating index: -1 none, 0 Buena, 1 Regular, 2 Mala, as mapped in setupRantigs and in the
     * case-load observer.
     */
    var customerExperience = -1
    var customerExperienceIMG = -1
    var casoQuebrado = 0 // 0 vacio, 1 = SI, 2 = NO

    // step3
    var idSolutions = ""

    // step4
    var codeNetwork = ""
    var codeQuery = ""
    var codeProduct = ""

    /**
     * True only while a new case is being saved; showErrorDialogR then shows a fixed message and
     * its OK button closes the activity instead of only the dialog.
     */
    private var restRegisterCaseOnly = false
    /**
     * Request built up step by step as each Next button passes validation; saveOrUpdate sends
     * whatever it holds at that moment.
     */
    private var registerOnlyCase: RegisterCaseRequest =
        RegisterCaseRequest()

    /**
     * Single rating adapter; its idSelect holds the drawable id of the chosen face, set both by a
     * tap and by the loaded case.
     */
    var ratingsAdapter = RatingsAdapterV2(this)


    /**
     * Binds the step containers, then runs setup in an order that matters: setupLoadingView needs
     * claContent, setupRantigs needs rviExperience, onClickListenerStep3 needs eteDescriptionStep3
     * found here, and the observers are registered before the case is requested.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_register_cases)

        mtoolbar = findViewById(R.id.toolbar)
        claContent = findViewById(R.id.claContent)
        rviExperience = findViewById(R.id.rviExperience)
        llCasoQuebrado = findViewById(R.id.llCasoQuebrado)
        sviFirst = findViewById(R.id.sviFirst)
        sviTwo = findViewById(R.id.sviTwo)
        sviTree = findViewById(R.id.sviTree)
        sviFour = findViewById(R.id.sviFour)
        viewStep1 = findViewById(R.id.viewStep1)
        viewStep2 = findViewById(R.id.viewStep2)
        viewStep3 = findViewById(R.id.viewStep3)
        viewStep4 = findViewById(R.id.viewStep4)
        // Bound here rather than in onClickListenerStep3, because that method attaches its text
        // watcher to this field without looking it up.
        eteDescriptionStep3 = findViewById(R.id.eteDescriptionStep3)

        setupLoadingView(claContent!!)

        setupRantigs()
        onClickListenerStep1()
        onClickListenerStep2()
        onClickListenerStep3()
        onClickListenerStep4()
        observeViewModel()

        // With no extras the activity stays in new-case mode, with caseCode "0" and the title
        // "Caso 0".
        if (intent.extras != null) {
            // Bundle.getInt returns 0 when the key is absent, which lands on the new-case value
            // "0".
            caseCode = intent.extras!!.getInt("caseCode").toString()
            // Example: position 2 gives positionCase 3 and the title "Caso 3".
            positionCase = intent.extras!!.getInt("position") + 1
            // Only an existing case is fetched; its detail arrives in the getRegisterCase
            // observer, which fills all four steps.
            if (caseCode != "0") {
                stringLoading = R.string.general_loading_information
                registerCaseViewModel.getRegisterCase(caseCode.toInt(), AppPreferences.allToFieldProgramCode)
            }
        }

        // Called after the extras are read so the title uses the final positionCase.
        configurarToolbar()
        // Indicators are numbered 1 to 4; only the first two get a state here, step 1 active and
        // step 2 pending.
        sviFirst?.initializeUI(1)
        sviTwo?.initializeUI(2)
        sviTree?.initializeUI(3)
        sviFour?.initializeUI(4)
        sviFirst?.behaviorStep(StepView.STATES.STEP_ACTIVE)
        sviTwo?.behaviorStep(StepView.STATES.STEP_PENDING)

    }

    /**
     * Requests both step 1 option lists; the results reach the referenceProduct and referenceTimes
     * observers, which cache them for the select dialogs.
     */
    fun WsStepOne() {
        registerCaseViewModel.getReferenceProduct_2()
        registerCaseViewModel.getReferenceTimes_2()
    }

    /**
     * Requests the improvement fronts; the improvementFront observer caches them.
     */
    fun wsStepTwo() {
        registerCaseViewModel.getImprovementFronts()
    }

    /**
     * Requests the solution list; the listSolutions observer caches it.
     */
    fun wsStepTree() {
        registerCaseViewModel.getListSolutions_2()
    }

    /**
     * Requests the network types; the listNetworkBreak observer converts and caches them.
     */
    fun wsStepFour() {
        registerCaseViewModel.getListNetworkBreak_2()
    }

    /**
     * During a new-case save the fixed register-case message replaces m and OK finishes the
     * activity with RESULT_OK; otherwise m is shown and OK only closes the dialog.
     */
    fun showErrorDialogR(m: String) {
        val builder = AlertDialog.Builder(
            this,
            R.style.DialogMensajeStyle
        )

        builder.setTitle(resources.getString(R.string.general_oops))
        if (restRegisterCaseOnly) {
            builder.setMessage(getString(R.string.general_error_400_case))
        } else {
            builder.setMessage(m)
        }
        // Back presses and outside taps cannot close it, so the OK button is the only way out and
        // its branch always runs.
        builder.setCancelable(false)
        builder.setPositiveButton("OK") { dialog, _ ->
            if(restRegisterCaseOnly){
                setResult(Activity.RESULT_OK)
                finish()
            } else {
                dialog.dismiss()
            }
        }

        val dialog = builder.create()

        // A dialog cannot be shown on a finishing activity, so the message falls back to a short
        // toast then.
        if (!this.isFinishing) {
            dialog.show()
        } else {
            Toast.makeText(this, m, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Registers every LiveData observer with this activity as lifecycle owner, so callbacks run
     * only while it is started and stop when it is destroyed.
     */
    fun observeViewModel() {
        // Each list observer replaces its cache, using an empty list when the response has none,
        // then refreshes the open dialog only if it belongs to the same field.
        registerCaseViewModel.referenceProduct.observe(this, { response ->
            refenceProduct = response.products ?: ArrayList()
            if (dialogTarget == tviReferenceProduct) responseShowDialog(refenceProduct)
        })

        registerCaseViewModel.referenceTimes.observe(this, { response ->
            refenceTimes = response.times ?: ArrayList()
            if (dialogTarget == tviReferenceMoment) responseShowDialog(refenceTimes)
        })

        registerCaseViewModel.improvementFront.observe(this, { response ->
            improvementFront = response.fronts ?: ArrayList()
            if (dialogTarget == tviImprovementFront) responseShowDialog(improvementFront)
        })

        registerCaseViewModel.listSolutions.observe(this, { response ->
            listSolutions = response.solutions ?: ArrayList()
            if (dialogTarget == tviSolutions) responseShowDialog(listSolutions)
        })

        // Break-type responses carry TypeList items, converted to GenericClass so the shared
        // select adapter can show them; these items carry a code and no id.
        registerCaseViewModel.listNetworkBreak.observe(this, { response ->
            listNetworkBreak = toGenericList(response.networkTypeList as List<TypeList>)
            if (dialogTarget == tviRedType) responseShowDialog(listNetworkBreak)
        })

        registerCaseViewModel.listQueryBreak.observe(this, { response ->
            listQueryBreak = toGenericList(response.queryTypeList as List<TypeList>)
            if (dialogTarget == tviTypeQuery) responseShowDialog(listQueryBreak)
        })

        registerCaseViewModel.listProductBreak.observe(this, { response ->
            listProductBreak = toGenericList(response.productTypeList as List<TypeList>)
            if (dialogTarget == tviTypeProduct) responseShowDialog(listProductBreak)
        })

        // Result of saving a new case; restRegisterCaseOnly is cleared first so later errors show
        // their own message. success must be non-null. On success a toast is shown and the
        // activity finishes with RESULT_OK for its caller; on failure the server's exception
        // message appears in a snackbar and the form stays open.
        registerCaseViewModel.registerOnlyCase.observe(this, { response ->
            restRegisterCaseOnly = false
            if (response.success!!) {
                Toast.makeText(
                    this,
                    " Registro correcto",
                    Toast.LENGTH_LONG
                ).show()
                setResult(Activity.RESULT_OK)
                finish()
            } else {
                // The snackbar needs a view inside the layout, so nothing is shown when claContent
                // is null.
                claContent?.let {
                    val snackbar = Snackbar.make(
                        it,
                        response.exception?.exceptionMessage.toString(),
                        Snackbar.LENGTH_LONG
                    )
                    val sbView = snackbar.view
                    snackbar.setBackgroundTint(
                        ContextCompat.getColor(
                            it.context,
                            R.color.colorPrimaryDark
                        )
                    )
                    // snackbar_text is the Material snackbar's message view; it is turned white
                    // over the colorPrimaryDark tint, the same styling every snackbar in this
                    // class uses.
                    val textView = sbView.findViewById(R.id.snackbar_text) as TextView
                    textView.setTextColor(
                        ContextCompat.getColor(
                            it.context,
                            R.color.colorWhite
                        )
                    )
                    snackbar.show()
                }
            }
        })

        // Result of updating an existing case, handled like the save result: toast and RESULT_OK
        // on success, a styled snackbar with the exception message on failure.
        registerCaseViewModel.updateRegisterOnlyCase.observe(this, { response ->
            if (response.success!!) {
                Toast.makeText(
                    this,
                    " Registro actualizado",
                    Toast.LENGTH_LONG
                ).show()
                setResult(Activity.RESULT_OK)
                finish()
            } else {
                claContent?.let {
                    val snackbar = Snackbar.make(
                        it,
                        response.exception?.exceptionMessage.toString(),
                        Snackbar.LENGTH_LONG
                    )
                    val sbView = snackbar.view
                    snackbar.setBackgroundTint(
                        ContextCompat.getColor(
                            it.context,
                            R.color.colorPrimaryDark
                        )
                    )
                    val textView = sbView.findViewById(R.id.snackbar_text) as TextView
                    textView.setTextColor(
                        ContextCompat.getColor(
                            it.context,
                            R.color.colorWhite
                        )
                    )
                    snackbar.show()
                }
            }
        })

        // Shows the loader with whatever stringLoading holds at that moment, so a caller must set
        // stringLoading before starting its request.
        registerCaseViewModel.loadingLiveData.observe(this, { show ->
            if (show) {
                showLoadingView(resources.getString(stringLoading))
            } else {
                hideLoadingView()
            }
        })

        // Any request failure closes the open select dialog and shows the same error string,
        // timeout or not; showErrorDialogR may swap it for the register-case text during a
        // new-case save.
        registerCaseViewModel.errorLiveData.observe(this, { response ->
            dialogSelect?.dismiss()
            if (response.message == "timeout") {
                showErrorDialogR(getString(R.string.general_error_400_2))
            }else{
                showErrorDialogR(getString(R.string.general_error_400_2))
            }
        })

        //get case
        registerCaseViewModel.getRegisterCase.observe(this, {
            // Fills every step from the loaded case; a detail whose case code is 0 is ignored, and
            // names missing from the detail become empty text.
            if (it.detail?.caseCode != 0){
                // ----- step 1
                etePhone?.setText(it.detail?.customerPhone.toString())
                eteDocumentCustomer?.setText(it.detail?.customerDocument)

                tviReferenceProduct?.text = it.detail?.referenceProduct?.name ?: ""
                tviReferenceProduct?.setTextColor(ContextCompat.getColor(this, R.color.colorBlack))
                // The id kept for the request is the text form of the detail's id, while the field
                // shows only the name.
                idProductReference = it.detail?.referenceProduct?.id.toString()
                tviReferenceMoment?.text = it.detail?.referenceTime?.name ?: ""
                tviReferenceMoment?.setTextColor(ContextCompat.getColor(this, R.color.colorBlack))
                idTimeReference = it.detail?.referenceTime?.id.toString()
                eteDescriptionStep1?.setText(it.detail?.problemDescription)

                // ------ step 2
                // customer experience
                customerExperience = it.detail?.customerExperience ?:-1
                // Maps the stored index to the face drawable used as the adapter's selection id: 0
                // Buena, 1 Regular, 2 Mala; any other value selects none (-1).
                val userExperience = when (it.detail?.customerExperience ?: -1) {
                    0 -> R.drawable.ic_group_face_good
                    1 -> R.drawable.ic_group_face_regular
                    2 -> R.drawable.ic_group_face_annoying
                    else -> -1
                }
                ratingsAdapter.idSelect = userExperience
                // Only a Mala rating shows the broken-case panel; its Si/No answer then sets
                // casoQuebrado and the step 2 button text. Example: rating 2 with isBrokenCase
                // true gives casoQuebrado 1, Si highlighted and the button reading siguiente.
                if (userExperience == R.drawable.ic_group_face_annoying){
                    llCasoQuebrado?.animationShow()
                    if (it.detail?.isBrokenCase!!){
                        casoQuebrado = 1
                        btnNextStep2?.text = resources.getString(R.string.siguiente)
                        selectQuebrado(tviSi!!, tviNo!!)
                    }else{
                        casoQuebrado = 2
                        btnNextStep2?.text = resources.getString(R.string.guardar)
                        selectQuebrado(tviNo!!, tviSi!!)
                    }
                }else{
                    // For other ratings the panel is hidden and step 2 saves directly, so the
                    // button reads guardar.
                    btnNextStep2?.text = resources.getString(R.string.guardar)
                    casoQuebrado = 0
                    llCasoQuebrado?.animationHide()
                }
                tviImprovementFront?.text = it.detail?.improvementFront?.name ?: ""
                tviImprovementFront?.setTextColor(ContextCompat.getColor(this, R.color.colorBlack))
                idImprovementFront = it.detail?.improvementFront?.id.toString()
                eteDescriptionStep2?.setText(it.detail?.improvementDescription ?: "")

                // Step3
                if (it.detail?.isBrokenCase!!){
                    sviTree?.show()
                }
                tviSolutions?.text = it.detail?.referenceSolution?.name ?: ""
                tviSolutions?.setTextColor(ContextCompat.getColor(this, R.color.colorBlack))
                idSolutions = it.detail?.referenceSolution?.id.toString()

                // Makes the step 3 description label, field and counter visible for a loaded case.
                showStep3More()

                // The ambassador switch is shown only when the loaded solution id is "3"; for any
                // other id it is made invisible.
                if (idSolutions == "3"){
                    switchEmbassador?.show()
                }else{
                    switchEmbassador?.invisible()
                }

                eteDescriptionStep3?.setText(it.detail?.solutionDescription ?: "")
                // The switch state comes from the detail, defaulting to off, but the next line
                // unwraps the same value with !!, so the detail must carry it.
                switchEmbassador?.isChecked = it.detail?.isSendChannelAmbassador ?: false
                if (it.detail?.isSendChannelAmbassador!!){
                    sviFour?.show()
                }

                // Step 4
                eteNameClient?.setText(it.detail?.ambassador?.ambassadorName)
                eteDocument?.setText(it.detail?.ambassador?.ambassadorDni)
                eteEmail?.setText(it.detail?.ambassador?.ambassadorEmail)
                etePhoneAmbassador?.setText(it.detail?.ambassador?.ambassadorPhone)

                tviRedType?.text = it.detail?.ambassador?.typeNetwork?.name ?: ""
                tviRedType?.setTextColor(ContextCompat.getColor(this, R.color.colorBlack))
                // Step 4 keeps codes, not ids, and the full loaded codes are stored; getLatsCode
                // trims the query and product codes only when the request is built.
                codeNetwork = it.detail?.ambassador?.typeNetwork?.code ?: ""

                tviTypeQuery?.text = it.detail?.ambassador?.typeQuery?.name ?: ""
                tviTypeQuery?.setTextColor(ContextCompat.getColor(this, R.color.colorBlack))
                codeQuery = it.detail?.ambassador?.typeQuery?.code ?: ""

                tviTypeProduct?.text = it.detail?.ambassador?.typeProduct?.name ?: ""
                tviTypeProduct?.setTextColor(ContextCompat.getColor(this, R.color.colorBlack))
                codeProduct = it.detail?.ambassador?.typeProduct?.code ?: ""

            }
        })
    }

    /**
     * Copies each TypeList into a GenericClass with no id, the item's name and code, an empty
     * string in the fourth position, and its url, event and descriptionTitle, keeping input order.
     * An empty input gives an empty list.
     */
    fun toGenericList(it: List<TypeList>): List<GenericClass> {
        val genericClass: MutableList<GenericClass> = mutableListOf()
        it.map { itMap: TypeList ->
            genericClass.add(
                GenericClass(
                    null,
                    null,
                    itMap.name,
                    "",
                    itMap.code,
                    itMap.url,
                    itMap.event,
                    itMap.descriptionTitle
                )
            )
        }
        return genericClass
    }

    /**
     * Also hides the dialog spinner that showDialogReturnValue showed when it started a fetch.
     */
    fun responseShowDialog(listData: List<GenericClass> = ArrayList()) {
        // All selectors share this one adapter, so each observer passes its list here only while
        // the dialog last opened is the one for that list.
        selectDialogAdapter.listData = listData
        vLoading?.hide()
    }

    /**
     * Does the same as responseShowDialog: fills the shared select adapter with listData and hides
     * the dialog spinner.
     */
    fun responseStep4ShowDialog(listData: List<GenericClass> = ArrayList()) {
        selectDialogAdapter.listData = listData
        vLoading?.hide()
    }

    /**
     * Titles the bar with the case number and routes its back arrow to onBackPressed, so the arrow
     * steps back through the form like the system back button.
     */
    fun configurarToolbar() {
        mtoolbar?.title = "Caso $positionCase"
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_back_navigation)
        findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener { onBackPressed() }

    }

    /**
     * Finds the step 1 views and wires them. Each listener line ends with ?: return:
     * setOnClickListener returns Unit, so the expression is null only when the view was not found,
     * and then the rest of this method, including the Next button and the description counter, is
     * skipped.
     */
    fun onClickListenerStep1() {
        etePhone = findViewById(R.id.etePhone)
        eteDocumentCustomer = findViewById(R.id.eteDocumentCustomer)
        tviReferenceProduct = findViewById(R.id.tviReferenceProduct)
        // The dialog receives the list cached at click time; when it is empty the dialog runs the
        // fetch lambda and waits for the observer to deliver the list.
        tviReferenceProduct?.setOnClickListener {
            showDialogReturnValue(
                tviValue = tviReferenceProduct!!,
                listItem = refenceProduct,
                funcGetData = { registerCaseViewModel.getReferenceProduct_2() }
            )
        } ?: return

        tviReferenceMoment = findViewById(R.id.tviReferenceMoment)
        tviReferenceMoment?.setOnClickListener {
            showDialogReturnValue(
                tviValue = tviReferenceMoment!!,
                listItem = refenceTimes,
                funcGetData = { registerCaseViewModel.getReferenceTimes_2() }
            )
        } ?: return

        btnNextStep1 = findViewById(R.id.btnNextStep1)
        // Copies step 1 into the request only after validation passes, together with caseCode,
        // which is "0" for a new case.
        btnNextStep1?.setOnClickListener {
            if (validateNextStep1()) {
                viewStep1?.hide()
                viewStep2?.show()
                sviFirst?.behaviorStep(StepView.STATES.STEP_COMPLETED)
                sviTwo?.behaviorStep(StepView.STATES.STEP_ACTIVE)
                registerOnlyCase.caseCode = caseCode
                registerOnlyCase.customerPhone = etePhone?.text.toString()
                registerOnlyCase.customerDocument = eteDocumentCustomer?.text.toString()
                registerOnlyCase.referenceProduct = idProductReference
                registerOnlyCase.referenceTime = idTimeReference
                registerOnlyCase.problemDescription = eteDescriptionStep1?.text.toString()
            }
        } ?: return

        eteDescriptionStep1 = findViewById(R.id.eteDescriptionStep1)
        tviSizeDescriptionStep1 = findViewById(R.id.tviSizeDescriptionStep1)
        // Shows how many of 500 characters remain, recomputed from the whole text on each change;
        // e.g. 120 characters typed shows 380.
        eteDescriptionStep1?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                tviSizeDescriptionStep1?.text = (500 - s.toString().length).toString()
            }
        })
    }

    /**
     * Finds and wires the step 2 views; the ?: return guards work as in onClickListenerStep1, so a
     * missing view skips the wiring after it.
     */
    fun onClickListenerStep2() {
        vLinear = findViewById(R.id.vLinear)
        btnNextStep2 = findViewById(R.id.btnNextStep2)
        tviImprovementFront = findViewById(R.id.tviImprovementFront) // Step 2
        tviImprovementFront?.setOnClickListener {
            showDialogReturnValue(
                tviValue = tviImprovementFront!!,
                listItem = improvementFront,
                funcGetData = { registerCaseViewModel.getImprovementFronts() }
            )
        } ?: return

        tviSi = findViewById(R.id.tviSi) // Step 2
        tviNo = findViewById(R.id.tviNo) // Step 2
        // Si marks a broken case: the button reads siguiente, indicator 3 appears, and indicator 4
        // returns only if the ambassador switch is on. switchEmbassador is bound by
        // onClickListenerStep3, which runs in onCreate before any click can happen.
        tviSi?.setOnClickListener {
            tviSi?.background = ContextCompat.getDrawable(this, R.drawable.bg_caso_quebrado_select)
            casoQuebrado = 1
            btnNextStep2?.text = resources.getString(R.string.siguiente)
            selectQuebrado(viewOff = this.tviNo!!, viewOn = this.tviSi!!)
            sviTree?.show()
            if (switchEmbassador?.isChecked!!) {
                sviFour?.show()
            }
        } ?: return
        // No marks a non-broken case: step 2 will save directly, so indicators 3 and 4 are hidden
        // and the button reads guardar.
        tviNo?.setOnClickListener {
            casoQuebrado = 2
            btnNextStep2?.text = resources.getString(R.string.guardar)
            selectQuebrado(viewOff = this.tviSi!!, viewOn = this.tviNo!!)
            sviTree?.hide()
            sviFour?.hide()
        } ?: return

        tviSizeDescriptionStep2 = findViewById(R.id.tviSizeDescriptionStep2)
        eteDescriptionStep2 = findViewById(R.id.eteDescriptionStep2)
        eteDescriptionStep2?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                tviSizeDescriptionStep2?.text = (500 - s.toString().length).toString()
            }
        }) ?: return

        // Copies step 2 into the request, then opens step 3 only when the broken panel is visible
        // with Si chosen; any other combination blanks the request's step 3 fields and saves or
        // updates at once. Example: a Regular rating hides the panel, so the case is sent from
        // here.
        btnNextStep2?.setOnClickListener {
            if (validateNextStep2()) {
                registerOnlyCase.customerExperience = customerExperience.toString()
                registerOnlyCase.improvementFront = idImprovementFront
                registerOnlyCase.improvementDescription = eteDescriptionStep2?.text.toString()
                // caseBroken is true only when casoQuebrado is 1.
                registerOnlyCase.isBrokenCase = caseBroken
                if (llCasoQuebrado?.isVisible!! && casoQuebrado == 1){
                    viewStep2?.hide()
                    viewStep3?.show()
                    sviTwo?.behaviorStep(StepView.STATES.STEP_COMPLETED)
                    sviTree?.behaviorStep(StepView.STATES.STEP_ACTIVE)
                }else{
                    // Clears step 3 answers left in the request from an earlier pass, so the case
                    // sent from step 2 carries none.
                    clearStep3()
                    saveOrUpdate()
                }
            }
        }
    }

    /**
     * Sets the register loading text, then saves when caseCode is "0", or else updates the case
     * with its numeric code and the program code from AppPreferences. Only the save path sets
     * restRegisterCaseOnly, which changes how errors are shown. On the update path caseCode must
     * parse as an Int; onCreate builds it from getInt, so it does.
     */
    fun saveOrUpdate(){
        stringLoading = R.string.general_loading_register_case
        if (caseCode == "0"){
            restRegisterCaseOnly = true
            registerCaseViewModel.saveRegisterOnlyCase(registerOnlyCase)
        }else{
            registerCaseViewModel.updateRegisterOnlyCase(
                registerOnlyCase,
                caseCode.toInt(),
                AppPreferences.allToFieldProgramCode
            )
        }
    }

    /**
     * Derived from casoQuebrado, so it is false both for no answer (0) and for No (2).
     */
    val caseBroken: Boolean
        get() = casoQuebrado == 1

    /**
     * Finds and wires the step 3 views; eteDescriptionStep3 is already bound by onCreate. The ?:
     * return guards skip the rest of the wiring, including the switch listener, if a view is
     * missing.
     */
    fun onClickListenerStep3() {
        switchEmbassador = findViewById(R.id.switchEmbassador) // Step 3
        tviSolutions = findViewById(R.id.tviSolutions) // Step 3
        tviSolutions?.setOnClickListener {
            showDialogReturnValue(
                tviValue = tviSolutions!!,
                listItem = listSolutions,
                funcGetData = { registerCaseViewModel.getListSolutions_2() }
            )
        } ?: return

        tviSizeDescriptionStep3 = findViewById(R.id.tviSizeDescriptionStep3)
        eteDescriptionStep3?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                tviSizeDescriptionStep3?.text = (500 - s.toString().length).toString()
            }
        }) ?: return

        btnNextStep3 = findViewById(R.id.btnNextStep3)
        // The request's step 3 fields are written before validation, so they are updated even when
        // a check then fails.
        btnNextStep3?.setOnClickListener {
            registerOnlyCase.referenceSolution = idSolutions
            registerOnlyCase.solutionDescription = eteDescriptionStep3?.text.toString()
            registerOnlyCase.isSendChannelAmbassador = switchEmbassador?.isChecked
            if (validateNextStep3()){
                // With the ambassador switch on, the step 1 customer document, when given,
                // prefills the ambassador document and step 4 opens; with it off the case is saved
                // or updated here.
                if (switchEmbassador?.isChecked!!){
                    if (eteDocumentCustomer?.text.toString().isNotEmpty()){
                        eteDocument?.setText(eteDocumentCustomer?.text.toString())
                    }
                    viewStep3?.hide()
                    viewStep4?.show()
                    sviTree?.behaviorStep(StepView.STATES.STEP_COMPLETED)
                    sviFour?.behaviorStep(StepView.STATES.STEP_ACTIVE)
                }else{
                    saveOrUpdate()
                }
            }
        } ?: return

        tviDescriptionStep3 = findViewById(R.id.tviDescriptionStep3)
        // Turning the switch on shows indicator 4 as pending and relabels the button siguiente;
        // turning it off blanks the request's ambassador data, relabels the button guardar and
        // hides indicator 4.
        switchEmbassador?.setOnCheckedChangeListener { _, isCheck ->
            if (isCheck) {
                btnNextStep3?.text = resources.getString(R.string.siguiente)
                sviFour?.behaviorStep(StepView.STATES.STEP_PENDING)
                sviFour?.show()
            } else {
                clearStep4()
                btnNextStep3?.text = resources.getString(R.string.guardar)
                sviFour?.hide()
            }
        }
    }

    /**
     * Finds and wires the step 4 views. The three type selectors form a chain: the query needs a
     * network code and the product needs a query code, and a snackbar asks for the missing choice
     * instead of opening the dialog.
     */
    fun onClickListenerStep4() {
        eteNameClient = findViewById(R.id.eteNameClient) // Step 4
        eteDocument = findViewById(R.id.eteDocument) // Step 4
        eteEmail = findViewById(R.id.eteEmail) // Step 4
        etePhoneAmbassador = findViewById(R.id.etePhoneAmbassador) // Step 4
        tviRedType = findViewById(R.id.tviRedType) // Step 4
        tviRedType?.setOnClickListener {
            showDialogReturnValue(
                tviValue = tviRedType!!,
                listItem = listNetworkBreak,
                funcGetData = { registerCaseViewModel.getListNetworkBreak_2() }
            )
        } ?: return

        tviTypeQuery = findViewById(R.id.tviTypeQuery) // Step 4
        tviTypeQuery?.setOnClickListener { view ->
            if (codeNetwork.isEmpty()) {
                val snackbar = Snackbar.make(view, "Selecciona tipo de red.", Snackbar.LENGTH_LONG)
                val sbView = snackbar.view
                snackbar.setBackgroundTint(
                    ContextCompat.getColor(
                        view.context,
                        R.color.colorPrimaryDark
                    )
                )
                val textView = sbView.findViewById(R.id.snackbar_text) as TextView
                textView.setTextColor(
                    ContextCompat.getColor(
                        view.context,
                        R.color.colorWhite
                    )
                )
                snackbar.show()
            } else {
                // The query list is fetched for the selected network code.
                showDialogReturnValue(
                    tviValue = tviTypeQuery!!,
                    listItem = listQueryBreak,
                    funcGetData = { registerCaseViewModel.getListQueryBreak(codeNetwork) }
                )
            }
        } ?: return

        tviTypeProduct = findViewById(R.id.tviTypeProduct) // Step 4
        tviTypeProduct?.setOnClickListener { view ->
            if (codeQuery.isEmpty()) {
                val snackbar = Snackbar.make(view, "Selecciona tipo de consulta.", Snackbar.LENGTH_LONG)
                val sbView = snackbar.view
                snackbar.setBackgroundTint(
                    ContextCompat.getColor(
                        view.context,
                        R.color.colorPrimaryDark
                    )
                )
                val textView = sbView.findViewById(R.id.snackbar_text) as TextView
                textView.setTextColor(
                    ContextCompat.getColor(
                        view.context,
                        R.color.colorWhite
                    )
                )
                snackbar.show()
            } else {
                // Products are fetched with the full network code and only the last dash-separated
                // piece of the query code; e.g. a query code "R-7" sends "7".
                showDialogReturnValue(
                    tviValue = tviTypeProduct!!,
                    listItem = listProductBreak,
                    funcGetData = { registerCaseViewModel.getListProductsBreak(codeNetwork, getLatsCode(codeQuery)) }
                )
            }
        } ?: return

        btnNextStep4 = findViewById(R.id.btnNextStep4)
        // Builds a fresh ambassador object on each valid press, replacing earlier ambassador data;
        // the request's customerDocument is also overwritten with the ambassador document before
        // the save.
        btnNextStep4?.setOnClickListener {
            if (validateNextStep4()) {
                registerOnlyCase.ambassador = RegisterCaseRequest.AmbassadorRequest()
                registerOnlyCase.customerDocument = eteDocument?.text.toString()
                registerOnlyCase.ambassador?.ambassadorDni = eteDocument?.text.toString()
                registerOnlyCase.ambassador?.ambassadorName = eteNameClient?.text.toString()
                registerOnlyCase.ambassador?.ambassadorEmail = eteEmail?.text.toString()
                registerOnlyCase.ambassador?.ambassadorPhone = etePhoneAmbassador?.text.toString()
                registerOnlyCase.ambassador?.typeNetwork = codeNetwork
                // Query and product go out as their last code piece, while the network code is
                // sent whole.
                registerOnlyCase.ambassador?.typeQuery = getLatsCode(codeQuery)
                registerOnlyCase.ambassador?.typeProduct = getLatsCode(codeProduct)
                saveOrUpdate()
            }
        }
    }

    /**
     * Checks step 1 in order and stops at the first failure, showing its message in a snackbar.
     * Rules: phone not blank and at least 7 characters; customer document optional but at least 8
     * characters when given; product reference, time reference and description required. Example:
     * phone "1234567" with an empty document and all choices made passes, while document "1234"
     * fails.
     */
    fun validateNextStep1(): Boolean {
        // Blankness is tested on trimmed text, but the length test below counts the raw text,
        // spaces included.
        if (etePhone?.text?.trim()?.isEmpty()!!) {
            btnNextStep2?.let {
                val snackbar =
                    Snackbar.make(it, "Complete el formulario, por favor.", Snackbar.LENGTH_LONG)
                val sbView = snackbar.view
                snackbar.setBackgroundTint(
                    ContextCompat.getColor(
                        it.context,
                        R.color.colorPrimaryDark
                    )
                )
                val textView = sbView.findViewById(R.id.snackbar_text) as TextView
                textView.setTextColor(
                    ContextCompat.getColor(
                        it.context,
                        R.color.colorWhite
                    )
                )
                snackbar.show()
            }
            return false
        } else if (etePhone?.text?.toString()?.length!! < 7) {
            btnNextStep2?.let {
                val snackbar = Snackbar.make(
                    it,
                    "El número de telefono debe tener al menos 7 digitos",
                    Snackbar.LENGTH_LONG
                )
                val sbView = snackbar.view
                snackbar.setBackgroundTint(
                    ContextCompat.getColor(
                        it.context,
                        R.color.colorPrimaryDark
                    )
                )
                val textView = sbView.findViewById(R.id.snackbar_text) as TextView
                textView.setTextColor(
                    ContextCompat.getColor(
                        it.context,
                        R.color.colorWhite
                    )
                )
                snackbar.show()
            }
            return false
        } else if (eteDocumentCustomer?.text?.toString()?.length!! > 0) {
            if (eteDocumentCustomer?.text?.toString()?.count()!! < 8) {
                btnNextStep2?.let {
                    val snackbar = Snackbar.make(
                        it,
                        "Tu número de documento debe tener 8 carácteres como mínimo.",
                        Snackbar.LENGTH_LONG
                    )
                    val sbView = snackbar.view
                    snackbar.setBackgroundTint(
                        ContextCompat.getColor(
                            it.context,
                            R.color.colorPrimaryDark
                        )
                    )
                    val textView = sbView.findViewById(R.id.snackbar_text) as TextView
                    textView.setTextColor(
                        ContextCompat.getColor(
                            it.context,
                            R.color.colorWhite
                        )
                    )
                    snackbar.show()
                }
                return false
            } else if (idProductReference.isEmpty()) {
                btnNextStep2?.let {
                    val snackbar =
                        Snackbar.make(it, "Complete el formulario, por favor.", Snackbar.LENGTH_LONG)
                    val sbView = snackbar.view
                    snackbar.setBackgroundTint(
                        ContextCompat.getColor(
                            it.context,
                            R.color.colorPrimaryDark
                        )
                    )
                    val textView = sbView.findViewById(R.id.snackbar_text) as TextView
                    textView.setTextColor(
                        ContextCompat.getColor(
                            it.context,
                            R.color.colorWhite
                        )
                    )
                    snackbar.show()
                }
                return false
            } else if (idTimeReference.isEmpty()) {
                btnNextStep2?.let {
                    val snackbar =
                        Snackbar.make(it, "Complete el formulario, por favor.", Snackbar.LENGTH_LONG)
                    val sbView = snackbar.view
                    snackbar.setBackgroundTint(
                        ContextCompat.getColor(
                            it.context,
                            R.color.colorPrimaryDark
                        )
                    )
                    val textView = sbView.findViewById(R.id.snackbar_text) as TextView
                    textView.setTextColor(
                        ContextCompat.getColor(
                            it.context,
                            R.color.colorWhite
                        )
                    )
                    snackbar.show()
                }
                return false
            } else if (eteDescriptionStep1?.text.toString().isEmpty()) {
                btnNextStep2?.let {
                    val snackbar =
                        Snackbar.make(it, "Complete el formulario, por favor.", Snackbar.LENGTH_LONG)
                    val sbView = snackbar.view
                    snackbar.setBackgroundTint(
                        ContextCompat.getColor(
                            it.context,
                            R.color.colorPrimaryDark
                        )
                    )
                    val textView = sbView.findViewById(R.id.snackbar_text) as TextView
                    textView.setTextColor(
                        ContextCompat.getColor(
                            it.context,
                            R.color.colorWhite
                        )
                    )
                    snackbar.show()
                }
                return false
            }
            return true
        } else if (idProductReference.isEmpty()) {
            btnNextStep2?.let {
                val snackbar =
                    Snackbar.make(it, "Complete el formulario, por favor.", Snackbar.LENGTH_LONG)
                val sbView = snackbar.view
                snackbar.setBackgroundTint(
                    ContextCompat.getColor(
                        it.context,
                        R.color.colorPrimaryDark
                    )
                )
                val textView = sbView.findViewById(R.id.snackbar_text) as TextView
                textView.setTextColor(
                    ContextCompat.getColor(
                        it.context,
                        R.color.colorWhite
                    )
                )
                snackbar.show()
            }
            return false
        } else if (idTimeReference.isEmpty()) {
            btnNextStep2?.let {
                val snackbar =
                    Snackbar.make(it, "Complete el formulario, por favor.", Snackbar.LENGTH_LONG)
                val sbView = snackbar.view
                snackbar.setBackgroundTint(
                    ContextCompat.getColor(
                        it.context,
                        R.color.colorPrimaryDark
                    )
                )
                val textView = sbView.findViewById(R.id.snackbar_text) as TextView
                textView.setTextColor(
                    ContextCompat.getColor(
                        it.context,
                        R.color.colorWhite
                    )
                )
                snackbar.show()
            }
            return false
        } else if (eteDescriptionStep1?.text.toString().isEmpty()) {
            btnNextStep2?.let {
                val snackbar =
                    Snackbar.make(it, "Complete el formulario, por favor.", Snackbar.LENGTH_LONG)
                val sbView = snackbar.view
                snackbar.setBackgroundTint(
                    ContextCompat.getColor(
                        it.context,
                        R.color.colorPrimaryDark
                    )
                )
                val textView = sbView.findViewById(R.id.snackbar_text) as TextView
                textView.setTextColor(
                    ContextCompat.getColor(
                        it.context,
                        R.color.colorWhite
                    )
                )
                snackbar.show()
            }
            return false
        }
        return true
    }

    /**
     * Requires an improvement front, a rating and an improvement description; when the broken
     * panel is visible a Si or No must also be picked. The description is not trimmed, so spaces
     * alone pass.
     */
    fun validateNextStep2(): Boolean {
        if (idImprovementFront.isEmpty()) {
            btnNextStep2?.let {
                val snackbar =
                    Snackbar.make(it, "Complete el formulario, por favor.", Snackbar.LENGTH_LONG)
                val sbView = snackbar.view
                snackbar.setBackgroundTint(
                    ContextCompat.getColor(
                        it.context,
                        R.color.colorPrimaryDark
                    )
                )
                val textView = sbView.findViewById(R.id.snackbar_text) as TextView
                textView.setTextColor(
                    ContextCompat.getColor(
                        it.context,
                        R.color.colorWhite
                    )
                )
                snackbar.show()
            }
            return false
        }
        if (customerExperience == -1) {
            btnNextStep2?.let {
                val snackbar =
                    Snackbar.make(it, "Seleccione su experiencia", Snackbar.LENGTH_LONG)
                val sbView = snackbar.view
                snackbar.setBackgroundTint(
                    ContextCompat.getColor(
                        it.context,
                        R.color.colorPrimaryDark
                    )
                )
                val textView = sbView.findViewById(R.id.snackbar_text) as TextView
                textView.setTextColor(
                    ContextCompat.getColor(
                        it.context,
                        R.color.colorWhite
                    )
                )
                snackbar.show()
            }
            return false
        }
        if (eteDescriptionStep2?.text.toString().isEmpty()) {
            btnNextStep2?.let {
                val snackbar =
                    Snackbar.make(it, "Debe registrar una propuesta de mejora", Snackbar.LENGTH_LONG)
                val sbView = snackbar.view
                snackbar.setBackgroundTint(
                    ContextCompat.getColor(
                        it.context,
                        R.color.colorPrimaryDark
                    )
                )
                val textView = sbView.findViewById(R.id.snackbar_text) as TextView
                textView.setTextColor(
                    ContextCompat.getColor(
                        it.context,
                        R.color.colorWhite
                    )
                )
                snackbar.show()
            }
            return false
        }
        // casoQuebrado 0 means neither Si nor No was tapped; with the panel hidden this check is
        // skipped.
        if (llCasoQuebrado?.isVisible!! && casoQuebrado == 0) {
            btnNextStep2?.let {
                val snackbar =
                    Snackbar.make(it, "Complete el formulario, por favor.", Snackbar.LENGTH_LONG)
                val sbView = snackbar.view
                snackbar.setBackgroundTint(
                    ContextCompat.getColor(
                        it.context,
                        R.color.colorPrimaryDark
                    )
                )
                val textView = sbView.findViewById(R.id.snackbar_text) as TextView
                textView.setTextColor(
                    ContextCompat.getColor(
                        it.context,
                        R.color.colorWhite
                    )
                )
                snackbar.show()
            }
            return false
        }
        return true
    }

    /**
     * Requires a solution and a non-empty description; the ambassador switch is not checked here.
     */
    fun validateNextStep3(): Boolean {
        if (idSolutions.isEmpty()) {
            btnNextStep3?.let {
                val snackbar =
                    Snackbar.make(it, "Complete el formulario, por favor.", Snackbar.LENGTH_LONG)
                val sbView = snackbar.view
                snackbar.setBackgroundTint(
                    ContextCompat.getColor(
                        it.context,
                        R.color.colorPrimaryDark
                    )
                )
                val textView = sbView.findViewById(R.id.snackbar_text) as TextView
                textView.setTextColor(
                    ContextCompat.getColor(
                        it.context,
                        R.color.colorWhite
                    )
                )
                snackbar.show()
            }
            return false
        }
        if (eteDescriptionStep3?.text.toString().isEmpty()) {
            btnNextStep3?.let {
                val snackbar =
                    Snackbar.make(it, "Complete el formulario, por favor.", Snackbar.LENGTH_LONG)
                val sbView = snackbar.view
                snackbar.setBackgroundTint(
                    ContextCompat.getColor(
                        it.context,
                        R.color.colorPrimaryDark
                    )
                )
                val textView = sbView.findViewById(R.id.snackbar_text) as TextView
                textView.setTextColor(
                    ContextCompat.getColor(
                        it.context,
                        R.color.colorWhite
                    )
                )
                snackbar.show()
            }
            return false
        }
        return true
    }

    /**
     * Checks the ambassador form in order, stopping at the first failure. Document: at least 8
     * characters and not 9 to 11, so 8 or 12 and more pass; phone: not blank, at least 7
     * characters and not exactly 8. Email must be non-blank and pass isEmail. The network, query
     * and product codes must all be chosen.
     */
    fun validateNextStep4(): Boolean {
        if (eteNameClient?.text?.trim()?.isEmpty()!!) {
            btnNextStep4?.let {
                val snackbar =
                    Snackbar.make(it, "Ingrese nombre del cliente.", Snackbar.LENGTH_LONG)
                val sbView = snackbar.view
                snackbar.setBackgroundTint(
                    ContextCompat.getColor(
                        it.context,
                        R.color.colorPrimaryDark
                    )
                )
                val textView = sbView.findViewById(R.id.snackbar_text) as TextView
                textView.setTextColor(
                    ContextCompat.getColor(
                        it.context,
                        R.color.colorWhite
                    )
                )
                snackbar.show()
            }
            return false
        } else if (eteDocument?.text?.toString()?.isEmpty()!!) {
            btnNextStep4?.let {
                val snackbar =
                    Snackbar.make(it, "Ingrese DNI del cliente.", Snackbar.LENGTH_LONG)
                val sbView = snackbar.view
                snackbar.setBackgroundTint(
                    ContextCompat.getColor(
                        it.context,
                        R.color.colorPrimaryDark
                    )
                )
                val textView = sbView.findViewById(R.id.snackbar_text) as TextView
                textView.setTextColor(
                    ContextCompat.getColor(
                        it.context,
                        R.color.colorWhite
                    )
                )
                snackbar.show()
            }
            return false
        } else if (eteDocument?.text?.toString()?.length!! < 8) {
            btnNextStep4?.let {
                val snackbar = Snackbar.make(
                    it,
                    "Tu núnmero de documento debe tener 8 carácteres como mínimo.",
                    Snackbar.LENGTH_LONG
                )
                val sbView = snackbar.view
                snackbar.setBackgroundTint(
                    ContextCompat.getColor(
                        it.context,
                        R.color.colorPrimaryDark
                    )
                )
                val textView = sbView.findViewById(R.id.snackbar_text) as TextView
                textView.setTextColor(
                    ContextCompat.getColor(
                        it.context,
                        R.color.colorWhite
                    )
                )
                snackbar.show()
            }
            return false
        } else if (eteDocument?.text?.toString()?.length!! in 9..11) {
            btnNextStep4?.let {
                val snackbar = Snackbar.make(
                    it,
                    "Documento de identidad de embajador debe presentar 8 o 12 dígitos",
                    Snackbar.LENGTH_LONG
                )
                val sbView = snackbar.view
                snackbar.setBackgroundTint(
                    ContextCompat.getColor(
                        it.context,
                        R.color.colorPrimaryDark
                    )
                )
                val textView = sbView.findViewById(R.id.snackbar_text) as TextView
                textView.setTextColor(
                    ContextCompat.getColor(
                        it.context,
                        R.color.colorWhite
                    )
                )
                snackbar.show()
            }
            return false
        } else if (eteEmail?.text?.trim()?.isEmpty()!!) {
            btnNextStep4?.let {
                val snackbar =
                    Snackbar.make(it, "Ingrese correo del cliente.", Snackbar.LENGTH_LONG)
                val sbView = snackbar.view
                snackbar.setBackgroundTint(
                    ContextCompat.getColor(
                        it.context,
                        R.color.colorPrimaryDark
                    )
                )
                val textView = sbView.findViewById(R.id.snackbar_text) as TextView
                textView.setTextColor(
                    ContextCompat.getColor(
                        it.context,
                        R.color.colorWhite
                    )
                )
                snackbar.show()
            }
            return false
        } else if (!eteEmail?.text?.trim()?.toString()?.isEmail()!!) {
            btnNextStep4?.let {
                val snackbar =
                    Snackbar.make(it, "Formato de correo incorrecto.", Snackbar.LENGTH_LONG)
                val sbView = snackbar.view
                snackbar.setBackgroundTint(
                    ContextCompat.getColor(
                        it.context,
                        R.color.colorPrimaryDark
                    )
                )
                val textView = sbView.findViewById(R.id.snackbar_text) as TextView
                textView.setTextColor(
                    ContextCompat.getColor(
                        it.context,
                        R.color.colorWhite
                    )
                )
                snackbar.show()
            }
            return false
        } else if (etePhoneAmbassador?.text?.trim()?.isEmpty()!!) {
            btnNextStep4?.let {
                val snackbar =
                    Snackbar.make(it, "Ingrese numero de embajador.", Snackbar.LENGTH_LONG)
                val sbView = snackbar.view
                snackbar.setBackgroundTint(
                    ContextCompat.getColor(
                        it.context,
                        R.color.colorPrimaryDark
                    )
                )
                val textView = sbView.findViewById(R.id.snackbar_text) as TextView
                textView.setTextColor(
                    ContextCompat.getColor(
                        it.context,
                        R.color.colorWhite
                    )
                )
                snackbar.show()
            }
            return false
        } else if (etePhoneAmbassador?.text?.toString()!!.length < 7) {
            btnNextStep4?.let {
                val snackbar = Snackbar.make(
                    it,
                    "Telefono embajador debe tener mínimo 7.",
                    Snackbar.LENGTH_LONG
                )
                val sbView = snackbar.view
                snackbar.setBackgroundTint(
                    ContextCompat.getColor(
                        it.context,
                        R.color.colorPrimaryDark
                    )
                )
                val textView = sbView.findViewById(R.id.snackbar_text) as TextView
                textView.setTextColor(
                    ContextCompat.getColor(
                        it.context,
                        R.color.colorWhite
                    )
                )
                snackbar.show()
            }
            return false
        } else if (etePhoneAmbassador?.text?.toString()!!.length == 8) {
            btnNextStep4?.let {
                val snackbar = Snackbar.make(
                    it,
                    "Teléfono de embajador debe tener de 7 o 9 dígitos.",
                    Snackbar.LENGTH_LONG
                )
                val sbView = snackbar.view
                snackbar.setBackgroundTint(
                    ContextCompat.getColor(
                        it.context,
                        R.color.colorPrimaryDark
                    )
                )
                val textView = sbView.findViewById(R.id.snackbar_text) as TextView
                textView.setTextColor(
                    ContextCompat.getColor(
                        it.context,
                        R.color.colorWhite
                    )
                )
                snackbar.show()
            }
            return false
        } else if (codeNetwork.isEmpty()) {
            btnNextStep4?.let {
                val snackbar =
                    Snackbar.make(it, "Ingrese tipo de red.", Snackbar.LENGTH_LONG)
                val sbView = snackbar.view
                snackbar.setBackgroundTint(
                    ContextCompat.getColor(
                        it.context,
                        R.color.colorPrimaryDark
                    )
                )
                val textView = sbView.findViewById(R.id.snackbar_text) as TextView
                textView.setTextColor(
                    ContextCompat.getColor(
                        it.context,
                        R.color.colorWhite
                    )
                )
                snackbar.show()
            }
            return false
        } else if (codeQuery.isEmpty()) {
            btnNextStep4?.let {
                val snackbar =
                    Snackbar.make(it, "Ingrese tipo de consulta.", Snackbar.LENGTH_LONG)
                val sbView = snackbar.view
                snackbar.setBackgroundTint(
                    ContextCompat.getColor(
                        it.context,
                        R.color.colorPrimaryDark
                    )
                )
                val textView = sbView.findViewById(R.id.snackbar_text) as TextView
                textView.setTextColor(
                    ContextCompat.getColor(
                        it.context,
                        R.color.colorWhite
                    )
                )
                snackbar.show()
            }
            return false
        } else if (codeProduct.isEmpty()) {
            btnNextStep4?.let {
                val snackbar =
                    Snackbar.make(it, "Ingrese tipo de producto.", Snackbar.LENGTH_LONG)
                val sbView = snackbar.view
                snackbar.setBackgroundTint(
                    ContextCompat.getColor(
                        it.context,
                        R.color.colorPrimaryDark
                    )
                )
                val textView = sbView.findViewById(R.id.snackbar_text) as TextView
                textView.setTextColor(
                    ContextCompat.getColor(
                        it.context,
                        R.color.colorWhite
                    )
                )
                snackbar.show()
            }
            return false
        }
        return true
    }

    /**
     * Gives viewOn the selected background and viewOff the unselected one, and hides vLinear once
     * any answer is picked; callers pass Si or No as viewOn to match casoQuebrado.
     */
    fun selectQuebrado(viewOn: TextView, viewOff: TextView) {
        vLinear?.hide()
        viewOn.background = ContextCompat.getDrawable(this, R.drawable.bg_caso_quebrado_select)
        viewOff.background = ContextCompat.getDrawable(this, R.drawable.bg_caso_quebrado_unselect)
    }

    /**
     * Opens the shared select dialog for tviValue. dialogTarget is set first so a list arriving
     * later is routed to this dialog. An empty listItem shows the spinner and runs funcGetData,
     * and the observer then fills the adapter. Picking an item writes its name into tviValue,
     * stores its id or code in the matching field and closes the dialog.
     */
    fun showDialogReturnValue(
        tviValue: TextView,
        listItem: List<GenericClass> = ArrayList(),
        funcGetData: () -> Unit
    ) {
        dialogTarget = tviValue
        // Inside the block, findViewById and dismiss act on the dialog, which is why the activity
        // is named as this@NewRegisterCasesActivity where a context is needed.
        dialogSelect = this.showDialog(R.layout.dialog_spinner_layout) {
            val imbClose: ImageView = this.findViewById(R.id.iviClosed)
            val rviReferenceProduct: RecyclerView = this.findViewById(R.id.rviReferenceProduct)
            // vLoading now points at this dialog's spinner, so later responseShowDialog calls hide
            // this one.
            vLoading = this.findViewById(R.id.vLoading)
            if (listItem.isEmpty()) {
                vLoading?.show()
                funcGetData()
            }
            // The adapter is attached and given listItem on every open; if listItem was empty, the
            // real list arrives through the observer.
            rviReferenceProduct.adapter = selectDialogAdapter
            selectDialogAdapter.listData = listItem
            // shows the chosen item and keeps its id or code for the field that opened the dialog
            selectDialogAdapter.onSelect = { item: GenericClass ->
                tviValue.text = item.name
                tviValue.setTextColor(
                    ContextCompat.getColor(this@NewRegisterCasesActivity, R.color.colorBlack)
                )
                when (tviValue) {
                    // Ids are kept for the first four fields and codes for the step 4 types,
                    // because the converted step 4 items have no id.
                    tviReferenceProduct -> idProductReference = item.id.toString()
                    tviReferenceMoment -> idTimeReference = item.id.toString()
                    tviImprovementFront -> idImprovementFront = item.id.toString()
                    tviSolutions -> idSolutions = item.id.toString()
                    // Choosing a different network clears the query and product answers and their
                    // cached lists, so those dialogs fetch again for the new network. Example:
                    // network "A" then "B" clears both; picking "A" again, or making the first
                    // pick, clears nothing.
                    tviRedType -> {
                        if (codeNetwork.isNotEmpty() && codeNetwork != (item.code ?: "")) {
                            listQueryBreak = ArrayList()
                            listProductBreak = ArrayList()
                            codeQuery = ""
                            codeProduct = ""
                            tviTypeQuery?.text = ""
                            tviTypeProduct?.text = ""
                        }
                        codeNetwork = item.code ?: ""
                    }
                    // A changed query clears only the product answer and its cached list.
                    tviTypeQuery -> {
                        if (codeQuery.isNotEmpty() && codeQuery != (item.code ?: "")) {
                            listProductBreak = ArrayList()
                            codeProduct = ""
                            tviTypeProduct?.text = ""
                        }
                        codeQuery = item.code ?: ""
                    }
                    tviTypeProduct -> codeProduct = item.code ?: ""
                }
                dismiss()
            }
            // The close icon dismisses the dialog without changing any value.
            imbClose.setOnClickListener { dismiss() }
        }
    }

    /**
     * Returns the part after the last "-", or the whole code when it has no dash; an empty code
     * gives an empty string. Examples: "10-20" gives "20", "20" gives "20", and "10-" gives an
     * empty string.
     */
    fun getLatsCode(code: String): String {
        return if (code.isNotEmpty()) {
            code.split("-").let { it[it.count() - 1] }
        } else {
            return ""
        }
    }

    /**
     * Fills the rating grid with three faces, each with an on and an off drawable and a name, laid
     * out in three columns so they sit in one row. The id compared on a tap is the face's on
     * drawable. A tap records that id in the adapter, maps the name to customerExperience and
     * updates the broken-case panel and indicators.
     */
    private fun setupRantigs() {
        val listDraw: MutableList<GenericClass> = ArrayList()
        listDraw.add(
            GenericClass(
                R.drawable.ic_group_face_good,
                R.drawable.ic_group_face_good_off,
                "Buena"
            )
        )
        listDraw.add(
            GenericClass(
                R.drawable.ic_group_face_regular,
                R.drawable.ic_group_face_regular_off,
                "Regular"
            )
        )
        listDraw.add(
            GenericClass(
                R.drawable.ic_group_face_annoying,
                R.drawable.ic_group_face_annoying_off,
                "Mala"
            )
        )

        rviExperience?.setHasFixedSize(true)
        rviExperience?.layoutManager = GridLayoutManager(this, 3)
        rviExperience?.adapter = ratingsAdapter
        ratingsAdapter.listData = listDraw
        // Names are matched exactly against the three entries above, so renaming a face must also
        // change this mapping or the rating falls to -1.
        ratingsAdapter.onSelect = { itRating: GenericClass ->
            ratingsAdapter.idSelect = itRating.id ?: 0
            customerExperience = when (itRating.name) {
                "Buena" -> 0
                "Regular" -> 1
                "Mala" -> 2
                else -> -1
            }
            if (itRating.id == R.drawable.ic_group_face_annoying) {
                // Mala keeps any earlier Si/No answer: with Si, indicator 3 returns and indicator
                // 4 too if the ambassador switch is on; otherwise the button reads guardar until
                // Si is picked.
                if (casoQuebrado == 1) {
                    btnNextStep2?.text = resources.getString(R.string.siguiente)
                    sviTree?.show()
                    if (switchEmbassador?.isChecked!!) {
                        sviFour?.show()
                    }
                } else {
                    btnNextStep2?.text = resources.getString(R.string.guardar)
                }
                // The panel is shown and the button text is set again from casoQuebrado, giving
                // the same text as the branch above.
                llCasoQuebrado?.let {
                    it.animationShow()
                    if (casoQuebrado == 1) {
                        btnNextStep2?.text = resources.getString(R.string.siguiente)
                    } else {
                        btnNextStep2?.text = resources.getString(R.string.guardar)
                    }
                }
            } else {
                if (casoQuebrado == 9) {
                    casoQuebrado = 2
                }
                // Any other face hides indicators 3 and 4 and the panel, so step 2 will save
                // directly; casoQuebrado is not reset here, so returning to Mala restores the
                // earlier Si/No answer.
                sviTree?.hide()
                sviFour?.hide()
                btnNextStep2?.text = resources.getString(R.string.guardar)
                llCasoQuebrado?.animationHide()
            }
        }
    }

    /**
     * Makes the step 3 description label, field and character counter visible; the case-load
     * observer calls it while prefilling.
     */
    fun showStep3More() {
        tviDescriptionStep3?.show()
        eteDescriptionStep3?.show()
        tviSizeDescriptionStep3?.show()
    }

    /**
     * Steps back through the form by the visible container: from step 1 it performs the normal
     * back action, and from a later step it shows the previous step and resets both indicators. If
     * no container is visible, nothing happens.
     */
    override fun onBackPressed() {
        if (viewStep1?.isVisible!!) {
            super.onBackPressed()
        } else if (viewStep2?.isVisible!!) {
            sviFirst?.behaviorStep(StepView.STATES.STEP_ACTIVE)
            sviTwo?.behaviorStep(StepView.STATES.STEP_PENDING)
            viewStep1?.show()
            viewStep2?.hide()
        } else if (viewStep3?.isVisible!!) {
            sviTwo?.behaviorStep(StepView.STATES.STEP_ACTIVE)
            sviTree?.behaviorStep(StepView.STATES.STEP_PENDING)
            viewStep2?.show()
            viewStep3?.hide()
        } else if (viewStep4?.isVisible!!) {
            sviTree?.behaviorStep(StepView.STATES.STEP_ACTIVE)
            sviFour?.behaviorStep(StepView.STATES.STEP_PENDING)
            viewStep3?.show()
            viewStep4?.hide()
        }
    }

    /**
     * Replaces the request's ambassador with one whose fields are all empty strings, so a later
     * save carries no earlier ambassador data.
     */
    fun clearStep4(){
        registerOnlyCase.ambassador = RegisterCaseRequest.AmbassadorRequest(
            ambassadorDni = "",
            ambassadorName = "",
            ambassadorEmail = "",
            ambassadorPhone = "",
            typeNetwork = "",
            typeQuery = "",
            typeProduct = ""
        )
    }

    /**
     * Resets the step 3 answers in the request to not broken, no solution, no description and no
     * ambassador channel; the on-screen fields keep their values.
     */
    fun clearStep3(){
        registerOnlyCase.let {
            it.isBrokenCase = false
            it.referenceSolution = ""
            it.solutionDescription = ""
            it.isSendChannelAmbassador = false
        }
    }
}
