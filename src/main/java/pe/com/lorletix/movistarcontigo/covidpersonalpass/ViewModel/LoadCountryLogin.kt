/*
 * Suspends while the view model's personal-pass use case fetches the login country data, and
 * returns its OperationResult unchanged.
 */
package pe.com.lorletix.movistarcontigo.covidpersonalpass.ViewModel

import pe.com.lorletix.movistarcontigo.entity.personalpass.CountryMulti
import pe.com.lorletix.usecase.repository.network.OperationResult

suspend fun loadCountryLogin(viewModel: PersonalPassViewModel): OperationResult<CountryMulti> =
    viewModel.personalPassUseCase
        .getCountryLogin()
