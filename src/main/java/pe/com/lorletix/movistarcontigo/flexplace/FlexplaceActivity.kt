/*
 * Asks whether the employee wants the flexplace mode. Each button sends its answer through
 * flexPlacePopup and watches the returned LiveData with this activity as owner. The result
 * replaces the message text view: the server's description on success, a fixed retry notice on
 * error.
 */
package pe.com.lorletix.movistarcontigo.flexplace

import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import pe.com.lorletix.movistarcontigo.R
import pe.com.lorletix.movistarcontigo.flexplace.viewmodel.FlexPlaceViewModel
import pe.com.lorletix.movistarcontigo.util.rest.Result

/**
 * Flexplace: asks whether the employee wants to work in the flexplace mode and sends the answer
 * through [FlexPlaceViewModel.flexPlacePopup]; the server's message is shown below the question.
 */
class FlexplaceActivity : AppCompatActivity() {

    /**
     * Set in onCreate before the buttons get their listeners, so answer never sees it
     * uninitialised.
     */
    private lateinit var flexPlaceViewModel: FlexPlaceViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_flexplace)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        toolbar.setNavigationIcon(R.drawable.ic_back_navigation)
        toolbar.title = "Flexplace"
        setSupportActionBar(toolbar)
        // Back arrow behaves like the system back action.
        toolbar.setNavigationOnClickListener { onBackPressed() }
        flexPlaceViewModel = ViewModelProvider(this).get(FlexPlaceViewModel::class.java)
        findViewById<Button>(R.id.btnFlexYes).setOnClickListener { answer(true) }
        findViewById<Button>(R.id.btnFlexNo).setOnClickListener { answer(false) }
    }

    /**
     * Every tap starts a new request and a new observer on the LiveData it returns. Both write the
     * same text view, so the result that arrives last decides the text shown.
     */
    private fun answer(question: Boolean) {
        flexPlaceViewModel.flexPlacePopup(question).observe(this) { result ->
            findViewById<TextView>(R.id.tviFlexMessage).text = when (result) {
                is Result.Success -> result.data.message.description
                is Result.Error -> "No se pudo registrar tu respuesta, intenta de nuevo"
            }
        }
    }
}
