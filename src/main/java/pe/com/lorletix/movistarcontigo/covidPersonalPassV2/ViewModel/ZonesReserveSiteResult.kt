package pe.com.lorletix.movistarcontigo.covidPersonalPassV2.ViewModel

import pe.com.lorletix.movistarcontigo.entity.reservePlace.ReserveOficce
import pe.com.lorletix.usecase.repository.network.OperationResult

/**
 * Calls getFloorReserveSite with the same arguments as blockReserveSiteResult.
 */
suspend fun PersonalPassV2ViewModel.zonesReserveSiteResult(userId: String,
                                                           typeFilter: String,
                                                           idFilter: String,
                                                           idSchedules: String
                                                     ): OperationResult<ReserveOficce> =
    personalPassV2UseCase.getFloorReserveSite(userId, typeFilter, idFilter, idSchedules)
