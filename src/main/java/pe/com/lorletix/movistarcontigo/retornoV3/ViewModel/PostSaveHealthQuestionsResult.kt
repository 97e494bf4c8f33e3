/*
 * Passes a list of health survey entries to the use case's health-question save call and returns
 * its generic response unchanged.
 */
package pe.com.lorletix.movistarcontigo.retornoV3.ViewModel

import pe.com.lorletix.movistarcontigo.entity.retornoV3.GenericReservResponse
import pe.com.lorletix.movistarcontigo.entity.retornoV3.HealthSurvey
import pe.com.lorletix.usecase.repository.network.OperationResult
import pe.com.lorletix.usecase.usecases.RetornoCalendarUseCase

/**
 * It takes the same parameter type as postSaveEEPResult, and only the use case method it calls is
 * different.
 */
suspend fun postSaveHealthQuestionsResult(
    retornoCalendarUseCase: RetornoCalendarUseCase,
    listHealthSurvey: List<HealthSurvey>
): OperationResult<GenericReservResponse> =
    retornoCalendarUseCase.postSaveHealthQuestions(listHealthSurvey)
