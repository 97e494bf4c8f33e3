/*
 * Sends a site activation request for one reservation through the calendar use case and returns
 * its generic response as is.
 */
package pe.com.lorletix.movistarcontigo.retornoV3.ViewModel

import pe.com.lorletix.movistarcontigo.entity.retornoV3.ActiveSiteRequest
import pe.com.lorletix.movistarcontigo.entity.retornoV3.GenericReservResponse
import pe.com.lorletix.usecase.repository.network.OperationResult
import pe.com.lorletix.usecase.usecases.RetornoCalendarUseCase

/**
 * Both arguments are passed through in the same order, and nothing here checks them or catches
 * what the use case throws.
 */
suspend fun postActivateSiteResult(
    retornoCalendarUseCase: RetornoCalendarUseCase,
    idReserva: String,
    activeSiteRequest: ActiveSiteRequest
): OperationResult<GenericReservResponse> =
    retornoCalendarUseCase.postActivateSite(idReserva, activeSiteRequest)
