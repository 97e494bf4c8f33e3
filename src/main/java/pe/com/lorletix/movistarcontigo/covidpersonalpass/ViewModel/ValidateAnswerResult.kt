/*
 * Carries a questionnaire request body; invoking it suspends on the view model's
 * personalPassUseCase.validateAnswer and returns the resulting OperationResult, whose payload may
 * be null, without further handling.
 */
package pe.com.lorletix.movistarcontigo.covidpersonalpass.ViewModel

import pe.com.lorletix.movistarcontigo.entity.personalpass.validateAnswer.ValidateAnswer
import pe.com.lorletix.movistarcontigo.entity.request.FormQuestionsPersonalPassRequest
import pe.com.lorletix.usecase.repository.network.OperationResult

class ValidateAnswerResult(
	private val viewModel: PersonalPassViewModel,
	private val body: FormQuestionsPersonalPassRequest
) {
	suspend operator fun invoke(): OperationResult<ValidateAnswer?> = viewModel.personalPassUseCase.validateAnswer(body)
}
