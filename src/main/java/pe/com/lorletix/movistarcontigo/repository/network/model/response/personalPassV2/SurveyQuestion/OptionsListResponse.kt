/*
 * Network model for one selectable option, with a companion that converts a single option or a
 * whole list into OptionsList entities field by field.
 */
package pe.com.lorletix.movistarcontigo.repository.network.model.response.personalPassV2.SurveyQuestion

import java.io.Serializable

import pe.com.lorletix.movistarcontigo.entity.personalPassV2.SurveyQuestion.OptionsList

data class OptionsListResponse(
    val id: String? = "",
    val code: String? = "",
    val value: String? = "",
    val selected: String? = ""
) : Serializable {
    companion object {
        fun toOptionsList(response: OptionsListResponse): OptionsList {
            return OptionsList(
                response.id,
                response.code,
                response.value,
                response.selected
            )
        }

        /**
         * Builds a new list in input order with one entity per response, so an empty input gives
         * an empty list.
         */
        fun toList(responses: List<OptionsListResponse>): List<OptionsList> {

            val optionsList = mutableListOf<OptionsList>()

            responses.forEach {
                optionsList.add(toOptionsList(it))
            }

            return optionsList
        }
    }
}
