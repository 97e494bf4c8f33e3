/*
 * Shows a fixed layout; it loads no data and adds no behaviour beyond the default activity.
 */
package pe.com.lorletix.movistarcontigo.vacations

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import pe.com.lorletix.movistarcontigo.R

/** What to know before asking for vacations. */
class AboutVacationsActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about_vacations)
    }
}
