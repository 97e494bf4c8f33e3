/*
 * Loads reservation calendar entries for the given from and email values through the view model's
 * use case.
 */
package pe.com.lorletix.movistarcontigo.retornoV3.ViewModel

import pe.com.lorletix.movistarcontigo.entity.retornoV3.userStatus.ReservationCalendar
import pe.com.lorletix.usecase.repository.network.OperationResult

suspend fun RetornoCalendarViewModel.myReservatonsResult(from: String, email: String): OperationResult<List<ReservationCalendar>> {
    // Both arguments are forwarded in the same order.
    return retornoCalendarUseCase.getMyReservatons(from, email)
}
