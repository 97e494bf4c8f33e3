/*
 * Network model for one survey question and its optional answer; the companion maps it into the
 * QuestionsSurvey entity and calls AnswerResponse.toAnswer for the nested answer, which in turn
 * converts that answer's options.
 */
package pe.com.lorletix.movistarcontigo.repository.network.model.response.personalPassV2.SurveyQuestion

import java.io.Serializable

import pe.com.lorletix.movistarcontigo.entity.personalPassV2.SurveyQuestion.QuestionsSurvey

data class QuestionsSurveyResponse(
    val id: String? = "",
    val code: String? = "",
    val description: String? = "",
    val answer: AnswerResponse? = null

) : Serializable {
    companion object {
        /**
         * A missing answer, which is the default, stays null in the entity.
         */
        fun toQuestionsSurvey(response: QuestionsSurveyResponse): QuestionsSurvey {
            return QuestionsSurvey(
                response.id,
                response.code,
                response.description,
                response.answer?.let { AnswerResponse.toAnswer(it) }
            )
        }

        /**
         * Maps each question in input order; SurveyResponse.toSurvey calls this for its questions.
         */
        fun toList(responses: List<QuestionsSurveyResponse>): List<QuestionsSurvey> {

            val questionsSurvey = mutableListOf<QuestionsSurvey>()

            responses.forEach {
                questionsSurvey.add(toQuestionsSurvey(it))
            }

            return questionsSurvey
        }
    }
}
