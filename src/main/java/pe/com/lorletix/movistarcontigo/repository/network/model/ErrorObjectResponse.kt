/*
 * Holds every error field the network layer may receive, and gives two JSON-like string forms and
 * three converters into ErrorObject. Each converter copies a different subset of fields:
 * toErrorObject takes the five exception* fields, toErrorLogFireBase takes the six fields that
 * toString prints, and toErrorVacation takes four, httpStatus among them.
 */
package pe.com.lorletix.movistarcontigo.repository.network.model

import java.io.Serializable
import pe.com.lorletix.movistarcontigo.entity.ErrorObject

data class ErrorObjectResponse(
    var exceptionCategory: String? = "",
    var exceptionCode: String? = "",
    var exceptionMessage: String? = "",
    var exceptionDetail:String? = "",
    var exceptionSeverity:String? = "",
    var code:String? = "",
    var description:String? = "",
    var errorType:String? = "",
    var exceptionId:String? = "",
    var exceptionText: String? = "",
    var moreInfo: String? = "",
    var userMessage: String? = "",
    var httpStatus: Int? = 0,
    var url: String? = "",
    var httpCode: String? = "",
    var id: Int? = 0
) : Serializable {
    override fun toString(): String {
        // Values are put in without quotes or escaping, and a null field prints as the word null.
        return "{ \"exceptionId\": $exceptionId, \"exceptionText\": $exceptionText, \"moreInfo\": $moreInfo, \"userMessage\": $userMessage, \"url\": $url, \"httpCode\": $httpCode }"
    }

    /**
     * Prints the same six fields as toString, but with userMessage moved to second place.
     */
    fun toStringV1(): String {
        return "{ \"exceptionId\": $exceptionId, \"userMessage\": $userMessage, \"exceptionText\": $exceptionText, \"moreInfo\": $moreInfo, \"url\": $url, \"httpCode\": $httpCode }"
    }
    companion object {
        fun toErrorObject(response: ErrorObjectResponse) : ErrorObject {
            return ErrorObject(
                exceptionCategory = response.exceptionCategory,
                exceptionCode = response.exceptionCode,
                exceptionMessage = response.exceptionMessage,
                exceptionDetail = response.exceptionDetail,
                exceptionSeverity = response.exceptionSeverity
            )
        }

        fun toErrorLogFireBase(response: ErrorObjectResponse): ErrorObject {
            return ErrorObject(
                exceptionId = response.exceptionId,
                exceptionText = response.exceptionText,
                moreInfo = response.moreInfo,
                userMessage = response.userMessage,
                url = response.url,
                httpCode = response.httpCode
            )
        }

        /**
         * httpStatus is the only Int field that any of the converters copies; id is never copied.
         */
        fun toErrorVacation(response: ErrorObjectResponse): ErrorObject {
            return ErrorObject(
                userMessage = response.userMessage,
                exceptionText = response.exceptionText,
                moreInfo = response.moreInfo,
                httpStatus = response.httpStatus
            )
        }
    }
}
