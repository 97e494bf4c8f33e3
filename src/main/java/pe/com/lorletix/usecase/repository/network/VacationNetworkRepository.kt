/*
 * Declares the suspend calls for vacation balance, detail lookup and the register, report, approve
 * and reschedule actions; all four actions return VacationRegister inside OperationResult.
 */
package pe.com.lorletix.usecase.repository.network

import pe.com.lorletix.movistarcontigo.entity.request.ApproveVacationRequest
import pe.com.lorletix.movistarcontigo.entity.request.ReScheduleVacationRequest
import pe.com.lorletix.movistarcontigo.entity.request.RequestReportVacation
import pe.com.lorletix.movistarcontigo.entity.request.RequestVacationRequest
import pe.com.lorletix.movistarcontigo.entity.vacation.VacationBalance
import pe.com.lorletix.movistarcontigo.entity.vacation.VacationRegister
import pe.com.lorletix.movistarcontigo.entity.vacation.VacationRequest

interface VacationNetworkRepository {
    /**
     * Every argument is a String, so the compiler cannot catch these three being passed in the
     * wrong order.
     */
    suspend fun getVacationBalance(idempleado: String, idempleadogoce: String, fechaproyeccion: String): OperationResult<VacationBalance>
    suspend fun getDetailVacation(
        idempleado: String, idempleadogoce:
        String, periododesde: String,
        periodohasta: String, estado: String
    ): OperationResult<VacationRequest>

    suspend fun setRegisterVacation(request: RequestVacationRequest): OperationResult<VacationRegister>
    suspend fun setReportVacation(request: RequestReportVacation): OperationResult<VacationRegister>
    /**
     * Approve and reschedule take lists, so several entries go in one request, while register and
     * report take a single request object.
     */
    suspend fun setApproveVacation(request: List<ApproveVacationRequest>): OperationResult<VacationRegister>
    suspend fun setReScheduleVacation(request: List<ReScheduleVacationRequest>): OperationResult<VacationRegister>
}
