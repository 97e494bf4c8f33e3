/*
 * Loads the employee's vacation day counts and next vacation from the view model, both keyed by
 * the stored cip, and writes each result into its own TextView. Both LiveData are observed with
 * the activity as owner, so updates stop when it is destroyed. An error shows the NetworkMessage's
 * text in place of the data.
 */
package pe.com.lorletix.movistarcontigo.vacations

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import pe.com.lorletix.movistarcontigo.R
import pe.com.lorletix.movistarcontigo.util.AppPreferences
import pe.com.lorletix.movistarcontigo.util.rest.Result
import pe.com.lorletix.movistarcontigo.vacations.viewmodel.VacationViewModel

/** The older vacations screen: the employee's days and the next vacation. */
class VacationsActivity : AppCompatActivity() {

    private lateinit var viewModel: VacationViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_vacations)
        viewModel = ViewModelProvider(this).get(VacationViewModel::class.java)
        val days = findViewById<TextView>(R.id.vacations_tvDias)
        val next = findViewById<TextView>(R.id.vacations_tvProximas)
        viewModel.vacationJoy(AppPreferences.cip).observe(this) {
            // Null counts default to 0 so the format always gets three numbers; for example, 10
            // available, 5 taken and a null pending count show as 10, 5 and 0.
            days.text = when (it) {
                is Result.Success -> getString(R.string.vacations_days, it.data.diasDisponibles ?: 0,
                    it.data.diasGozados ?: 0, it.data.diasPendientes ?: 0)
                is Result.Error -> it.exception.body
            }
        }
        viewModel.vacationJoyInfo(AppPreferences.cip).observe(this) {
            next.text = when (it) {
                is Result.Success -> getString(R.string.vacations_next, it.data.fechaInicio ?: "",
                    it.data.fechaFin ?: "", it.data.cantidadDias ?: 0)
                is Result.Error -> it.exception.body
            }
        }
    }
}
