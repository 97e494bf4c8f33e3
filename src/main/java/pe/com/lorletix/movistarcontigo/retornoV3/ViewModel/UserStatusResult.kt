/*
 * Loads the user's status for a country through the calendar view model's use case.
 */
package pe.com.lorletix.movistarcontigo.retornoV3.ViewModel

import pe.com.lorletix.movistarcontigo.entity.retornoV3.userStatus.UserStatus
import pe.com.lorletix.usecase.repository.network.OperationResult

suspend fun RetornoCalendarViewModel.userStatusResult(country: String): OperationResult<UserStatus> {
    // The country and the result pass through unchanged.
    return retornoCalendarUseCase.getUserStatus(country)
}
