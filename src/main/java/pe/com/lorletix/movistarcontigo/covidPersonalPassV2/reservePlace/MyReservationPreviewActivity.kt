/*
 * Shows a stored place reservation, read from AppPreferences, and lets the user cancel it in two
 * steps. The first tap on the cancel button reveals a reason field and disables the button until
 * the reason is non-blank. The second tap opens a confirmation dialog, and accepting it sends a
 * cancel request through the shared view model. The result comes back only through LiveData
 * observers: success opens a confirmation screen and closes this one, an error shows a blocking
 * dialog that navigates back, and a loading flag toggles an overlay.
 */
package pe.com.lorletix.movistarcontigo.covidPersonalPassV2.reservePlace

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.afollestad.materialdialogs.MaterialDialog
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.android.synthetic.main.activity_my_reservation_preview.*
import org.koin.androidx.viewmodel.ext.android.viewModel
import pe.com.lorletix.movistarcontigo.R
import pe.com.lorletix.movistarcontigo.covidPersonalPassV2.ViewModel.PersonalPassV2ViewModel
import pe.com.lorletix.movistarcontigo.entity.request.CancelReservationRequest
import pe.com.lorletix.movistarcontigo.entity.reservePlace.GenerateReservationPlace
import pe.com.lorletix.movistarcontigo.util.AppPreferences
import pe.com.lorletix.movistarcontigo.util.LogUtils
import pe.com.lorletix.movistarcontigo.util.hide
import pe.com.lorletix.movistarcontigo.util.show
import pe.com.lorletix.movistarcontigo.util.showDialogNoCancel
import pe.com.lorletix.usecase.repository.network.NetworkMessage

class MyReservationPreviewActivity : AppCompatActivity() {

    private val TAG = this.javaClass.simpleName

    private val personalPassViewModel: PersonalPassV2ViewModel by viewModel<PersonalPassV2ViewModel>()

    /**
     * Set by initUI in dd/MM/yyyy form (empty when the stored date does not parse) and read later
     * by the cancel-success observer to build its message.
     */
    private var dateStartString: String = ""
    private var dateEndString: String = ""

    var dialogSelect: Dialog? = null

