/*
 * Sends a date string to the calendar use case's question validation call and returns its result
 * unchanged.
 */
package pe.com.lorletix.movistarcontigo.retornoV3.ViewModel

import pe.com.lorletix.movistarcontigo.entity.retornoV3.GenericReservResponse
import pe.com.lorletix.usecase.repository.network.OperationResult
import pe.com.lorletix.usecase.usecases.RetornoCalendarUseCase

/**
 * Because this is a suspend function, it must be called from a coroutine, and it adds no
 * dispatcher switch or error handling of its own.
 */
suspend fun getValidateQuestionResult(
    retornoCalendarUseCase: RetornoCalendarUseCase,
    rdate: String
): OperationResult<GenericReservResponse> =
    retornoCalendarUseCase.getValidateQuestion(rdate)
