/*
 * Binds a phone string to the view model; invoking it from a coroutine returns
 * personalPassUseCase.setTerms(phone) as is.
 */
package pe.com.lorletix.movistarcontigo.covidpersonalpass.ViewModel

import pe.com.lorletix.movistarcontigo.entity.Base
import pe.com.lorletix.usecase.repository.network.OperationResult

class TermsResult(
	private val viewModel: PersonalPassViewModel,
	private val phone: String
) {
	suspend operator fun invoke(): OperationResult<Base?> = viewModel.personalPassUseCase.setTerms(phone)
}
