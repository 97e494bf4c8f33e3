/*
 * Lets the pass view model register an entry pass by passing the request to its use case.
 */
package pe.com.lorletix.movistarcontigo.covidPersonalPassV2.ViewModel

import pe.com.lorletix.movistarcontigo.entity.personalPassV2.SurveyQuestion.request.RegisterEntryPassRequest
import pe.com.lorletix.movistarcontigo.entity.personalPassV2.getEntryPass.EntryPassDashBoard
import pe.com.lorletix.usecase.repository.network.OperationResult

/**
 * Takes the same request type as the symptoms report and returns the entry-pass dashboard data.
 */
internal suspend fun PersonalPassV2ViewModel.setRegisterPassResult(body: RegisterEntryPassRequest): OperationResult<EntryPassDashBoard> = personalPassV2UseCase.setRegisterPass(body)