    /**
     * Starts false, so the first button tap only reveals the reason field; once true, every later
     * tap opens the confirmation dialog instead.
     */
    private var cancelReservation = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_reservation_preview)

        // Runs after setContentView because the observers and listeners touch the synthetic views;
        // the date strings are filled in before any cancel result can arrive, since that needs a
        // user action.
        observerViewModelSetup()
        settingToolbar()
        initUI()

    }

    fun observerViewModelSetup() {
        personalPassViewModel.isViewLoading().observe(this, onLoadingObserver)
        personalPassViewModel.cancelReserveOficceLiveData.observe(this, cancelReserveOficceObserver)
        personalPassViewModel._onMessageError.observe(this, onMessageErrorObserver)
    }

    /**
     * For dates 01/06/2021 and 05/06/2021 the description reads "Has cancelado tu reserva del
     * 01/06/2021 al 05/06/2021."
     */
    private val cancelReserveOficceObserver = Observer<GenerateReservationPlace> { data ->
        LogUtils().v(TAG, " cancelReserveOficceObserver: $data")

        var intentSuccess = Intent(this, SuccessReserverPlaceActivity::class.java)
        intentSuccess.putExtra(
            "TITLE", "Tu reserva ha sido cancelada"
        )
        intentSuccess.putExtra(
            "DESCRIPTION",
            "Has cancelado tu reserva" + " del " + dateStartString + " al " + dateEndString + "."
        )

        startActivity(intentSuccess)

        // Closes this screen so going back from the success screen does not land on the cancelled
        // reservation.
        finish()
    }

    /**
     * true shows the overlay and starts its animation; false hides it and stops the animation.
     */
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
     * Casts each error value to NetworkMessage before reading its body.
     */
    private val onMessageErrorObserver = Observer<Any> {
        val networkMessage = it as NetworkMessage
        LogUtils().v("BASE ", "onMessageError " + networkMessage.body)

        var bodyString = ""
        val materialDialog = MaterialDialog(this).apply {
            title(R.string.general_oops)
            // An empty body falls back to the generic error string.
            bodyString = if (networkMessage.body.isNotEmpty()) {
                networkMessage.body
            } else {
                this.context.getString(R.string.general_error_400)
            }
            message(text = bodyString)
            // The dialog cannot be dismissed without pressing OK, which leaves the screen through
            // onBackPressed.
            cancelable(false)
            positiveButton(R.string.general_ok, click = {
                onBackPressed()
            })
        }
        materialDialog.show()
    }

    private fun settingToolbar() {
        toolbar?.setNavigationIcon(R.drawable.ic_back_navigation)
        toolbar?.setTitle(getString(R.string.reservar_sitios))
        toolbar?.setNavigationOnClickListener {
            onBackPressed()
        }

        btnCancelReservation.setOnClickListener {
            if (cancelReservation) {
                msjConfirm(tetDescriptionCancel.text.toString())
            } else {
                cancelReservation = true

                tilDescriptionCancel.show()
                showSoftKeyboard(tetDescriptionCancel)

                btnCancelReservation.setBackgroundResource(R.drawable.shape_cancel_reservation_off)
                // Stays disabled until the text watcher below sees a non-blank reason, then acts
                // as the continue button.
                btnCancelReservation.isEnabled = false
                btnCancelReservation.text = getString(R.string.continuar)
            }

        }

        tetDescriptionCancel.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Trimming means a reason of only spaces, such as "   ", has length 0 and keeps
                // the button disabled; one visible character enables it.
                if (s!!.trim().length >= 1) {
                    btnCancelReservation.setBackgroundResource(R.drawable.shape_cancel_reservation)
                    btnCancelReservation.isEnabled = true
                } else {
                    btnCancelReservation.setBackgroundResource(R.drawable.shape_cancel_reservation_off)
                    btnCancelReservation.isEnabled = false
                }
            }

        })

    }

    fun initUI() {
        val inputFormat = SimpleDateFormat("yyyy-MM-dd")
        val outputFormat = SimpleDateFormat("dd/MM/yyyy")
        val sdf = SimpleDateFormat("dd/MM/yyyy")
        val currentDate = sdf.format(Date())
        // The stored dates are in yyyy-MM-dd form; one that is not (a schedule without dates
        // stores "null") is shown empty. They are shown reordered as day/month/year.
        val dateStart = inputFormat.parse(AppPreferences.reservePlaceDateStart, ParsePosition(0))
        val dateEnd = inputFormat.parse(AppPreferences.reservePlaceDateEnd, ParsePosition(0))

        dateStartString = dateStart?.let { outputFormat.format(it) }.orEmpty()
        dateEndString = dateEnd?.let { outputFormat.format(it) }.orEmpty()

        // These fields are shown exactly as stored, without reformatting.
        tviDate.setText(AppPreferences.registrationDate)//Fecha de registro
        tviDays.setText(AppPreferences.chosenDays)//Dias elegidos
        tviDaysStart.setText(dateStartString)//Fecha de inicio
        tviDaysEnd.setText(dateEndString)//Fecha de fin
        tviSede.setText(AppPreferences.reservePlaceSede)
        tviBlock.setText(AppPreferences.reserveBlockSede)
        tviFloor.setText(AppPreferences.reserveZoneSede)
    }

    /**
     * Builds the request from the stored user and reservation ids, which are kept as strings and
     * converted with toInt, plus the typed reason.
     */
    fun msjConfirm(descriotionCancel:String) {
        dialogSelect = showDialogNoCancel(R.layout.dialog_cancel_generate) {
            val btnAccept = findViewById<Button>(R.id.btnOk)
            val btnCancel = findViewById<Button>(R.id.btnCancel)

            btnAccept.setOnClickListener {
                personalPassViewModel.setCancelReservation(
                    CancelReservationRequest(
                        AppPreferences.userID.toInt(),
                        0,
                        0,
                        AppPreferences.idReservation.toInt(),
                        2,
                        descriotionCancel
                    )
                )
                // The dialog closes as soon as the request is sent; the outcome arrives later
                // through cancelReserveOficceObserver or onMessageErrorObserver.
                dismiss()
            }

            btnCancel.setOnClickListener {
                dismiss()
            }
        }
    }

    /**
     * Requests focus first so the input method has a focused target before it is asked to show the
     * keyboard.
     */
    fun showSoftKeyboard(view: View) {
        val inputMethodManager =
            getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        view.requestFocus()
        inputMethodManager.showSoftInput(view, 0)
    }

}
