/*
 * Turns a response holding a list of experiences into an AllRegisterCase entity. The success
 * converter carries the converted experience list. The two exception converters carry only an
 * error object, built either from the inherited exception or from a separately supplied error
 * response.
 */
package pe.com.lorletix.movistarcontigo.repository.network.model.response

import java.util.ArrayList

import pe.com.lorletix.movistarcontigo.entity.AllRegisterCase
import pe.com.lorletix.movistarcontigo.repository.network.model.BaseResponse
import pe.com.lorletix.movistarcontigo.repository.network.model.ErrorObjectResponse

data  class AllRegisterCaseResponse(
    val experienceList: List<ExperienceResponse>? = ArrayList(),
) : BaseResponse() {
    companion object {
        /**
         * A null response is accepted, and a null experience list is passed straight to
         * ExperienceResponse.toExperienceList.
         */
        fun toAllRegisterCase(response: AllRegisterCaseResponse?): AllRegisterCase {
            return AllRegisterCase(
                experienceList = ExperienceResponse.toExperienceList(response?.experienceList)
            )
        }

        /**
         * Returns null when the inherited exception is null or when its conversion yields null.
         */
        fun toExcepcion(response: AllRegisterCaseResponse): AllRegisterCase? {
            return response.exception?.let { ErrorObjectResponse.toErrorObject(it) }?.let { errorObject ->
                AllRegisterCase(
                    exception = errorObject
                )
            }
        }
        /**
         * Wraps an error response that is held apart from any AllRegisterCaseResponse.
         */
        fun toExcepcion2(response: ErrorObjectResponse): AllRegisterCase {
            return AllRegisterCase(
                exception = ErrorObjectResponse.toErrorObject(response)
            )
        }

    }

}
