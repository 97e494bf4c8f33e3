/*
 * Root of the survey tree: questions hold Answers, which hold OptionsList entries; all of them are
 * Serializable.
 */
package pe.com.lorletix.movistarcontigo.entity.personalPassV2.SurveyQuestion

import java.io.Serializable

data class Survey(
    val id: String?="",
    val title: String?="",
    val description:String?="",
    val questions: List<QuestionsSurvey>?=ArrayList()
):Serializable
