/*
 * Holds a chat reply and converts it to a ChatMessage. The components and the action navigation
 * are handed to their own response mappers.
 */
package pe.com.lorletix.movistarcontigo.repository.network.model.response.sami

import pe.com.lorletix.movistarcontigo.entity.ChatMessage

data class ChatMessageResponse(var answer: String? = "",
					   var answerSecond: String? = "",
					   var components: MutableList<ChatPromptResponse> = mutableListOf(),
					   var isBot: Boolean? = true,
						var actionNavigation:ChatActionNavigationResponse? = ChatActionNavigationResponse()

) {
    companion object {
        fun toChatMessage(response: ChatMessageResponse): ChatMessage {
			return ChatMessage(answer = response.answer,
				answerSecond = response.answerSecond,
				components = ChatPromptResponse.toList(response.components),
                isBot = response.isBot,
                actionNavigation = response.actionNavigation?.let {
                    ChatActionNavigationResponse.toChatActionNavigation(it)
                })
		}
	}
}
