/*
 * Checks a verification code for the document number passed in the intent, then logs the user in
 * and opens the welcome screen. onCreate registers observers on SecurityViewModel before any
 * request is sent, then reads the intent extras and wires the buttons and the pin view. A code
 * from the accept button or a filled pin view goes to validateToken. A successful validation saves
 * the employee to shared preferences, subscribes to a messaging topic and calls loginSecurity,
 * whose result opens the welcome screen and stores the session token. Validation errors trigger up
 * to three automatic retries before leaving the screen, and other network errors show a dialog.
 */
package pe.com.lorletix.movistarcontigo.autentication

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.Observer

import com.afollestad.materialdialogs.MaterialDialog
import com.goodiebag.pinview.Pinview
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.messaging.FirebaseMessaging

import org.koin.androidx.viewmodel.ext.android.viewModel

import pe.com.lorletix.movistarcontigo.R
import pe.com.lorletix.movistarcontigo.analitycs.Analitycs
import pe.com.lorletix.movistarcontigo.autentication.viewmodel.SecurityViewModel
import pe.com.lorletix.movistarcontigo.entity.login.Device
import pe.com.lorletix.movistarcontigo.entity.login.GenerateToken
import pe.com.lorletix.movistarcontigo.entity.login.LoginRequest
import pe.com.lorletix.movistarcontigo.entity.login.RelatedParty
import pe.com.lorletix.movistarcontigo.entity.login.ValidateToken
import pe.com.lorletix.movistarcontigo.entity.request.login.RequestGenerateToken
import pe.com.lorletix.movistarcontigo.util.AppPreferences
import pe.com.lorletix.movistarcontigo.util.LogUtils
import pe.com.lorletix.movistarcontigo.util.TranquiParentActivity
import pe.com.lorletix.movistarcontigo.util.hide
import pe.com.lorletix.movistarcontigo.util.show
import pe.com.lorletix.usecase.repository.network.NetworkMessage

/*
In this screen is that user send the Token.
*/
class VerificacionTokenActivity : TranquiParentActivity() {

    private val TAG = this.javaClass.simpleName
    private var progressDialog: MaterialDialog? = null
    /**
     * Counts automatic retries made after validation errors. Together with finishtRetry it limits
     * them to three.
     */
    private var retryValidadToken = 0
    var finishtRetry = false
    private val securityViewModel by viewModel<SecurityViewModel>()

    /**
     * These fields are filled from intent extras in getDataIntent. Missing string extras become ""
     * and a missing accessMain becomes 0.
     */
    private var documentNum: String? = ""
    private var tokenAccess: String? = ""
    private var documentType: String? = ""
    private var accessMain: Int? = 0
    private var countrySelectInput: String? = ""
    private var countrySelectID: String? = ""
    private var tokenTopicAndroid: String? = ""
    private var typeValidate: String? = ""
    var dialogSelect: Dialog? = null

