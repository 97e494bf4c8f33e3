/*
 * Loads health questions for a country and type through the calendar view model's use case.
 */
package pe.com.lorletix.movistarcontigo.retornoV3.ViewModel

import pe.com.lorletix.movistarcontigo.entity.retornoV3.QuestionsResponse
import pe.com.lorletix.usecase.repository.network.OperationResult

suspend fun RetornoCalendarViewModel.healthQuestionsResult(country: String, all: Boolean, type: String): OperationResult<List<QuestionsResponse>> {
    // The all flag is forwarded unchanged to the use case.
    return retornoCalendarUseCase.getHealthQuestions(country, all, type)
}
