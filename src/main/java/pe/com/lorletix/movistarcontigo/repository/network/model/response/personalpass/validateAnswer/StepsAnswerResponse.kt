/*
 * Converts step responses, each a title plus a list of indications, into StepsAnswer entities,
 * either one at a time or as a whole list.
 */
package pe.com.lorletix.movistarcontigo.repository.network.model.response.personalpass.validateAnswer

import java.io.Serializable

import pe.com.lorletix.movistarcontigo.entity.personalpass.validateAnswer.StepsAnswer
import pe.com.lorletix.movistarcontigo.repository.network.model.response.personalpass.IndicationAccessResponse

data class StepsAnswerResponse(
	val title: String? = "",
	val indication: List<IndicationAccessResponse>? = arrayListOf(),
) : Serializable {
	companion object {
		/**
		 * The indication list is copied to a mutable list before IndicationAccessResponse.toList
		 * runs, and a null list stays null.
		 */
		fun toStepsAnswer(response: StepsAnswerResponse): StepsAnswer {
			return StepsAnswer(
				title = response.title,
				indication = response.indication?.let { IndicationAccessResponse.toList(it.toMutableList()) }
			)
		}

		fun toList(responses: List<StepsAnswerResponse>): List<StepsAnswer> {
			// Keeps the input order and returns a new list, which is empty for an empty input.
			return responses.map { bank -> toStepsAnswer(bank) }.toMutableList()
		}
	}
}
