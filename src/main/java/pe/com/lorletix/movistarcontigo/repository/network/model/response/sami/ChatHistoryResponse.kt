/*
 * Maps chat history entries to ChatHistory entities, either singly or as a list. Each entry holds
 * a question, an answer, a date and prompt components.
 */
package pe.com.lorletix.movistarcontigo.repository.network.model.response.sami

import java.io.Serializable

import pe.com.lorletix.movistarcontigo.entity.ChatHistory

data class ChatHistoryResponse(var question: String? = "",
						   var answer: String? = "",
						   var date: String? = "",
							var components: MutableList<ChatPromptResponse>? = mutableListOf()
	): Serializable {
	companion object {
		fun toChatHistory(response: ChatHistoryResponse): ChatHistory{
			return ChatHistory(
				question = response.question,
				answer = response.answer,
				date = response.date,
				components = response.components?.let { ChatPromptResponse.toList(it) }
			)
		}
		/**
		 * Builds a new mutable list in input order and adds each converted entry without changing
		 * the input list.
		 */
		fun toList(responses:MutableList<ChatHistoryResponse>):MutableList<ChatHistory> {
			val list = mutableListOf<ChatHistory>()
			responses.forEach { chatHistory ->
				list.add( toChatHistory(chatHistory) )
			}
			return list
		}
	}
}
