package pe.com.lorletix.movistarcontigo.covidPersonalPassV2.ViewModel

import pe.com.lorletix.movistarcontigo.entity.reservePlace.ReserveOficce
import pe.com.lorletix.usecase.repository.network.OperationResult

/**
 * Suspends until the use case returns and passes its OperationResult through unchanged; none of
 * the arguments may be null.
 */
suspend fun PersonalPassV2ViewModel.blockReserveSiteResult(userId: String,
                                                           typeFilter: String,
                                                           idFilter: String,
                                                           idSchedules: String
                                      ): OperationResult<ReserveOficce> =
    personalPassV2UseCase.getBlockReserveSite(userId, typeFilter, idFilter, idSchedules)
