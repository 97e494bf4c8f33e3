/*
 * Shows the success screen layout and lets its single button close it.
 */
package pe.com.lorletix.movistarcontigo.vaccine

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import pe.com.lorletix.movistarcontigo.R

class SuccessVaccineActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_success_vaccine)
        val btnGoMyReserves = findViewById<AppCompatButton>(R.id.btnGoMYReserver)
        btnGoMyReserves.setOnClickListener {
            // finish() ends this activity, so the user returns to the screen below it in the back
            // stack instead of a new screen being opened.
            finish()
        }
    }
}