    /**
     * Set only inside the pin view listener, once the messaging token arrives. If the code is sent
     * with the accept button first, the login request carries "".
     */
    private var TOKEN_FIREBASE: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_verificacion)
        // Observers must be registered before the generateToken call below, so that its result
        // reaches onTokenLiveData.
        personalPassViewModel()
        getDataIntent()
        onClickListener()
        configurarPinview()

        // In this mode a code is generated for a fixed user without email delivery.
        // onTokenLiveData then validates that code directly, so the user never types it.
        if (AppPreferences.accountGooglePlay){
            val lytValidarCodigo = findViewById(R.id.verificacion_lytValidarCodigo) as LinearLayout
            show(lytValidarCodigo)
            val requestGenerateToken =
                RequestGenerateToken(sendToEmail = false,
                        user = "99999999",
                        typeValidate = typeValidate)
            securityViewModel.generateToken(requestGenerateToken)
        }

        val dni = findViewById(R.id.verificacion_tvDni) as TextView
        // For example, countrySelectInput "Perú" and documentNum "12345678" give "Enviado a Perú:
        // " on one line and "12345678" on the next.
        dni.text = "Enviado a " + countrySelectInput + ": \n" + documentNum
    }

    fun personalPassViewModel() {
        securityViewModel.tokenLiveData.observe(this, onTokenLiveData)
        securityViewModel.validateTokenLiveData.observe(this, onValidateTokenLiveData)
        securityViewModel.errorValidateTokenLiveData.observe(this, onErrorValidateTokenLiveData)

        securityViewModel.validateLoginLiveData.observe(this, onValidateLoginLiveData)
        securityViewModel._onMessageError.observe(this, onMessageError)
    }

    /**
     * The result depends on the mode. In accountGooglePlay mode the generated code is validated at
     * once. Otherwise it came from the resend link, so the sending layout is hidden and the user
     * is told to check email.
     */
    private val onTokenLiveData = Observer<GenerateToken> {
        LogUtils().v(TAG, "onTokenLiveData $it")

        if (AppPreferences.accountGooglePlay){
            securityViewModel.validateToken(it.token ?: "", documentNum ?: "")
        }else{
            val lytEnviarCodigo: LinearLayout = findViewById(R.id.verificacion_lytEnviarCodigo)
            hide(lytEnviarCodigo)
            mostrarMensaje("Se envío un nuevo código a tu correo corporativo")
        }
    }

    private var nationalID = ""
    private val onValidateTokenLiveData = androidx.lifecycle.Observer<ValidateToken> {
        LogUtils().v(TAG, "onValidateTokenLiveData $it")
        // If relatedParty, legalId or nationalID is null, toString() stores the text "null" here,
        // and that text becomes the login user.
        nationalID = it?.relatedParty?.legalId?.get(0)?.nationalID.toString()

        val lytValidarCodigo: LinearLayout = findViewById(R.id.verificacion_lytValidarCodigo)
        hide(lytValidarCodigo)
        it.relatedParty?.let { it1 -> guardarEmpleadoSharedPreferences(it1, it.id ?: "") }
        // getString with a default never returns null, so after getDataIntent the !! holds.
        FirebaseMessaging.getInstance().subscribeToTopic(tokenTopicAndroid!!)

            Analitycs.logEventoLogin(this)

        // Every device field is fixed except the messaging token. The password is a single space,
        // and the user is the national ID from the validation result.
        val loginRequest = LoginRequest(
                device = Device(
                        type = "",
                        os = "Android",
                        token = TOKEN_FIREBASE,
                        model = "app",
                        version = "3.6.6"),
                password = " ",
                user = nationalID)

        LogUtils().v(TAG, "LoginRequest $loginRequest")
        securityViewModel.loginSecurity(loginRequest)
    }

    /**
     * Trace of the retries: the first and second errors each resend the same code. The third error
     * also resends, sets finishtRetry and leaves the screen at once. Any later error only calls
     * onBackPressed again.
     */
    private val onErrorValidateTokenLiveData = androidx.lifecycle.Observer<String> {
        if (retryValidadToken < 3) {
            retryValidadToken = retryValidadToken + 1
            if (retryValidadToken == 3) {
                finishtRetry = true
            }
            securityViewModel.validateToken(tokenAccess ?: "", documentNum ?: "")
        }
        if (finishtRetry)
            onBackPressed()
    }

    /**
     * Receives the login result from loginSecurity. The session token is saved after navigation
     * starts; finish() does not stop this lambda, so the save still runs.
     */
    private val onValidateLoginLiveData = androidx.lifecycle.Observer<ValidateToken> {
        LogUtils().v(TAG, "onValidateTokenLiveData $it")

        val lytValidarCodigo: LinearLayout = findViewById(R.id.verificacion_lytEnviarCodigo)
        hide(lytValidarCodigo)

        irAPantallaBienvenida()

        AppPreferences.tokenValidateSession = it.token.toString()
    }

    /**
     * The payload is read as a NetworkMessage, and its _body becomes the dialog text. Any open
     * selection dialog is also dismissed.
     */
    private val onMessageError = androidx.lifecycle.Observer<Any> {
        LogUtils().v(TAG, "onMessageError $it")
        val lytValidarCodigo: LinearLayout = findViewById(R.id.verificacion_lytValidarCodigo)
        hide(lytValidarCodigo)
        showErrorDialog((it as NetworkMessage)._body)
        dialogSelect?.dismiss()
    }

    fun onClickListener() {

        val btnAtras = findViewById<ImageView>(R.id.verificacion_btAtras)
        btnAtras.setOnClickListener {
            onBackPressed()
        }

        val tvVolverEnviarCodigo = findViewById<TextView>(R.id.verificacion_tvVolverEnviarCodigo)
        // The resend link always asks for the code by nationalId with email delivery, unlike the
        // request in onCreate, which uses the intent's typeValidate.
        tvVolverEnviarCodigo.setOnClickListener {
            val lytEnviarCodigo: LinearLayout = findViewById(R.id.verificacion_lytEnviarCodigo)
            show(lytEnviarCodigo)
            val requestGenerateToken =
                    RequestGenerateToken(user = documentNum,
                            typeValidate = "nationalId",
                            sendToEmail = true)
            LogUtils().v(TAG, "generateToken ${true}")
            securityViewModel.generateToken(requestGenerateToken)
        }

        val btnAceptar = findViewById<TextView>(R.id.verificacion_btAceptar)
        btnAceptar.setOnClickListener {
            hideSoftKeyboard(this)
            val pinView = findViewById(R.id.verificacion_pinview) as Pinview
            val tokenContent = pinView.value
            // Only exactly five characters are accepted. For example, "1234" shows the warning and
            // sends no request.
            if (!TextUtils.isEmpty(tokenContent) && tokenContent.length == 5) {
                tokenAccess = tokenContent
                securityViewModel.validateToken(tokenAccess ?: "", documentNum ?: "")

                val lytValidarCodigo: LinearLayout = findViewById(R.id.verificacion_lytValidarCodigo)
                show(lytValidarCodigo)
            } else {
                mostrarMensaje("Debe ingresar el código de verificación de 5 dígitos")
            }
        }
    }


    /**
     * The activity must be started with extras, or the !! throws before the screen is usable.
     */
    fun getDataIntent() {
        documentNum = intent.extras!!.getString("documentNumber", "")
        documentType = intent.extras!!.getString("documentType", "")
        tokenTopicAndroid = intent.extras!!.getString("tokenTopicAndroid", "")
        accessMain = intent.extras!!.getInt("accessMain")
        countrySelectInput = intent.extras!!.getString("countrySelectInput", "")
        countrySelectID = intent.extras!!.getString("countrySelectID", "")
        typeValidate = intent.extras!!.getString("typeValidate", "")
    }

    private fun configurarPinview() {
        val pinView = findViewById(R.id.verificacion_pinview) as Pinview
        // Fires when the pin view is complete. It fetches the messaging token first and only then
        // validates the code, so a failed token fetch logs a warning and sends nothing.
        pinView.setPinViewEventListener { _, _ ->
            hideSoftKeyboard(this)
            tokenAccess = pinView.value
            FirebaseMessaging.getInstance().token.addOnCompleteListener(OnCompleteListener { task ->
                if (!task.isSuccessful) {
                    Log.w(TAG, "Fetching FCM registration token failed", task.exception)
                    return@OnCompleteListener
                }

                // Get new FCM registration token
                TOKEN_FIREBASE = task.result as String
                LogUtils().v("$TAG", " TOKEN_FIREBASE: $TOKEN_FIREBASE")
                // This is the same preferences file that guardarEmpleadoSharedPreferences writes
                // to.
                val prefs = this@VerificacionTokenActivity.getSharedPreferences("quallarix.movistar.pe.com.quallarix", Context.MODE_PRIVATE)
                val editor = prefs.edit()
                editor.putString("tokenNotification", TOKEN_FIREBASE)
                // commit() writes synchronously before validation is requested.
                editor.commit()

                securityViewModel.validateToken(tokenAccess ?: "", documentNum ?: "")
                val lytValidarCodigo: LinearLayout = findViewById(R.id.verificacion_lytValidarCodigo)
                show(lytValidarCodigo)
            })
        }
    }

    /**
     * Stores the employee profile from the first legalId entry, together with the values carried
     * in from the intent.
     */
    private fun guardarEmpleadoSharedPreferences(employee: RelatedParty, idUser: String) {
        val prefs = this@VerificacionTokenActivity.getSharedPreferences("quallarix.movistar.pe.com.quallarix", Context.MODE_PRIVATE)
        val editor = prefs.edit()
        val legalEntity = employee.legalId?.get(0)?.legalEntity.toString()
        editor.putString("documentType", documentType)//tipo Doc
        editor.putString("tokenAccess", tokenAccess)
        editor.putString("documentNumber", employee.legalId?.get(0)?.nationalID)
        editor.putString("email", employee.email)
        editor.putString("firstName", employee.name)
        editor.putString("fullName", employee.name)
        // Keeps the part of the name before the first "/". For example, "ANA/PEREZ" gives "ANA",
        // and a name without "/" is kept whole.
        editor.putString("shortName", employee.name?.split("/")?.get(0))
        editor.putString("tokenTopicAndroid", tokenTopicAndroid)
        // accessMain comes from getInt, which returns 0 when the key is missing, so the !! holds.
        editor.putInt("accessMain", accessMain!!)
        editor.putString("countrySelectID", countrySelectID)
        editor.putString("legalEnity", legalEntity)
        editor.putString("idUser", idUser.trim())

        editor.commit()

        // These values are copied into AppPreferences so that later code can use them without
        // reading the preferences file.
        AppPreferences.legalEnityID = legalEntity
        AppPreferences.userID = idUser

        LogUtils().v("$TAG", " legalEnityID: ${AppPreferences.legalEnityID}")
    }

    private fun irAPantallaBienvenida() {
        val i = Intent(this, WelcomeActivity::class.java)
        // Clearing the task means Back from the welcome screen cannot return to this verification
        // screen.
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        startActivity(i)
        finish()
    }

    /**
     * Each call builds a new dialog and replaces the reference kept in the progressDialog field.
     */
    fun showErrorDialog(errorBody: String, title: Int = R.string.general_oops) {
        val progressDialog = MaterialDialog(this)
        progressDialog.title(title)
        progressDialog.message(text = errorBody)
        progressDialog.positiveButton(R.string.general_ok)
        progressDialog.show()
        this.progressDialog = progressDialog
    }
}
