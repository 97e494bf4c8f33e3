/*
 * Runs a two-step login screen: the user picks a country from a dialog filled by a locations
 * request, then enters a national ID or corporate email to request a token. Picking a country
 * fills the countrySelect fields, which later choose the hint texts, the validation rule, the
 * typeValidate sent to the server and the extras passed on. The login tap calls
 * securityViewModel.generateToken; the token observer stores the code and token and requests terms
 * data, and the terms observer shows a dialog whose accept button opens VerificacionTokenActivity.
 * Observers are registered in onCreate, and both view models report failures through the shared
 * onMessageError observer.
 */
package pe.com.lorletix.movistarcontigo.autentication

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.snackbar.Snackbar

import kotlinx.android.synthetic.main.activity_login_v2.*

import org.koin.androidx.viewmodel.ext.android.viewModel

import pe.com.lorletix.movistarcontigo.R
import pe.com.lorletix.movistarcontigo.alltofield.register.adapter.SelectDialogAdapter
import pe.com.lorletix.movistarcontigo.autentication.viewmodel.AutenticationViewModel
import pe.com.lorletix.movistarcontigo.autentication.viewmodel.SecurityViewModel
import pe.com.lorletix.movistarcontigo.components.aboutInformation.BulletComponentCustomView
import pe.com.lorletix.movistarcontigo.covidPersonalPassV2.ViewModel.PersonalPassV2ViewModel
import pe.com.lorletix.movistarcontigo.covidpersonalpass.ViewModel.PersonalPassViewModel
import pe.com.lorletix.movistarcontigo.entity.AboutInformation
import pe.com.lorletix.movistarcontigo.entity.GenericClass
import pe.com.lorletix.movistarcontigo.entity.login.GenerateToken
import pe.com.lorletix.movistarcontigo.entity.personalPassV2.LocationSede
import pe.com.lorletix.movistarcontigo.entity.personalpass.AboutInformationData
import pe.com.lorletix.movistarcontigo.entity.personalpass.Legals
import pe.com.lorletix.movistarcontigo.entity.personalpass.LoginType
import pe.com.lorletix.movistarcontigo.entity.request.login.RequestGenerateToken
import pe.com.lorletix.movistarcontigo.util.AppPreferences
import pe.com.lorletix.movistarcontigo.util.BaseActivity
import pe.com.lorletix.movistarcontigo.util.GlideApp
import pe.com.lorletix.movistarcontigo.util.LogUtils
import pe.com.lorletix.movistarcontigo.util.hide
import pe.com.lorletix.movistarcontigo.util.show
import pe.com.lorletix.movistarcontigo.util.showDialog
import pe.com.lorletix.movistarcontigo.util.rest.Result
import pe.com.lorletix.usecase.repository.network.NetworkMessage

class LoginV2Activity : BaseActivity() {
    private val TAG = javaClass.simpleName
    /**
     * Obtained with ViewModelProvider in onCreate, unlike the three Koin-injected view models
     * below, so it stays null until onCreate runs.
     */
    private var viewModel: AutenticationViewModel? = null
    private val personalPassViewModel: PersonalPassViewModel by viewModel()
    private val personalPassV2ViewModel: PersonalPassV2ViewModel by viewModel()
    private val securityViewModel: SecurityViewModel by viewModel()

    /**
     * Raw country list from the last countries response; convertCountryToGeneric reads it and
     * rebuilds countryList from it.
     */
    private var listCountries: List<LocationSede>? = ArrayList()

    /**
     * Display name of the chosen country. It is compared with "Perú" to choose between DNI and
     * email input, hints and validation.
     */
    var countrySelect = ""
    /**
     * Comes from GenericClass.id via toString, so a country with a null id gives the text "null".
     * It is sent both as the country and as the documentType extra.
     */
    var countrySelectID = ""
    var countrySelectImg = ""
    /**
     * Login type name of the chosen country; a null loginType becomes the text "null" through
     * toString.
     */
    var countrySelectInput = ""
    var tokenTopicAndroid = ""
    var typeValidate = ""

