package pe.com.lorletix.movistarcontigo.covidPersonalPassV2.ViewModel

import pe.com.lorletix.movistarcontigo.entity.reservePlace.ReserveOficce
import pe.com.lorletix.usecase.repository.network.OperationResult

/**
 * Takes no site id; typeFilter is forwarded.
 */
suspend fun PersonalPassV2ViewModel.sedeReserveSiteResult(userId: String, typeFilter: String) :
         OperationResult<ReserveOficce> = personalPassV2UseCase.getSedeReserveSite(userId, typeFilter)
