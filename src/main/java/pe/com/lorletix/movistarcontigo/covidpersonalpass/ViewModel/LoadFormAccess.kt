/*
 * Suspends while the view model's personal-pass use case fetches the personal-pass form, and
 * returns its OperationResult unchanged.
 */
package pe.com.lorletix.movistarcontigo.covidpersonalpass.ViewModel

import pe.com.lorletix.movistarcontigo.entity.personalpass.PersonalPassForm
import pe.com.lorletix.usecase.repository.network.OperationResult

suspend fun loadFormAccess(
    viewModel: PersonalPassViewModel,
): OperationResult<PersonalPassForm> = viewModel.personalPassUseCase
    .getFormPersonalPasss()
