package pe.com.lorletix.movistarcontigo.covidPersonalPassV2.ViewModel

import pe.com.lorletix.movistarcontigo.entity.personalPassV2.getEntryPass.EntryPassDashBoard
import pe.com.lorletix.usecase.repository.network.OperationResult

/**
 * nationalType and nationalId may be null; a null one is sent empty, as the dashboard screen sends them.
 */
suspend fun PersonalPassV2ViewModel.dashBoardResult(userId: String, nationalType: String?, nationalId: String?) :
        OperationResult<EntryPassDashBoard> = personalPassV2UseCase.getDashBoard(userId,  nationalType.orEmpty(), nationalId.orEmpty())
