/*
 * Builds a SamiChatMessage from a BaseResponse, converting the inherited message with
 * MessageResponse.toMessage and the conversation with ChatMessageResponse.toChatMessage.
 */
package pe.com.lorletix.movistarcontigo.repository.network.model.response.sami

import pe.com.lorletix.movistarcontigo.entity.SamiChatMessage
import pe.com.lorletix.movistarcontigo.repository.network.model.BaseResponse
import pe.com.lorletix.movistarcontigo.repository.network.model.response.MessageResponse

data class SamiChatMessageResponse(
    val conversation: ChatMessageResponse? = null
) : BaseResponse() {
    companion object {
        fun toSamiChatMessageResponse(response: SamiChatMessageResponse):SamiChatMessage{
            // Each part is converted only when present, so a missing message or conversation
            // becomes null independently of the other.
            return SamiChatMessage(message = response.message?.let{MessageResponse.toMessage(it)}, conversation = response.conversation?.let{ChatMessageResponse.toChatMessage(it)} )
        }
    }
}