    /**
     * False while the country-selection panel is shown; the first button tap sets it and swaps to
     * the document-input panel.
     */
    var loginStep2 = false
    /**
     * Starts at 1 and is overwritten by the terms-data response, which defaults it to 0, before it
     * is sent as an extra.
     */
    var accessMain : Int = 1
    var idLegalEntity: String = "0"
    var nameLegalEntity : String = ""
    var changeCountry = false
    var eteEmail_: EditText? = null
    var iviCountry_: ImageView? = null
    var tviCorreohint_: TextView? = null
    var login_btIngresar_country_: Button? = null
    var countryList: MutableList<GenericClass>? = ArrayList()
    var LegalsList: MutableList<GenericClass>? = ArrayList()
    private var retryCountry = 0
    /**
     * True while the country dialog is open, so a countries response that arrives later also
     * refreshes the open dialog's adapter.
     */
    var dialogCountry = false
    /**
     * Set when the country dialog is opened from the second panel, so a pick there also recolors
     * the field and refreshes the hints.
     */
    var colorBlue = false
    var selectCountryPeru = false
    /**
     * Shared by both selection dialogs; each dialog replaces listData and onSelect, so the last
     * dialog opened owns the callbacks.
     */
    var selectDialogAdapter: SelectDialogAdapter = SelectDialogAdapter()
    var aboutInformation: List<AboutInformation>? = ArrayList()
    var tviCompanyValue_: TextView? = null
    var vLoadingdialog: ProgressBar? = null
    var dialogSelect: Dialog? = null
    /**
     * Views that the click listeners reach through synthetic properties exist only after
     * setContentView. Observers are attached here, before any click can start a request.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login_v2)

        viewModel = ViewModelProvider(this).get(AutenticationViewModel::class.java)
        setOnClickListener()
        personalPassViewModel()
        val claContentLogin = findViewById<ConstraintLayout>(R.id.claContentLogin)
        setupLoadingView(claContentLogin)

        login_btIngresar_country_ = findViewById(R.id.login_btIngresar_country)
        iviCountry_ = findViewById(R.id.iviCountry)
        tviCorreohint_ = findViewById(R.id.tviCorreohint)
        eteEmail_ = findViewById(R.id.eteEmail)
    }

    /*Metodo para inicializar viewModel y observar la data */
    fun personalPassViewModel(){
        personalPassV2ViewModel.countriesLiveData.observe(this, onCountriesLiveData)
        personalPassViewModel.legalEntityLiveData.observe(this,onLegalEntityLiveData)
        personalPassViewModel.legalEntityGooglePlayLiveData.observe(this, onLegalEntityGooglePlayLiveData)
        personalPassViewModel._onMessageError.observe(this,onMessageError)
        personalPassViewModel.informationLiveData.observe(this, onInformationLiveData)

        securityViewModel.tokenLiveData.observe(this,onTokenLiveData)
        securityViewModel._onMessageError.observe(this,onMessageError)
    }

    /**
     * Rebuilds countryList from listCountries and keeps only entries whose status is "active".
     * Example: father " 12 " and value2 "1" give id 12 and LoginType(1, value3). A father or
     * value2 that does not parse as an integer makes toInt throw. If the country dialog is open,
     * the new list is also pushed into its adapter.
     */
    private fun convertCountryToGeneric() {
        countryList?.clear()
        listCountries!!.forEach {
            if(it.status == "active"){
                // Read inside the loop, so a null countryList skips each entry instead of failing.
                val countryList = countryList ?: return@forEach
                countryList.add(
                    GenericClass(
                        id = it.father?.trim()?.toInt(),
                        name = it.description,
                        alwaysSave =  it.value1,
                        loginType = LoginType(it.value2?.trim()?.toInt(), it.value3)
                    )
                )
            }
        }
        if (dialogCountry){
            selectDialogAdapter.listData = countryList ?: ArrayList()
        }

    }

    /**
     * Appends to LegalsList without clearing it. The list is emptied only when a country is
     * picked, so repeated calls without a new pick accumulate duplicates.
     */
    private fun convertLegalstoGeneric(legals :List<Legals>) {
        legals.forEach {
            val LegalsList = LegalsList ?: return@forEach
            LegalsList.add(
                GenericClass(
                    id = it.id?.toInt(),
                    name = it.name
                )
            )
        }
    }

