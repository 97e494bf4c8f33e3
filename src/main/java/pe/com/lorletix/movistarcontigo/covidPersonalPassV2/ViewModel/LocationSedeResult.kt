package pe.com.lorletix.movistarcontigo.covidPersonalPassV2.ViewModel

import pe.com.lorletix.movistarcontigo.entity.personalPassV2.LocationSede
import pe.com.lorletix.usecase.repository.network.OperationResult

/**
 * Takes no user id, only code and father.
 */
suspend fun PersonalPassV2ViewModel.locationSedeResult(
    code: String,
    father: String
): OperationResult<List<LocationSede>> = personalPassV2UseCase.getLocatioSede(code, father)
