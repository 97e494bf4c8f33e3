/*
 * Top-level validate-answer response. Mapping it starts the chain that converts status and then
 * its typeAccess and steps.
 */
package pe.com.lorletix.movistarcontigo.repository.network.model.response.personalpass.validateAnswer

import java.io.Serializable

import pe.com.lorletix.movistarcontigo.entity.personalpass.validateAnswer.ValidateAnswer

data class ValidateAnswerResponse(
    val status: StatusValidateAnswerResponse? = null,
) : Serializable {
    companion object {
        /**
         * A null status gives a ValidateAnswer whose status is null, and no error is raised.
         */
        fun toValidateAnswer(response: ValidateAnswerResponse): ValidateAnswer {
            return ValidateAnswer(
                status = response.status?.let { StatusValidateAnswerResponse.toStatusValidateAnswer(it) }
            )
        }
    }
}
