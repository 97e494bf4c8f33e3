/*
 * Holds the code, message and token returned when a token is generated, and copies all three,
 * nulls included, into a GenerateToken entity in constructor order.
 */
package pe.com.lorletix.movistarcontigo.repository.network.model.response.login

import java.io.Serializable

import pe.com.lorletix.movistarcontigo.entity.login.GenerateToken

data class GenerateTokenResponse(
        val code: String? = "",
        val message: String? = "",
        val token: String? = ""
) : Serializable {
    companion object {
        fun toGenerateToken(response: GenerateTokenResponse): GenerateToken {
            return GenerateToken(
                    response.code,
                    response.message,
                    response.token
            )
        }
    }
}
