/*
 * Lets the pass view model register a phone number for the entry pass through its use case.
 */
package pe.com.lorletix.movistarcontigo.covidPersonalPassV2.ViewModel

import pe.com.lorletix.movistarcontigo.entity.personalPassV2.SurveyQuestion.request.PhoneRegisterEntryPassRequest
import pe.com.lorletix.movistarcontigo.entity.personalPassV2.getEntryPass.EntryPassDashBoard
import pe.com.lorletix.usecase.repository.network.OperationResult

/**
 * Returns the same dashboard type as pass registration but takes a phone-specific request, which
 * it forwards unchanged.
 */
internal suspend fun PersonalPassV2ViewModel.setRegisterPhoneResult(body: PhoneRegisterEntryPassRequest): OperationResult<EntryPassDashBoard> {
    return personalPassV2UseCase.setPhoneRegister(body)
}
