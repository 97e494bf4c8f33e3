/*
 * Holds a generate-QR request body and, when invoked from a coroutine, passes it to the view
 * model's personalPassUseCase.setAccessGenerateQR, returning that call's OperationResult
 * unchanged; the use case is read from the view model at call time.
 */
package pe.com.lorletix.movistarcontigo.covidpersonalpass.ViewModel

import pe.com.lorletix.movistarcontigo.entity.personalpass.AccessPersonalPass
import pe.com.lorletix.movistarcontigo.entity.request.GeneratePersonalPassRequest
import pe.com.lorletix.usecase.repository.network.OperationResult

class AccessGenerateQRResult(
	private val viewModel: PersonalPassViewModel,
	private val body: GeneratePersonalPassRequest
) {
	suspend operator fun invoke(): OperationResult<AccessPersonalPass?> = viewModel.personalPassUseCase.setAccessGenerateQR(body)
}
