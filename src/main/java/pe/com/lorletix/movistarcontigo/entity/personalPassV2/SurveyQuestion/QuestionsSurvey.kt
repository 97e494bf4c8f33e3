/*
 * Pairs a question's text with its Answer; answer defaults to null, the other fields to empty
 * strings.
 */
package pe.com.lorletix.movistarcontigo.entity.personalPassV2.SurveyQuestion

import java.io.Serializable

data class QuestionsSurvey(
    val id: String?="",
    val code: String?="",
    val description: String?="",
    val answer: Answer?=null
):Serializable
