package pe.com.lorletix.movistarcontigo.covidPersonalPassV2.ViewModel

import pe.com.lorletix.movistarcontigo.entity.reservePlace.ReserveOficce
import pe.com.lorletix.usecase.repository.network.OperationResult

/**
 * Calls getScheduleReserveSite; unlike the block and floor calls, no schedule id is taken.
 */
suspend fun PersonalPassV2ViewModel.dateReserveSiteResult(userId: String,
                                                          typeFilter: String,
                                                          idFilter: String
                                                     ): OperationResult<ReserveOficce> =
     personalPassV2UseCase.getScheduleReserveSite(userId, typeFilter, idFilter)