    /**
     * Opens the country picker over listItem. An empty list shows the vLoadingPop spinner until
     * the adapter's clear callback hides it. A pick stores name, id, image URL and login type,
     * clears LegalsList and enables the login button. It also paints the chosen text blue and
     * refreshes hints when opened from the second panel, and black otherwise.
     */
    fun showDialogReturnValue(tviValue: TextView, listItem: List<GenericClass>  = ArrayList()) {

        dialogSelect = this.showDialog(R.layout.dialog_spinner_layout) {

            dialogCountry = true
            val iviClose: ImageView
            val rviReferenceProduct: RecyclerView
            iviClose = this.findViewById(R.id.iviClosed)
            rviReferenceProduct = this.findViewById(R.id.rviReferenceProduct)
            vLoadingdialog = this.findViewById(R.id.vLoadingdialog)


            if (listItem.isEmpty()){
                this.findViewById<ProgressBar>(R.id.vLoadingPop)?.show()
            }

            rviReferenceProduct.adapter = selectDialogAdapter
            selectDialogAdapter.listData = listItem
            selectDialogAdapter.onSelect = {

                countrySelect = it.name.toString()
                countrySelectID = it.id.toString()
                countrySelectImg = it.url.toString()
                countrySelectInput = it.loginType?.name.toString()
                LegalsList?.clear()

                tviCompanyValue_?.setTextColor(
                    ContextCompat.getColor(
                        this.context,
                        R.color.colorBlack
                    )
                )
                login_btIngresar_country_?.setBackgroundResource(R.drawable.boton_vacaciones_verde)
                login_btIngresar_country_?.isEnabled = true

                tviValue.text = it.name

                if (colorBlue) {
                    colorBlue = false
                    tviValue.setTextColor(
                        ContextCompat.getColor(
                            this.context,
                            R.color.colorPrimary
                        )
                    )
                    // Updates the country label, flag and input hint to match the new pick on the
                    // second panel.
                    validateEteDNIoCorreo()

                } else {
                    tviValue.setTextColor(
                        ContextCompat.getColor(
                            this.context,
                            R.color.colorBlack
                        )
                    )
                }

                dialogCountry = false
                this.dismiss()

            }
            selectDialogAdapter.clear = {
                this.findViewById<ProgressBar>(R.id.vLoadingPop)?.hide()
            }

            // Closing without a pick also clears dialogCountry, so later country responses no
            // longer touch the adapter.
            iviClose.setOnClickListener {
                dialogCountry = false
                this.dismiss()
            }
        }
    }

    /**
     * Same picker layout used for legal entities. A pick stores only the name in nameLegalEntity
     * and enables the login button; dialogCountry is left unchanged.
     */
    fun showDialogLegalEntity(tviValue: TextView, listItem: List<GenericClass>  = ArrayList()) {

        dialogSelect = this.showDialog(R.layout.dialog_spinner_layout) {

            val iviClose: ImageView = this.findViewById(R.id.iviClosed)
            val rviReferenceProduct: RecyclerView = this.findViewById(R.id.rviReferenceProduct)
            vLoadingdialog = this.findViewById(R.id.vLoadingdialog)
            rviReferenceProduct.adapter = selectDialogAdapter
            selectDialogAdapter.listData = listItem
            selectDialogAdapter.onSelect = {

                nameLegalEntity = it.name ?: ""
                tviValue.text = it.name

                tviValue.setTextColor(ContextCompat.getColor(this.context, R.color.colorBlack))
                login_btIngresar_country_?.setBackgroundResource(R.drawable.boton_vacaciones_verde)
                login_btIngresar_country_?.isEnabled = true

                this.dismiss()

            }

            iviClose.setOnClickListener {
                this.dismiss()
            }
        }
    }

    fun setOnClickListener(){

        // Clears the list and requests countries, then opens the dialog at once with the now-empty
        // list. The spinner shows until onCountriesLiveData fills the adapter.
        tviCountry.setOnClickListener {
            countryList?.clear()
            personalPassV2ViewModel.getLocationSede("COUNTRY", "")
            tviCountry?.let { it1 -> countryList?.let { it2 -> showDialogReturnValue(it1, it2) } }
        }

        login_btIngresar_country.setOnClickListener {

            // On the second panel the input is trimmed of control characters and spaces, then
            // checked for emptiness, DNI length and connectivity. iniciarSesion repeats these
            // checks before sending.
            if (loginStep2){

                val documentNumber = eteEmail!!.text.toString().trim { it <= ' ' }
                if (!TextUtils.isEmpty(documentNumber) && documentoEsValido(documentNumber)) {

                    if(isConnected()){
                        val msg = resources.getString(R.string.title_login_validating)

                        showLoadingView(msg)
                        iniciarSesion()

                    }else{
                        Toast.makeText(this,"No hay conexion a internet", Toast.LENGTH_SHORT).show()
                    }
                }


            }else{
                // The first tap only switches panels; no request is made until the next tap.
                loginStep2 = true
                claSelectCountryy.hide()
                claLoginMultiSociety.show()
                validateEteDNIoCorreo()
            }

        }

        tviCountriMulti.setOnClickListener{
            colorBlue = true
            tviCountriMulti?.let { it1 -> countryList?.let { it2 -> showDialogReturnValue(it1, it2) } }
        }

    }

