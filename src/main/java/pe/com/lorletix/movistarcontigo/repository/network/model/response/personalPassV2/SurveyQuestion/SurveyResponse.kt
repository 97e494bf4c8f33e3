/*
 * Top-level network model for a survey and the start of the mapping chain: toSurvey copies the
 * header fields and converts the questions, and that conversion runs down through answers to
 * options.
 */
package pe.com.lorletix.movistarcontigo.repository.network.model.response.personalPassV2.SurveyQuestion

import java.io.Serializable

import pe.com.lorletix.movistarcontigo.entity.personalPassV2.SurveyQuestion.Survey

data class SurveyResponse(
    val id: String? = "",
    val title: String? = "",
    val description: String? = "",
    val questions: List<QuestionsSurveyResponse>? = mutableListOf()

) : Serializable {
    companion object {
        /**
         * A null questions list is kept as null.
         */
        fun toSurvey(response: SurveyResponse): Survey {
            return Survey(
                response.id,
                response.title,
                response.description,
                response.questions?.let { QuestionsSurveyResponse.toList(it) }
            )
        }
    }
}
