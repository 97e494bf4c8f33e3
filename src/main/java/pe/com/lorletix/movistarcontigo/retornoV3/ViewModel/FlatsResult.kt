/*
 * Loads the flats of a campus for a date and period through the view model's use case.
 */
package pe.com.lorletix.movistarcontigo.retornoV3.ViewModel

import pe.com.lorletix.movistarcontigo.entity.retornoV3.FlatRetorno
import pe.com.lorletix.usecase.repository.network.OperationResult

suspend fun RetornoCalendarViewModel.flatsResult(idcampus: String, date: String, period: String): OperationResult<List<FlatRetorno>> {
    // Arguments are forwarded in the same order, with no checks.
    return retornoCalendarUseCase.getFlats(idcampus, date, period)
}
