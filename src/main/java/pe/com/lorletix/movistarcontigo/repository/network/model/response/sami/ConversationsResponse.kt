/*
 * Represents a conversation message with a single suggestion and a list of attachments, and
 * converts it to the Conversations entity; toList maps every message through toConversations,
 * which delegates the nested parts to SuggestedResponse and AttachmentsResponse.
 */
package pe.com.lorletix.movistarcontigo.repository.network.model.response.sami

import java.io.Serializable

import pe.com.lorletix.movistarcontigo.entity.chatsami.Conversations

data class ConversationsResponse(
        val id: Int? = 0,
        val origin: String? = "",
        val text: String? = "",
        val date: String? = "",
        val suggested: SuggestedResponse? = null,
        val attachments: MutableList<AttachmentsResponse>? = mutableListOf()) : Serializable {

    companion object {
        fun toConversations(response: ConversationsResponse): Conversations {
            // Nested values are converted only when present: a null suggestion or attachments list
            // stays null, while the default empty attachments list is still passed to
            // AttachmentsResponse.toList.
            return Conversations(
                    id = response.id,
                    origin = response.origin,
                    text = response.text,
                    date = response.date,
                    suggestes = response.suggested?.let { SuggestedResponse.toSuggested(it) },
                    attachments = response.attachments?.let {
                        AttachmentsResponse.toList(it)
                    }
            )
        }

        fun toList(response: MutableList<ConversationsResponse>): MutableList<Conversations> {
            val entity = mutableListOf<Conversations>()
            response.forEach { conversation ->
                entity.add(toConversations(conversation))
            }
            return entity
        }
    }
}
