/*
 * Holds the vacation screens' state: balance, requests, registration, report, rescheduling and
 * approvals. Each public call runs inside BaseViewModel's executeLoading and gets an
 * OperationResult from VacationUseCase. post sends a success's data to that call's LiveData and an
 * error's message, or "" when it has none, to _onMessageError. getVacationDetail also posts
 * whether the list came back empty. The JvmName annotations rename property getters so they can
 * sit beside the explicit get methods.
 */
package pe.com.lorletix.movistarcontigo.holidays.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import pe.com.lorletix.movistarcontigo.BaseViewModel
import pe.com.lorletix.movistarcontigo.entity.request.ApproveVacationRequest
import pe.com.lorletix.movistarcontigo.entity.request.ReScheduleVacationRequest
import pe.com.lorletix.movistarcontigo.entity.request.RequestReportVacation
import pe.com.lorletix.movistarcontigo.entity.request.RequestVacationRequest
import pe.com.lorletix.movistarcontigo.entity.vacation.VacationBalance
import pe.com.lorletix.movistarcontigo.entity.vacation.VacationRegister
import pe.com.lorletix.movistarcontigo.entity.vacation.VacationRequestSources
import pe.com.lorletix.usecase.repository.network.OperationResult
import pe.com.lorletix.usecase.usecases.VacationUseCase

/**
 * Vacations: balance, requests, history, rescheduling and the leader's approvals. The screens read
 * each state both as a property (`vacationDetail`) and through its getter (`getVacationDetail()`).
 * An error posts the server's message text ("" when it sent none).
 */
class VacationViewModel(private val vacationUseCase: VacationUseCase) : BaseViewModel() {

    /**
     * Java sees this getter as dashBoardVacationData(), leaving getDashBoardVacation for the
     * loading call.
     */
    @get:JvmName("dashBoardVacationData")
    val dashBoardVacation = MutableLiveData<VacationBalance>()
    /**
     * Renamed because its default getter, getVacationDetail(), would clash with the explicit one
     * below.
     */
    @get:JvmName("vacationDetailData")
    val vacationDetail = MutableLiveData<List<VacationRequestSources>>()
    val vacationRegisterLiveData = MutableLiveData<VacationRegister>()
    val reportVacationLiveData = MutableLiveData<VacationRegister>()
    val reScheduleLiveData = MutableLiveData<VacationRegister>()
    /**
     * Private and writable only here; screens get it read-only through getApproveVacationLiveData.
     */
    private val approveVacationLiveData = MutableLiveData<VacationRegister>()
    private val emptyListForApprove = MutableLiveData<Boolean>()

    @get:JvmName("isViewLoadingLiveData")
    val isViewLoading: LiveData<Boolean> = _isViewLoading

    fun getVacationDetail(): LiveData<List<VacationRequestSources>> = vacationDetail
    fun getApproveVacationLiveData(): LiveData<VacationRegister> = approveVacationLiveData
    /** True when the last request list came back empty. */
    fun isEmptyListForApprove(): LiveData<Boolean> = emptyListForApprove

    /** The balance of [idempleadogoce]; with an empty one, that of each member of [idempleado]'s team. */
    fun getDashBoardVacation(idempleado: String, idempleadogoce: String, fechaproyeccion: String) = executeLoading {
        // Success posts the balance; failure posts only the message, so dashBoardVacation keeps
        // its last value.
        post(vacationUseCase.getVacationBalance(idempleado, idempleadogoce, fechaproyeccion), dashBoardVacation)
    }

    /** The requests between two dates (dd-MM-yyyy), of one state or ("") of any. */
    fun getVacationDetail(idempleado: String, idempleadogoce: String, periododesde: String, periodohasta: String, estado: String) =
        executeLoading {
            when (val result = vacationUseCase.getDetailVacation(idempleado, idempleadogoce, periododesde, periodohasta, estado)) {
                is OperationResult.Success -> {
                    // A missing sources list counts as empty, so observers get an empty list and
                    // the flag true, never null.
                    val list = result.data.sources ?: listOf<VacationRequestSources>()
                    // Derived from the same list that is posted next, so the flag and the list
                    // always describe one response.
                    emptyListForApprove.postValue(list.isEmpty())
                    vacationDetail.postValue(list)
                }
                is OperationResult.Error -> _onMessageError.postValue(result.exception?.message ?: "")
            }
        }

    fun setRegisterVacation(request: RequestVacationRequest) = executeLoading {
        post(vacationUseCase.setRegisterVacation(request), vacationRegisterLiveData)
    }

    fun setReportVacation(request: RequestReportVacation) = executeLoading {
        post(vacationUseCase.setReportVacation(request), reportVacationLiveData)
    }

    fun setApproveVacation(request: List<ApproveVacationRequest>) = executeLoading {
        post(vacationUseCase.setApproveVacation(request), approveVacationLiveData)
    }

    fun setReScheduleVacation(request: List<ReScheduleVacationRequest>) = executeLoading {
        post(vacationUseCase.setReScheduleVacation(request), reScheduleLiveData)
    }

    /**
     * Shared by the calls with one target: data to target on success, otherwise the exception's
     * message or "".
     */
    private fun <T> post(result: OperationResult<T>, target: MutableLiveData<T>) {
        when (result) {
            is OperationResult.Success -> target.postValue(result.data)
            is OperationResult.Error -> _onMessageError.postValue(result.exception?.message ?: "")
        }
    }
}
