/*
 * Lets the pass view model book a place reservation by passing the request to its use case.
 */
package pe.com.lorletix.movistarcontigo.covidPersonalPassV2.ViewModel

import pe.com.lorletix.movistarcontigo.entity.request.GenerateReservationRequest
import pe.com.lorletix.movistarcontigo.entity.reservePlace.GenerateReservationPlace
import pe.com.lorletix.usecase.repository.network.OperationResult

 /**
  * Returns the same result type as the cancel call and forwards the request body unchanged.
  */
 internal suspend fun PersonalPassV2ViewModel.setGenerateReserveResult(body: GenerateReservationRequest) : OperationResult<GenerateReservationPlace> = personalPassV2UseCase.setGenerateReserve(body)
