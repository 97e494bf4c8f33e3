/*
 * Loads a country's configuration through the calendar view model's use case.
 */
package pe.com.lorletix.movistarcontigo.retornoV3.ViewModel

import pe.com.lorletix.movistarcontigo.entity.retornoV3.countrConfig.CountryConfig
import pe.com.lorletix.usecase.repository.network.OperationResult

suspend fun RetornoCalendarViewModel.countryConfigResult(country: String): OperationResult<CountryConfig> {
    // The country string and the result pass through unchanged.
    return retornoCalendarUseCase.getCountryConfig(country)
}
