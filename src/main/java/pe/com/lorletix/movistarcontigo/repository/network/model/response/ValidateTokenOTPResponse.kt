/*
 * Carries exactly one non-null MessageResponse and nothing else.
 */
package pe.com.lorletix.movistarcontigo.repository.network.model.response

data class ValidateTokenOTPResponse (
    val messageResponse: MessageResponse
)
