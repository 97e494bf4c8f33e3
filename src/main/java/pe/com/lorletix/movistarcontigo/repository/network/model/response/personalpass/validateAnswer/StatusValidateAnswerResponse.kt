/*
 * Converts the status part of a validate-answer network response into the StatusValidateAnswer
 * entity. Nested typeAccess and steps are handed to the companion mappers of TypeAccessResponse
 * and StepsAnswerResponse, and the three string fields are copied unchanged.
 */
package pe.com.lorletix.movistarcontigo.repository.network.model.response.personalpass.validateAnswer

import java.io.Serializable

import pe.com.lorletix.movistarcontigo.entity.personalpass.validateAnswer.StatusValidateAnswer

data class StatusValidateAnswerResponse(
    val typeAccess: TypeAccessResponse? = null,
    val steps: List<StepsAnswerResponse>? = arrayListOf(),
    val mainTitle: String? = "",
    val icons: String? = "",
    val dateReport: String? = "",
) : Serializable {
    companion object {
        /**
         * A null typeAccess or steps stays null in the entity, while an empty steps list maps to
         * an empty list.
         */
        fun toStatusValidateAnswer(respoonse: StatusValidateAnswerResponse): StatusValidateAnswer {
            return StatusValidateAnswer(
                typeAccess = respoonse.typeAccess?.let { TypeAccessResponse.toTypeAccess(it) },
                steps = respoonse.steps?.let { StepsAnswerResponse.toList(it) },
                mainTitle = respoonse.mainTitle,
                icons = respoonse.icons,
                dateReport = respoonse.dateReport
            )
        }
    }
}
