/*
 * Carries one chat prompt (key, type, description, enabled flag) as received and maps it, alone or
 * in a list, to the ChatPrompt entity; toList reuses toChatPrompt for each item.
 */
package pe.com.lorletix.movistarcontigo.repository.network.model.response.sami

import java.io.Serializable

import pe.com.lorletix.movistarcontigo.entity.ChatPrompt

data class ChatPromptResponse(
        val key: Int? = 0,
        val type: String? = "",
        val description: String? = "",
        val isEnabled: Boolean? = false) : Serializable {

    companion object {

        /**
         * transforms class response to entity
         */
        fun toChatPrompt(response: ChatPromptResponse): ChatPrompt {
            return ChatPrompt(
                    key = response.key,
                    type = response.type,
                    description = response.description,
                    isEnabled = response.isEnabled
            )
        }

        fun toList(responses: List<ChatPromptResponse>): MutableList<ChatPrompt> {
            // Builds a new list in the input's order; an empty input yields an empty mutable list,
            // never null.
            val entity = mutableListOf<ChatPrompt>()
            responses.forEach { response ->
                entity.add(toChatPrompt(response))
            }
            return entity
        }

    }
}
