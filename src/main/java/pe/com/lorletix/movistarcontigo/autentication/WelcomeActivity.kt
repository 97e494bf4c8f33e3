/*
 * Greets the employee by the shortName stored at sign-in, read from the preferences file that
 * AccountActivity also uses, then hands over to the role-based home.
 */
package pe.com.lorletix.movistarcontigo.autentication

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import pe.com.lorletix.movistarcontigo.R
import pe.com.lorletix.movistarcontigo.dashboard.HomeV2RoleActivity

/** Greets the employee who has just signed in, then opens the home. */
class WelcomeActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_welcome)
        val prefs = getSharedPreferences("quallarix.movistar.pe.com.quallarix", Context.MODE_PRIVATE)
        // A missing shortName is formatted into the greeting as an empty string.
        findViewById<TextView>(R.id.tviWelcomeName).text =
            getString(R.string.welcome_greeting, prefs.getString("shortName", ""))
        findViewById<Button>(R.id.btnWelcomeStart).setOnClickListener {
            // The new, cleared task drops the sign-in screens, so Back from the home does not come
            // back here.
            startActivity(Intent(this, HomeV2RoleActivity::class.java)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
            finish()
        }
    }
}