    /**
     * Copies the chosen country into the second panel and loads its flag image with a placeholder
     * and an error image. It then sets the hint for DNI when the country is "Perú" and for
     * corporate email otherwise.
     */
    fun validateEteDNIoCorreo(){

        tviCountriMulti.text = countrySelect

        iviCountry_?.let {
            GlideApp.with(this)
                .load(countrySelectImg)
                .placeholder(R.drawable.placeholder_imagen)
                .error(R.drawable.ic_image)
                .into(it)
        }

        if (countrySelect == "Perú") {
            tviCorreohint_?.text = resources.getString(R.string.texto_input_dni)
            eteEmail_?.setHint(resources.getString(R.string.login_hint_input))

        }else{
            tviCorreohint_?.text = resources.getString(R.string.texto_input_correo)
            eteEmail_?.setHint(resources.getString(R.string.ete_correo_hint_input))
        }



    }

    //Login: ingreso de DNI o correo corporativo
    var documentNum : String = ""
    /**
     * Reads the input into documentNum and sets typeValidate to "nationalId" for "Perú" or "email"
     * otherwise; doLoginV2 sends typeValidate in the request. When the accountGooglePlay
     * preference is set, a fixed number is sent instead of the typed one, while documentNum keeps
     * the typed value for the extras. Empty input only shows a toast worded for the chosen
     * country.
     */
    private fun iniciarSesion() {

        if (countrySelect == "Perú") {

            documentNum = eteEmail!!.text.toString().trim { it <= ' ' }
            typeValidate = "nationalId"

        } else {


            documentNum = eteEmail!!.text.toString().trim { it <= ' ' }
            typeValidate = "email"

        }
        if (!TextUtils.isEmpty(documentNum)) {

            if (documentoEsValido(documentNum)) {
                if (isConnected()) {
                    if (AppPreferences.accountGooglePlay) {
                        doLoginV2("99999999")
                    } else {
                        doLoginV2(documentNum)
                    }
                } else {
                    Toast.makeText(this,"No hay conexion a internet", Toast.LENGTH_SHORT).show()
                }

            }

        } else {
            if (countrySelect == "Perú"){
                Toast.makeText(this,"Debe ingresar su DNI", Toast.LENGTH_SHORT).show()
            }else{
                Toast.makeText(this,"Debe ingresar correo corporativo", Toast.LENGTH_SHORT).show()
            }

        }
    }

    /**
     * Only "Perú" is checked: lengths 8 and 9 pass, and any other length shows an error dialog and
     * returns false. Example: "1234567" has length 7 and fails. Any other country always passes,
     * so email text is not checked here.
     */
    private fun documentoEsValido(documentNumber: String) : Boolean {
        if (countrySelect == "Perú" && ((documentNumber.length != 8) && (documentNumber.length != 9))) {
            showErrorDialog(
                "Debe ingresar un número de DNI (8 dígitos) o C.E. (9 dígitos) válido."
            )
            return false
        }
        return true
    }

    /**
     * Each call observes a fresh LiveData from generateTokenOTP. On success it uses topicAndroid,
     * or "topic_default" when that is empty, and opens VerificacionTokenActivity with the document
     * data. Any result that is not Result.Success is cast to Result.Error and its body is toasted.
     */
    private fun doLogin(documentType: String, documentNumber: String) {
        hideSoftKeyboard(this)

        val msg = resources.getString(R.string.title_login_validating)

        showLoadingView(msg)

        viewModel!!.generateTokenOTP(documentType, documentNumber)
            .observe(this) {

                hideLoadingView()
                if (it is Result.Success) {

                    val success = it as Result.Success
                    val token = success.data.token
                    accessMain = success.data.accessMain

                    tokenTopicAndroid = if (success.data.topicAndroid.isNotEmpty()){
                        success.data.topicAndroid
                    }else{
                        "topic_default"
                    }
                    val intent = Intent(this, VerificacionTokenActivity::class.java)
                    intent.putExtra("token", token.code)
                    intent.putExtra("documentType", documentType)
                    intent.putExtra("documentNumber", documentNumber)
                    intent.putExtra("typeValidate",typeValidate)
                    intent.putExtra("tokenTopicAndroid",tokenTopicAndroid)
                    intent.putExtra("accessMain",accessMain)
                    intent.putExtra("countrySelectInput", countrySelectInput)
                    intent.putExtra("countrySelectID", countrySelectID)
                    eteEmail_!!.setText("")
                    startActivity(intent)
                } else {

                    val error = it as Result.Error
                    val errorMessage = error.exception.body
                    Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show()

                }

            }
    }

