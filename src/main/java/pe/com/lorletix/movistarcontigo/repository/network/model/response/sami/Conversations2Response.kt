/*
 * Represents a conversation message whose suggestions arrive as a list, and converts it to the
 * Conversations2 entity; toList applies toConversations to each message, which in turn hands the
 * suggestion list to SuggestedResponse.toList.
 */
package pe.com.lorletix.movistarcontigo.repository.network.model.response.sami

import java.io.Serializable

import pe.com.lorletix.movistarcontigo.entity.chatsami.Conversations2

data class Conversations2Response(
        val id: Int? = 0,
        val origin: String? = "",
        val text: String? = "",
        val date: String? = "",
        val suggested: MutableList<SuggestedResponse>? = null) : Serializable {

    companion object {
        fun toConversations(response: Conversations2Response): Conversations2 {
            // A null suggested list stays null in the entity instead of becoming empty, so callers
            // must handle both null and empty.
            return Conversations2(
                    id = response.id,
                    origin = response.origin,
                    text = response.text,
                    date = response.date,
                    suggestes = response.suggested?.let { SuggestedResponse.toList(it) }
            )
        }

        fun toList(response: MutableList<Conversations2Response>): MutableList<Conversations2> {
            val entity = mutableListOf<Conversations2>()
            response.forEach { conversation ->
                entity.add(toConversations(conversation))
            }
            return entity
        }
    }
}
