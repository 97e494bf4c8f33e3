/*
 * Shows a summary of a pending place reservation built from values stored in AppPreferences, and
 * sends the reservation once the user confirms it in a dialog. onCreate registers the view-model
 * observers first, then wires the toolbar and confirm button, then fills the summary fields.
 * Confirming calls setGenerateReserve on the view model. Its loading flag drives the overlay, a
 * result on generateReserveOficceLiveData opens the success screen, and an error shows a blocking
 * dialog that leaves the screen. On resume the screen closes itself whenever the
 * updateDashBoardPersnal flag is set.
 */
package pe.com.lorletix.movistarcontigo.covidPersonalPassV2.reservePlace

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.afollestad.materialdialogs.MaterialDialog
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.android.synthetic.main.activity_confirm_reservation.*
import org.koin.androidx.viewmodel.ext.android.viewModel
import pe.com.lorletix.movistarcontigo.R
import pe.com.lorletix.movistarcontigo.covidPersonalPassV2.ViewModel.PersonalPassV2ViewModel
import pe.com.lorletix.movistarcontigo.entity.request.GenerateReservationRequest
import pe.com.lorletix.movistarcontigo.entity.reservePlace.GenerateReservationPlace
import pe.com.lorletix.movistarcontigo.util.AppPreferences
import pe.com.lorletix.movistarcontigo.util.LogUtils
import pe.com.lorletix.movistarcontigo.util.hide
import pe.com.lorletix.movistarcontigo.util.show
import pe.com.lorletix.movistarcontigo.util.showDialogNoCancel
import pe.com.lorletix.usecase.repository.network.NetworkMessage

class ConfirmReservationActivity : AppCompatActivity() {
    /**
     * Holds the latest confirmation dialog from msjConfirm; each call replaces it.
     */
    var dialogSelect: Dialog? = null
    private val TAG = this.javaClass.simpleName

    private val personalPassViewModel: PersonalPassV2ViewModel by viewModel()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_confirm_reservation)
        observerViewModelSetup()
        settingToolbar()
        initUI()
    }

    fun observerViewModelSetup() {
        // Observers are bound to this activity's lifecycle, so they only receive updates while it
        // is started and are removed when it is destroyed.
        personalPassViewModel.isViewLoading().observe(this, onLoadingObserver)
        personalPassViewModel.generateReserveOficceLiveData.observe(this, generateReserveOficceObserver)
        personalPassViewModel._onMessageError.observe(this, onMessageErrorObserver)

    }


    private val onLoadingObserver = Observer<Boolean> {
        if (it) {
            vLoading.show()
            vLoadingAnimation.playAnimation()
        } else {
            vLoading.hide()
            vLoadingAnimation.cancelAnimation()
        }
    }

    /**
     * Each emitted reservation result opens the success screen with fixed title and description
     * extras; this activity is not finished and stays on the back stack.
     */
    private val generateReserveOficceObserver = Observer<GenerateReservationPlace> {
        LogUtils().v(TAG, " generateReserveOficceObserver: $it")
        val intent = Intent(this, SuccessReserverPlaceActivity::class.java)
        intent.putExtra("TITLE", "Tu reserva ha sido realizada")
        intent.putExtra("DESCRIPTION", "Recibirás un correo de confirmación con los pasos a seguir para tu ingreso seguro a la sede.")
        startActivity(intent)
    }

    private fun settingToolbar() {

        toolbar?.setNavigationIcon(R.drawable.ic_back_navigation)
        toolbar?.title = getString(R.string.reservar_sitios)
        toolbar?.setNavigationOnClickListener {
            onBackPressed()
        }


        // The confirm button is wired here rather than in initUI, so tapping it only opens the
        // confirmation dialog and sends nothing by itself.
        btnConfirmReserve.setOnClickListener {
            msjConfirm()
        }
    }

    fun initUI() {
        val inputPattern = "yyyy-MM-dd"
        val outputPattern = "dd/MM/yyyy"
        val inputFormat = SimpleDateFormat(inputPattern)
        val outputFormat = SimpleDateFormat(outputPattern)
        // The summary date is always today, formatted dd/MM/yyyy with the device's default locale
        // and time zone.
        val date = outputFormat.format(Date())

        // Stored dates use yyyy-MM-dd and are shown as dd/MM/yyyy. A value whose start does not
        // match that pattern (a schedule without dates stores "null") is shown empty.
        val dateStart = inputFormat.parse(AppPreferences.reservePlaceDateStart, ParsePosition(0))
        val dateEnd = inputFormat.parse(AppPreferences.reservePlaceDateEnd, ParsePosition(0))
        tviDate.text = date
        tviDays.text = AppPreferences.chosenDays
        // orEmpty turns a failed parse, which returns null, into an empty label rather than the
        // text null.
        tviDaysStart.text = dateStart?.let { outputFormat.format(it) }.orEmpty()
        tviDaysEnd.text = dateEnd?.let { outputFormat.format(it) }.orEmpty()
        tviSede.text = AppPreferences.reservePlaceSede
        tviBlock.text = AppPreferences.reserveBlockSede
        tviFloor.text = AppPreferences.reserveZoneSede

    }

    /**
     * Any error value is cast to NetworkMessage. Only its body is logged, and the user always sees
     * the same generic error text, not the server message.
     */
    private val onMessageErrorObserver = Observer<Any> {
        val message = it as NetworkMessage

        LogUtils().v("BASE ", "onMessageError ${message.body}")
        MaterialDialog(this).show {
            title(R.string.general_oops)
            message(text = context.getString(R.string.general_error_400))
            cancelable(false)
            // The dialog is not cancelable, so OK is the only way out, and it also leaves this
            // screen.
            positiveButton(R.string.general_ok) {
                onBackPressed()
            }
        }
    }

    /**
     * Builds the request only on OK; Cancel just closes the dialog without touching the view
     * model.
     */
    fun msjConfirm() {
        dialogSelect = showDialogNoCancel(R.layout.dialog_confirm_generate) {
            val btnOk: Button = findViewById(R.id.btnOk)
            val btnCancel: Button = findViewById(R.id.btnCancel)
            btnOk.setOnClickListener {
                // The ids are stored as strings and converted with toInt, which throws
                // NumberFormatException for an empty or non-numeric value. This call only starts
                // the request; the outcome arrives through the observers registered in
                // observerViewModelSetup.
                personalPassViewModel.setGenerateReserve(GenerateReservationRequest(AppPreferences.userID.toInt(), AppPreferences.idSchedule.toInt(), AppPreferences.idZones.toInt(), 1))
                // The dialog closes right after sending, and the loading overlay then covers the
                // screen while the request runs.
                dismiss()
            }
            btnCancel.setOnClickListener {
                dismiss()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Returning to this screen with the flag set backs out at once, so the reservation flow
        // unwinds instead of showing a stale summary.
        if (AppPreferences.updateDashBoardPersnal) {
            onBackPressed()
        }
    }
}
