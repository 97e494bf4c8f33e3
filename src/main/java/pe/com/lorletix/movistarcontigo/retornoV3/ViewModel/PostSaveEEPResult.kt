/*
 * Passes a list of health survey entries to the use case's EEP save call and returns its generic
 * response unchanged.
 */
package pe.com.lorletix.movistarcontigo.retornoV3.ViewModel

import pe.com.lorletix.movistarcontigo.entity.retornoV3.GenericReservResponse
import pe.com.lorletix.movistarcontigo.entity.retornoV3.HealthSurvey
import pe.com.lorletix.usecase.repository.network.OperationResult
import pe.com.lorletix.usecase.usecases.RetornoCalendarUseCase

/**
 * The list is passed on as given, so an empty list reaches the use case without any check here.
 */
suspend fun postSaveEEPResult(
    retornoCalendarUseCase: RetornoCalendarUseCase,
    listHealthSurvey: List<HealthSurvey>
): OperationResult<GenericReservResponse> =
    retornoCalendarUseCase.postSaveEEP(listHealthSurvey)
