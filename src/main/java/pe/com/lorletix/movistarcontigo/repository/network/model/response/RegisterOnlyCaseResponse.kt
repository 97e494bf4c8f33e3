/*
 * Adds an optional case code to BaseResponse and maps it to a RegisterOnlyCase entity, either as a
 * result with code and success flag or as an error built from an ErrorObjectResponse.
 */
package pe.com.lorletix.movistarcontigo.repository.network.model.response

import pe.com.lorletix.movistarcontigo.entity.RegisterOnlyCase
import pe.com.lorletix.movistarcontigo.repository.network.model.BaseResponse
import pe.com.lorletix.movistarcontigo.repository.network.model.ErrorObjectResponse

data class RegisterOnlyCaseResponse(
    val caseCode: Int? = 0
) : BaseResponse() {

    companion object {
        /**
         * Null falls back per field: a null argument, caseCode or success gives 0 or false, so
         * passing null returns RegisterOnlyCase(caseCode = 0, success = false).
         */
        fun toRegisterOnlyCase(response: RegisterOnlyCaseResponse?
                               = RegisterOnlyCaseResponse()): RegisterOnlyCase {
            return RegisterOnlyCase(
                caseCode = response?.caseCode ?: 0,
                success = response?.success ?: false
            )
        }

        fun toExcepcion(response: RegisterOnlyCaseResponse): RegisterOnlyCase? {
            // Returns null when the inherited exception is absent or its conversion gives null.
            return response.exception?.let { response ->
                ErrorObjectResponse.toErrorObject(response)?.let { error ->
                    RegisterOnlyCase(
                        exception = error
                    )
                }
            }
        }
        /**
         * Unlike toExcepcion, this takes the error object directly and always returns an entity,
         * storing whatever the conversion returns.
         */
        fun toExcepcion2(
                response: ErrorObjectResponse,
        ): RegisterOnlyCase {
            return RegisterOnlyCase(
                    exception = ErrorObjectResponse.toErrorObject(response)
            )
        }
    }
}
