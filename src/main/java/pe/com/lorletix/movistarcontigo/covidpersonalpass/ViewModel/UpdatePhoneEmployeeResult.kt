/*
 * Carries an UpdateEmployeeRequest and, when invoked in a coroutine, hands it to
 * personalPassUseCase.updatePhoneEmployee on the view model, giving back that OperationResult
 * without inspecting or changing it.
 */
package pe.com.lorletix.movistarcontigo.covidpersonalpass.ViewModel

import pe.com.lorletix.movistarcontigo.entity.personalpass.UpdatePhoneEmployee
import pe.com.lorletix.movistarcontigo.entity.request.UpdateEmployeeRequest
import pe.com.lorletix.usecase.repository.network.OperationResult

class UpdatePhoneEmployeeResult(
	private val viewModel: PersonalPassViewModel,
	private val body: UpdateEmployeeRequest
) {
	suspend operator fun invoke(): OperationResult<UpdatePhoneEmployee?> = viewModel.personalPassUseCase.updatePhoneEmployee(body)
}