    /**
     * The request carries stagingProd, which is always true, plus typeValidate and the number.
     * There is no return value: the answer arrives through tokenLiveData or the error LiveData
     * observed in personalPassViewModel.
     */
    fun doLoginV2(documentNumber: String) {
        hideSoftKeyboard(this)
        val msg = resources.getString(R.string.title_login_validating)
        showLoadingView(msg)

        val stagingProd = true
        val token = RequestGenerateToken(stagingProd,typeValidate,documentNumber)
        LogUtils().v(TAG, "generateToken $stagingProd")

        securityViewModel.generateToken(token)
    }

    /**
     * Reads codeToken, documentNum and typeValidate set earlier in the flow, so it is only
     * meaningful after onTokenLiveData has run. countrySelectID fills both documentType and
     * countrySelectID. The input is cleared before the activity starts.
     */
    fun goToVerificationToken(token: String) {
        val intent = Intent(this, VerificacionTokenActivity::class.java)
        intent.putExtra("token", token)
        intent.putExtra("documentType", countrySelectID)
        intent.putExtra("documentNumber", documentNum)
        intent.putExtra("typeValidate",typeValidate)
        intent.putExtra("tokenTopicAndroid",tokenTopicAndroid)
        intent.putExtra("accessMain",accessMain)
        intent.putExtra("countrySelectInput", countrySelectInput)
        intent.putExtra("countrySelectID", countrySelectID)
        eteEmail_!!.setText("")
        startActivity(intent)
    }

    /* Observer donde los datos son observados tras una peticion con exito a una api*/
    private val onCountriesLiveData = Observer<List<LocationSede>>{
        LogUtils().v(TAG, "Countris $it")
        // Replaces the stored list, then rebuilds countryList so an open country dialog shows the
        // new entries.
        listCountries = it

        convertCountryToGeneric()

    }

    /**
     * Stores the terms bullets, topic and access flag, then shows the terms dialog. topicAndroid
     * falls back to "develop_android" when it is null or empty, and accessMain falls back to 0.
     * Only the accept button continues to the verification screen with codeToken; declining just
     * closes the dialog.
     */
    private val onInformationLiveData = Observer<AboutInformationData>{
        LogUtils().v(TAG, " onInformationLiveData: $it")
        hideLoadingView()
        aboutInformation = it.aboutInformation
        tokenTopicAndroid = if (it.topicAndroid?.isNotEmpty() == true){
            it.topicAndroid ?: ""
        }else{
            "develop_android"
        }
        accessMain = it.accessMain ?: 0
        this.showDialog(R.layout.layout_terms_dialog) {
            val btnAcceptTerms = this.findViewById<Button>(R.id.btnAcceptTerms)
            val btnDeclineTerms = this.findViewById<Button>(R.id.btnDeclineTerms)
            val bulletComponent = this.findViewById<BulletComponentCustomView>(R.id.bulletComponent)
            aboutInformation?.let {dataDate->
                bulletComponent.init(dataDate,this@LoginV2Activity)
            }

            btnAcceptTerms.setOnClickListener {
                this.dismiss()
                goToVerificationToken(codeToken)
            }
            btnDeclineTerms.setOnClickListener {
                this.dismiss()
            }
            hideLoadingView()
        }
    }

    /* Observer donde el legalEntity es obtenido para reutilizarlo en otras peticiones*/
    var legalEntity = ""
    /**
     * Requests the login terms data for the chosen country, using the received legal entity value
     * as the last argument.
     */
    private val onLegalEntityLiveData = Observer<String>{
        LogUtils().v(TAG, "onLegalEntityLiveData: $it")
        personalPassViewModel.getAboutInformationData(countrySelectID,"login","termsCondition",it)

    }

