/*
 * Lets the pass view model report symptoms by passing the request to its use case.
 */
package pe.com.lorletix.movistarcontigo.covidPersonalPassV2.ViewModel

import pe.com.lorletix.movistarcontigo.entity.personalPassV2.SurveyQuestion.request.RegisterEntryPassRequest
import pe.com.lorletix.movistarcontigo.entity.personalPassV2.getEntryPass.EntryPassDashBoard
import pe.com.lorletix.usecase.repository.network.OperationResult

/**
 * Uses the pass-registration request type; only the use-case method it calls differs from pass
 * registration.
 */
internal suspend fun PersonalPassV2ViewModel.setReportSymptomsResult(body: RegisterEntryPassRequest): OperationResult<EntryPassDashBoard> = personalPassV2UseCase.setSymptoms(body)
