/*
 * Suspends while the view model's personal-pass use case fetches the personal-pass QR access data,
 * whose wrapped value may be null.
 */
package pe.com.lorletix.movistarcontigo.covidpersonalpass.ViewModel

import pe.com.lorletix.movistarcontigo.entity.personalpass.AccessPersonalPass
import pe.com.lorletix.usecase.repository.network.OperationResult

suspend fun loadPersonalPassQr(
    viewModel: PersonalPassViewModel,
): OperationResult<AccessPersonalPass?> = viewModel.personalPassUseCase
    .getPersonalPassQR()
