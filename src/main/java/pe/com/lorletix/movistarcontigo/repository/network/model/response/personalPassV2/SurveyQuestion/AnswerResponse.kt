/*
 * Network model for a question's answer; its companion turns it into the Answer entity and hands
 * the option list to OptionsListResponse for conversion item by item.
 */
package pe.com.lorletix.movistarcontigo.repository.network.model.response.personalPassV2.SurveyQuestion

import java.io.Serializable

import pe.com.lorletix.movistarcontigo.entity.personalPassV2.SurveyQuestion.Answer

data class AnswerResponse(
    val id: String? = "",
    val type: String? = "",
    val optionsList: List<OptionsListResponse>? = mutableListOf()

) : Serializable {
    companion object {
        /**
         * A null optionsList stays null in the entity rather than becoming an empty list.
         */
        fun toAnswer(response: AnswerResponse): Answer {
            return Answer(
                response.id,
                response.type,
                response.optionsList?.let { OptionsListResponse.toList(it) }
            )
        }
    }
}
