/*
 * Forwards vacation balance, report, registration, detail, approval and rescheduling calls to one
 * network repository, each as a suspend function that passes its arguments unchanged. Approval and
 * rescheduling take lists, so several requests travel in one call.
 */
package pe.com.lorletix.usecase.usecases

import pe.com.lorletix.movistarcontigo.entity.request.ApproveVacationRequest
import pe.com.lorletix.movistarcontigo.entity.request.ReScheduleVacationRequest
import pe.com.lorletix.movistarcontigo.entity.request.RequestReportVacation
import pe.com.lorletix.movistarcontigo.entity.request.RequestVacationRequest
import pe.com.lorletix.usecase.repository.network.VacationNetworkRepository

class VacationUseCase(
    private val vacationNetworkRepository: VacationNetworkRepository
) {

    /**
     * The three strings keep the repository's parameter order: pic, idempleadogoce, then
     * fechaproyeccion.
     */
    suspend fun getVacationBalance(pic: String, idempleadogoce: String, fechaproyeccion: String) =
        vacationNetworkRepository.getVacationBalance(pic, idempleadogoce, fechaproyeccion)

    suspend fun setReportVacation(request: RequestReportVacation) =
        vacationNetworkRepository.setReportVacation(request)

    suspend fun setRegisterVacation(request: RequestVacationRequest) =
        vacationNetworkRepository.setRegisterVacation(request)

    /**
     * The five String filters are forwarded by position. Swapping periododesde and periodohasta
     * would still compile, because every parameter has the same type.
     */
    suspend fun getDetailVacation(
        idempleado: String,
        idempleadogoce: String,
        periododesde: String,
        periodohasta: String,
        estado: String
    ) =
        vacationNetworkRepository.getDetailVacation(
            idempleado,
            idempleadogoce,
            periododesde,
            periodohasta,
            estado
        )

    /**
     * The list is handed over as given, and an empty list is not checked here.
     */
    suspend fun setApproveVacation(request: List<ApproveVacationRequest>) =
        vacationNetworkRepository.setApproveVacation(request)

    suspend fun setReScheduleVacation(
        request: List<ReScheduleVacationRequest>
    ) =
        vacationNetworkRepository.setReScheduleVacation(request)

}
