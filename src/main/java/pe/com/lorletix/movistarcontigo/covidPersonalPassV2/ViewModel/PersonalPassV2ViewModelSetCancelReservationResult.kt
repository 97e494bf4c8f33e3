/*
 * Lets the pass view model cancel a place reservation by passing the request to its use case.
 */
package pe.com.lorletix.movistarcontigo.covidPersonalPassV2.ViewModel

import pe.com.lorletix.movistarcontigo.entity.request.CancelReservationRequest
import pe.com.lorletix.movistarcontigo.entity.reservePlace.GenerateReservationPlace
import pe.com.lorletix.usecase.repository.network.OperationResult

 /**
  * Suspends, so it must be called from a coroutine; the request and the result pass through
  * unchanged.
  */
 internal suspend fun PersonalPassV2ViewModel.setCancelReservationResult(body: CancelReservationRequest) : OperationResult<GenerateReservationPlace> = personalPassV2UseCase.setCancelReservation(body)
