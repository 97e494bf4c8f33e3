/*
 * Loads one reservation's detail by id through the calendar view model's use case.
 */
package pe.com.lorletix.movistarcontigo.retornoV3.ViewModel

import pe.com.lorletix.movistarcontigo.entity.retornoV3.ReservationDetail
import pe.com.lorletix.usecase.repository.network.OperationResult

suspend fun RetornoCalendarViewModel.detailReservResult(idreserva: String): OperationResult<ReservationDetail> {
    // The id and the result pass through unchanged.
    return retornoCalendarUseCase.getDetailReserv(idreserva)
}
