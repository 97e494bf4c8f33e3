/*
 * Loads the chairs for a flat, date and period through the view model's use case.
 */
package pe.com.lorletix.movistarcontigo.retornoV3.ViewModel

import pe.com.lorletix.movistarcontigo.entity.retornoV3.ChairRetorno
import pe.com.lorletix.usecase.repository.network.OperationResult

suspend fun RetornoCalendarViewModel.chairsResult(idflat: String, date: String, period: String): OperationResult<List<ChairRetorno>> {
    // Arguments are forwarded in the same order, with no checks.
    return retornoCalendarUseCase.getChairs(idflat, date, period)
}
