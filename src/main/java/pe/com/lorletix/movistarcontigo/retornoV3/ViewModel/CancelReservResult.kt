/*
 * Cancels a reservation by id through the calendar view model's use case.
 */
package pe.com.lorletix.movistarcontigo.retornoV3.ViewModel

import pe.com.lorletix.movistarcontigo.entity.retornoV3.GenericReservResponse
import pe.com.lorletix.usecase.repository.network.OperationResult

suspend fun RetornoCalendarViewModel.cancelReservResult(idreserva: String): OperationResult<GenericReservResponse> {
    // The id and the result pass through unchanged.
    return retornoCalendarUseCase.getCancelReserv(idreserva)
}
