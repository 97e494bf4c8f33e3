/*
 * Shows a confirmation screen after a case is registered and returns the user's next choice to the
 * screen that launched it. onCreate inflates the layout and looks up both buttons before attaching
 * their listeners. Each button writes a value under the same extra key into the activity's own
 * intent, returns that intent with RESULT_OK and finishes. Only the history button also sets a
 * flag in AppPreferences.
 */
package pe.com.lorletix.movistarcontigo.alltofield.register

import android.os.Bundle
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import kotlinx.android.synthetic.main.activity_success_register_case.*
import pe.com.lorletix.movistarcontigo.R
import pe.com.lorletix.movistarcontigo.util.AppPreferences
import pe.com.lorletix.movistarcontigo.util.Constants

class SuccessRegisterCaseActivity : AppCompatActivity() {
    var btnVisitHistory: Button?=null
    var btnGoAllField: Button?=null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_success_register_case)
        btnVisitHistory = findViewById(R.id.btnVisitHistory)
        btnGoAllField = findViewById(R.id.btnGoAllField)

        // This must run after setContentView, because the toolbar is read from the inflated
        // layout.
        configurarToolbar()
        onClickListener()
    }

    fun configurarToolbar() {
        toolbar.title = "Registrar mis casos"
        setSupportActionBar(toolbar)
        // setSupportActionBar on the line above is what makes supportActionBar non-null for these
        // two calls.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_back_navigation)
        // The up arrow takes the same path as the system back key, so it leaves without the extra
        // that the buttons add.
        toolbar.setNavigationOnClickListener { onBackPressed() }

    }

    fun onClickListener(){
        btnVisitHistory?.setOnClickListener {
            intent.putExtra(Constants.GO_HISTORYAL_key, Constants.GO_HISTORYAL_value)
            // The flag is set only on this path; the other button leaves it unchanged.
            AppPreferences.showHistoryField = true
            setResult(RESULT_OK, intent)
            finish()
        }

        btnGoAllField?.setOnClickListener {
            // Same key as the history button but value GO_ALL_TOFIELD_value, so the caller tells the
            // two exits apart by value.
            intent.putExtra(Constants.GO_HISTORYAL_key, Constants.GO_ALL_TOFIELD_value)
            setResult(RESULT_OK, intent)
            finish()
        }
    }
}
