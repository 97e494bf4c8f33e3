/*
 * Fetches a Survey through personalPassV2UseCase, suspending until it returns and passing its
 * OperationResult through unchanged.
 */
package pe.com.lorletix.movistarcontigo.covidPersonalPassV2.ViewModel

import pe.com.lorletix.movistarcontigo.entity.personalPassV2.SurveyQuestion.Survey
import pe.com.lorletix.usecase.repository.network.OperationResult

/**
 * Unlike dashBoardResult, nationalType and nationalId must be non-null and are forwarded as given.
 */
suspend fun PersonalPassV2ViewModel.questionsSurveyResult(userId: String,
                                                     nationalType: String,
                                                     nationalId: String) : OperationResult<Survey> =
    personalPassV2UseCase.getQuestionsSurvey(userId, nationalType, nationalId)
