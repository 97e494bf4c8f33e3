/*
 * Turns a response holding one case-registration detail into an AllToFieldGetCase entity. The
 * success path converts the detail. The error paths keep only an error object, taken from the
 * inherited exception or from a standalone error response.
 */
package pe.com.lorletix.movistarcontigo.repository.network.model.response

import pe.com.lorletix.movistarcontigo.entity.AllToFieldGetCase
import pe.com.lorletix.movistarcontigo.repository.network.model.BaseResponse
import pe.com.lorletix.movistarcontigo.repository.network.model.ErrorObjectResponse

data  class AllToFieldGetCaseResponse(
    val detail: GetCaseRegisterResponse? = GetCaseRegisterResponse(),
) : BaseResponse() {
    companion object {
        /**
         * A null detail stays null. Unlike the register-case mapper, this one requires a non-null
         * response.
         */
        fun toAllToFieldGetCase(response: AllToFieldGetCaseResponse): AllToFieldGetCase {
            return AllToFieldGetCase(
              detail = response.detail?.let { GetCaseRegisterResponse.toGetCaseRegister(it) }
            )
        }

        /**
         * Yields null unless both the inherited exception and its converted error object are
         * non-null.
         */
        fun toExcepcion(response: AllToFieldGetCaseResponse): AllToFieldGetCase? {
            return response.exception?.let { ErrorObjectResponse.toErrorObject(it) }?.let { errorObject ->
                AllToFieldGetCase(
                    exception = errorObject
                )
            }
        }
        fun toExcepcion2(response: ErrorObjectResponse): AllToFieldGetCase {
            return AllToFieldGetCase(
                exception = ErrorObjectResponse.toErrorObject(response)
            )
        }

    }

}
