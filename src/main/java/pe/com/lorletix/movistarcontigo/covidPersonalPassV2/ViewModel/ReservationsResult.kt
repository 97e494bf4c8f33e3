/*
 * Fetches ReservationsData through personalPassV2UseCase, passing its OperationResult through
 * unchanged.
 */
package pe.com.lorletix.movistarcontigo.covidPersonalPassV2.ViewModel

import pe.com.lorletix.movistarcontigo.entity.reservePlace.ReservationsData
import pe.com.lorletix.usecase.repository.network.OperationResult

 /**
  * Takes only userId; no filters are sent.
  */
 suspend fun PersonalPassV2ViewModel.reservationsResult(userId: String)
: OperationResult<ReservationsData> = personalPassV2UseCase.getReservations(userId)
