/*
 * Maps sami chat history responses and network-break errors to their entities; both converters
 * pass null through instead of filling in defaults.
 */
package pe.com.lorletix.movistarcontigo.repository.network.model.response.sami

import pe.com.lorletix.movistarcontigo.entity.ErrorObject
import pe.com.lorletix.movistarcontigo.entity.NetworkBreak
import pe.com.lorletix.movistarcontigo.entity.SamiChatHistory
import pe.com.lorletix.movistarcontigo.repository.network.model.BaseResponse
import pe.com.lorletix.movistarcontigo.repository.network.model.ErrorObjectResponse
import pe.com.lorletix.movistarcontigo.repository.network.model.response.NetworkBreakResponse

data class SamiChatHistoryResponse(
    val history: List<ChatHistoryResponse>? = arrayListOf()
) : BaseResponse() {

    companion object {
        fun toSamiChatHistory(response: SamiChatHistoryResponse): SamiChatHistory {
            // The list is copied to a mutable one before ChatHistoryResponse.toList converts it.
            return SamiChatHistory(history = response.history?.let { list -> ChatHistoryResponse.toList(list.toMutableList()) })
        }

        // Returns null when the response carries no convertible exception
        fun toExcepcion(response: NetworkBreakResponse): NetworkBreak? {
            // ErrorObjectResponse.toErrorObject runs only for a non-null exception field.
            val errorObject: ErrorObject? = response.exception?.let { ErrorObjectResponse.toErrorObject(it) }
            return errorObject?.let { NetworkBreak(exception = it) }
        }
    }

}
