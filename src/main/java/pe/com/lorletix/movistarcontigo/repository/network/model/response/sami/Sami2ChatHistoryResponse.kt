/*
 * Turns the ConversationsResponse items of a BaseResponse into a Sami2ChatHistory entity by
 * converting a mutable copy of the list through ConversationsResponse.toList and passing the
 * result as the only constructor argument.
 */
package pe.com.lorletix.movistarcontigo.repository.network.model.response.sami

import pe.com.lorletix.movistarcontigo.entity.chatsami.Sami2ChatHistory
import pe.com.lorletix.movistarcontigo.repository.network.model.BaseResponse

data class Sami2ChatHistoryResponse(
    val conversations: List<ConversationsResponse>
) : BaseResponse() {

    companion object {
        fun toSami2ChatHistory(response: Sami2ChatHistoryResponse): Sami2ChatHistory {
            return Sami2ChatHistory(ConversationsResponse.toList(response.conversations.toMutableList()))
        }
    }

}
