/*
 * Submits a new reservation request through the calendar use case and returns its result
 * unchanged.
 */
package pe.com.lorletix.movistarcontigo.retornoV3.ViewModel

import pe.com.lorletix.movistarcontigo.entity.retornoV3.NewReservRequest
import pe.com.lorletix.movistarcontigo.entity.retornoV3.NewReservResponse
import pe.com.lorletix.usecase.repository.network.OperationResult
import pe.com.lorletix.usecase.usecases.RetornoCalendarUseCase

/**
 * Unlike the sibling wrappers, this one returns NewReservResponse rather than
 * GenericReservResponse, so callers read a different payload type.
 */
suspend fun postNewReservResult(
    retornoCalendarUseCase: RetornoCalendarUseCase,
    newReservRequest: NewReservRequest
): OperationResult<NewReservResponse> =
    retornoCalendarUseCase.postNewReserv(newReservRequest)
