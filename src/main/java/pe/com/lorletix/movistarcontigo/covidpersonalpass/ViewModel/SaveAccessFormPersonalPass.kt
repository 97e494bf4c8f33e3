/*
 * Submits a personal-pass request body through the view model's personal-pass use case and returns
 * the resulting pass information.
 */
package pe.com.lorletix.movistarcontigo.covidpersonalpass.ViewModel

import pe.com.lorletix.movistarcontigo.entity.personalpass.InformationPersonalPass
import pe.com.lorletix.movistarcontigo.entity.request.GeneratePersonalPassRequest
import pe.com.lorletix.usecase.repository.network.OperationResult

/**
 * The body is passed on as given, and the wrapped information may be null.
 */
suspend fun saveAccessFormPersonalPass(
    viewModel: PersonalPassViewModel,
    body: GeneratePersonalPassRequest,
): OperationResult<InformationPersonalPass?> = viewModel.personalPassUseCase.setAccessFormPersonalPass(body)
