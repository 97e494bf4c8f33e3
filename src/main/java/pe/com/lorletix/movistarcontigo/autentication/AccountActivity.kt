/*
 * Shows the signed-in employee's name, email and document number from the shared preferences file,
 * and signs the employee out. The logout button sends the session token through SecurityViewModel,
 * and a successful answer wipes the stored session and restarts at the login screen. Failures
 * arrive on _onMessageError instead and only show a dialog, so the session stays stored.
 */
package pe.com.lorletix.movistarcontigo.autentication

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import org.koin.androidx.viewmodel.ext.android.viewModel
import pe.com.lorletix.movistarcontigo.R
import pe.com.lorletix.movistarcontigo.autentication.viewmodel.SecurityViewModel
import pe.com.lorletix.movistarcontigo.entity.request.login.LogoutRequest
import pe.com.lorletix.movistarcontigo.util.AppPreferences
import pe.com.lorletix.movistarcontigo.util.BaseActivity
import pe.com.lorletix.usecase.repository.network.NetworkMessage

/** The signed-in employee's data, and the way out of the session. */
class AccountActivity : BaseActivity() {

    private val securityViewModel: SecurityViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_account)
        setupLoadingView(findViewById(R.id.claAccount))
        val prefs = getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
        // Name parts stored with slashes are joined with a dot, so "A/B" shows as "A · B". A
        // missing key shows as empty.
        findViewById<TextView>(R.id.tviAccountName).text = prefs.getString("fullName", "")?.replace("/", " · ")
        findViewById<TextView>(R.id.tviAccountEmail).text = prefs.getString("email", "")
        findViewById<TextView>(R.id.tviAccountDocument).text = prefs.getString("documentNumber", "")
        findViewById<ImageView>(R.id.iviAccountBack).setOnClickListener { onBackPressed() }
        findViewById<Button>(R.id.btnLogout).setOnClickListener {
            showLoadingView()
            securityViewModel.logoutSecurity(
                LogoutRequest(token = AppPreferences.tokenValidateSession, user = prefs.getString("documentNumber", ""))
            )
        }
        // SecurityViewModel posts here only when logout succeeds. Clearing this file also removes
        // the shortName that WelcomeActivity greets with, and the clear-task flags keep Back from
        // reaching this screen again.
        securityViewModel.logoutLiveData.observe(this, Observer {
            hideLoadingView()
            prefs.edit().clear().apply()
            AppPreferences.tokenValidateSession = ""
            AppPreferences.userID = ""
            startActivity(Intent(this, LoginV2Activity::class.java)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
            finish()
        })
        securityViewModel._onMessageError.observe(this, Observer {
            hideLoadingView()
            showErrorDialog((it as NetworkMessage)._body)
        })
    }

    private companion object {
        /**
         * This is the same file name that WelcomeActivity opens, so both screens read one set of
         * employee values.
         */
        const val PREFERENCES = "quallarix.movistar.pe.com.quallarix"
    }
}
