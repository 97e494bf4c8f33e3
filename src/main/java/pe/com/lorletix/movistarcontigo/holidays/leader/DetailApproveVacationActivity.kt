/*
 * Shows one vacation request and lets the leader approve or reject it. onCreate registers
 * observers, reads the VacationRequestSources passed under "DETAIL" and binds it to the layout. It
 * copies the name, employee id, request code and day count into fields, turning nulls into empty
 * text or 0. Either button opens a confirm dialog, and confirming sends a one-item
 * ApproveVacationRequest list with the matching status constant to
 * VacationViewModel.setApproveVacation. On a successful response the screen sets
 * AppPreferences.returnDashBoardVaca and opens SuccessVacationActivity, so the list screen closes
 * itself when it is shown again.
 */
package pe.com.lorletix.movistarcontigo.holidays.leader

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import kotlinx.android.synthetic.main.activity_detail_approve_vacation.*
import kotlinx.android.synthetic.main.dialog_confirm_layout.*
import org.koin.androidx.viewmodel.ext.android.viewModel
import pe.com.lorletix.movistarcontigo.BaseAppCompat
import pe.com.lorletix.movistarcontigo.R
import pe.com.lorletix.movistarcontigo.databinding.ActivityDetailApproveVacationBinding
import pe.com.lorletix.movistarcontigo.entity.request.ApproveVacationRequest
import pe.com.lorletix.movistarcontigo.entity.vacation.VacationRegister
import pe.com.lorletix.movistarcontigo.entity.vacation.VacationRequestSources
import pe.com.lorletix.movistarcontigo.holidays.SuccessVacationActivity
import pe.com.lorletix.movistarcontigo.holidays.viewmodel.VacationViewModel
import pe.com.lorletix.movistarcontigo.util.AppPreferences
import pe.com.lorletix.movistarcontigo.util.Constants
import pe.com.lorletix.movistarcontigo.util.LogUtils
import pe.com.lorletix.movistarcontigo.util.hide
import pe.com.lorletix.movistarcontigo.util.show
import pe.com.lorletix.movistarcontigo.util.showDialog

class DetailApproveVacationActivity : BaseAppCompat() {
    private val TAG = javaClass.simpleName

    private val vacationViewModel by viewModel<VacationViewModel>()
    /**
     * These fields are filled once in onCreate from the intent. They are read later by the dialog
     * text, the request payload and the success bundle.
     */
    var nameEmployee = ""
    var cipEmployee = ""
    var codigosolicitud: Int = 0
    var cantidadDias: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<ActivityDetailApproveVacationBinding>(
            this, R.layout.activity_detail_approve_vacation
        )

        setupViewModel()
        setupToolbar()

        // The cast throws if the "DETAIL" extra is absent, so this screen can only be opened with
        // that extra set, as ApproveVacationActivity does.
        val dataIntent: VacationRequestSources = intent.extras?.getSerializable("DETAIL") as VacationRequestSources
        binding.item = dataIntent
        nameEmployee = dataIntent.nombreApellidoEmpleado ?: ""
        cipEmployee = dataIntent.idEmpleado ?: ""
        codigosolicitud = dataIntent.codigoSolicitud?.toInt() ?: 0
        cantidadDias = dataIntent.cantidadDias ?: 0

        onClickListener()
    }

    fun setupViewModel() {
        vacationViewModel.isViewLoading().observe(this, onLoadingObserver)
        vacationViewModel.getApproveVacationLiveData().observe(this, onApproveVacationLiveData)
        vacationViewModel.onMessageError.observe(this, onMessageErrorObserver)
    }

    private fun setupToolbar() {
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back)
        toolbar.title = "Detalle de solicitud"
        setSupportActionBar(toolbar)
        toolbar?.setNavigationOnClickListener { onBackPressed() }
    }

    /**
     * This fires after setApproveVacation succeeds. The bundle tells SuccessVacationActivity which
     * flow ended (MODULE "APPROVE") and which name, day count, state and message to show.
     */
    private val onApproveVacationLiveData = Observer<VacationRegister> {
        LogUtils().v(TAG, "onApproveVacationLiveData:: $it")
        val data = Bundle()
        data.putString("STATE", it.state)
        data.putString("MESSAGE", it.message)
        data.putString("NAME_EMPLOYEE", nameEmployee)
        data.putInt("DAYS_VACATION", cantidadDias)
        data.putString("MODULE", "APPROVE")
        // The flag is set before leaving so that ApproveVacationActivity.onResume backs out to the
        // screen before it once the user returns.
        AppPreferences.returnDashBoardVaca = true
        nextData(SuccessVacationActivity::class.java, data, false)
    }

    private val onLoadingObserver = Observer<Boolean> { isLoading ->
        if (isLoading) vLoading.show()
        else vLoading.hide()
    }

    private val onMessageErrorObserver = Observer<Any> {
        LogUtils().v(TAG, " onMessageErrorObserver: $it")
        val msj = it.toString().let { message -> if (message.isEmpty()) "404 Not Found" else message }
        snackBarFail(msj, btnReject)
    }

    fun onClickListener() {
        btnApprove.setOnClickListener {
            // Both buttons share showDialogApprove and differ only in the dialog text and the
            // status constant that goes into the request.
            showDialogApprove("Vas a aprobar la solicitud de vacaciones de ${nameEmployee}.", Constants.VACATION_APROBADO)
        }
        btnReject.setOnClickListener {
            showDialogApprove("Vas a rechazar la solicitud de vacaciones de ${nameEmployee}.", Constants.VACATION_RECHAZADO)
        }
    }

    private fun showDialogApprove(textDialog: String, estadoSolicitud: String) {
        this.showDialog(R.layout.dialog_confirm_layout) {
            tviDescriptionDialog.text = textDialog
            listOf(tviDescriptionDialog, btnOk, btnCancel).forEach { it.show() }
            btnOk.setOnClickListener {
                // Each confirm builds a new single-element list with the request code, the chosen
                // status, AppPreferences.cip and the employee's id, in the constructor's order.
                val approveVacationList = mutableListOf<ApproveVacationRequest>()
                approveVacationList.add(
                    ApproveVacationRequest(
                        codigosolicitud,
                        estadoSolicitud,
                        AppPreferences.cip,
                        cipEmployee
                    )
                )
                vacationViewModel.setApproveVacation(approveVacationList)
                // The dialog closes as soon as the request is sent. The outcome arrives later
                // through onApproveVacationLiveData or onMessageErrorObserver.
                dismiss()
            }
            btnCancel.setOnClickListener { dismiss() }
        }
    }
}
