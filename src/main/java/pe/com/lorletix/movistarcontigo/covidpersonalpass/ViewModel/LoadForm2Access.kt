/*
 * Suspends while the view model's personal-pass use case fetches the second form page, and returns
 * its OperationResult unchanged.
 */
package pe.com.lorletix.movistarcontigo.covidpersonalpass.ViewModel

import pe.com.lorletix.movistarcontigo.entity.personalpass.form2.DataFormPage2
import pe.com.lorletix.usecase.repository.network.OperationResult

suspend fun loadForm2Access(
    viewModel: PersonalPassViewModel,
): OperationResult<DataFormPage2> = viewModel.personalPassUseCase
    .getForm2PersonalPasss()