    /* Observer donde el legalEntity de Google Play es obtenido para reutilizarlo en otras peticiones*/
    private val onLegalEntityGooglePlayLiveData = Observer<String>{
        LogUtils().v(TAG, "onLegalEntityLiveData: $it")
        personalPassViewModel.getAboutInformationData(countrySelectID,"login","termsCondition",it)

    }

    /* Reintenta la peticion de paises hasta 3 veces cuando el servicio responde "69" */
    private val onCountryMultiRetryLiveData = Observer<String>{

        // Each matching response re-requests the country login while retryCountry is below 3.
        // Example: four matching responses call getCountryLogin with 0, 1 and 2, then the fourth
        // resets the counter to 0, closes the dialog and shows an error.
        if (it == "69"){
            if (retryCountry < 3){
                personalPassViewModel.getCountryLogin(retryCountry)
                retryCountry ++
            }else  if (retryCountry == 3) {
                retryCountry = 0
                hideLoadingView()
                dialogSelect?.dismiss()
                showErrorDialog(getResources().getString(R.string.general_error_400_2))
            }
        }

    }


    /**
     * Shared by both view models' error LiveData. The value is cast to NetworkMessage, so any
     * other type throws. Closing dialogSelect keeps a picker from being left open with its spinner
     * running.
     */
    private val onMessageError = Observer<Any> {
        LogUtils().v(TAG, "onMessageError $it")
        hideLoadingView()
        val message = it as NetworkMessage
        showErrorDialog(message._body)

        dialogSelect?.dismiss()

    }
    var codeToken = ""
    /**
     * The response's code is kept as legalEntity and its token as codeToken; the terms dialog's
     * accept button later reads codeToken. The loading view is hidden and reopened without a
     * message while the terms request runs.
     */
    private val onTokenLiveData = Observer<GenerateToken>{
        LogUtils().v(TAG, "onTokenLiveData $it")
        hideLoadingView()

        legalEntity = it.code.toString()
        codeToken = it.token.toString()
        showLoadingView()
        personalPassViewModel.getAboutInformationData(countrySelectID,"login","termsCondition",legalEntity)

    }

    /**
     * Shows a fixed error string instead of the server body, and closes any open selection dialog.
     */
    private val onMessageErrorSecurity = Observer<Any> {
        LogUtils().v(TAG, "onMessageError $it")
        hideLoadingView()
        it as NetworkMessage
        showErrorDialog(getString(R.string.general_error_400))
        dialogSelect?.dismiss()
    }

    /**
     * The snackbar showing the captured path appears only if the root layout is found. The
     * confirmation dialog is shown in either case.
     */
    override fun onScreenCaptured(path: String) {
        val rootView = findViewById<ConstraintLayout>(R.id.claContentLogin)
        if (rootView != null) {
            val snackbar = Snackbar.make(rootView, path, Snackbar.LENGTH_LONG)
            val snackbarView = snackbar.view
            snackbar.setBackgroundTint(
                ContextCompat.getColor(
                    rootView.context,
                    R.color.colorPrimaryDark
                )
            )
            val textView = snackbarView.findViewById(R.id.snackbar_text) as TextView
            textView.setTextColor(
                ContextCompat.getColor(
                    rootView.context,
                    R.color.colorWhite
                )
            )
            snackbar.show()
        }

        showDialog(R.layout.dialog_img_ok){

            this.findViewById<AppCompatButton>(R.id.btnOk).setOnClickListener {
                this.dismiss()
            }

        }

    }

    /**
     * Unlike onScreenCaptured, nothing is shown when the root layout is missing.
     */
    override fun onScreenCapturedWithDeniedPermission() {
        // Warn the user that READ_EXTERNAL_STORAGE permission is needed for screenshot detection
        val rootView = findViewById<ConstraintLayout>(R.id.claContentLogin)
        if (rootView != null) {
            val grantReadExternalStoragePermission = resources.getString(R.string.please_grant_read_external_storage_permission_for_screenshot_detection)
            val snackbar = Snackbar.make(rootView, grantReadExternalStoragePermission, Snackbar.LENGTH_LONG)
            val snackbarView = snackbar.view
            snackbar.setBackgroundTint(
                ContextCompat.getColor(
                    rootView.context,
                    R.color.colorPrimaryDark
                )
            )
            val textView = snackbarView.findViewById(R.id.snackbar_text) as TextView
            textView.setTextColor(
                ContextCompat.getColor(
                    rootView.context,
                    R.color.colorWhite
                )
            )
            snackbar.show()
        }
    }

}
