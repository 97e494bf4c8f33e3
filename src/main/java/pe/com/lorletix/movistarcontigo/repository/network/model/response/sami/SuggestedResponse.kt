/*
 * Carries one suggested chat reply as received from the network and converts it into the Suggested
 * entity, either singly or for a whole list, with nested actions converted through
 * ActionsChatResponse.
 */
package pe.com.lorletix.movistarcontigo.repository.network.model.response.sami

import java.io.Serializable

import pe.com.lorletix.movistarcontigo.entity.chatsami.Suggested

data class SuggestedResponse(
    val actions: List<ActionsChatResponse>? = arrayListOf(),
    val type: String? = "",
    val title: String? = "",
    val value: String? = ""
) : Serializable {
    companion object {
        /**
         * Copies the scalar fields unchanged; actions is copied into a mutable list before
         * conversion, and a null actions stays null rather than becoming empty.
         */
        fun toSuggested(suggestedResponse: SuggestedResponse): Suggested = Suggested(
            actions = suggestedResponse.actions?.let { ActionsChatResponse.toList(it.toMutableList()) },
            type = suggestedResponse.type,
            title = suggestedResponse.title,
            value = suggestedResponse.value
        )

        fun toList(suggestedResponse: List<SuggestedResponse>): List<Suggested> {
            // Repeats the mapping of toSuggested inline, so both must change together; the lambda
            // parameter shadows the list parameter, and an empty input gives an empty list.
            return suggestedResponse.map { suggestedResponse ->
                Suggested(
                    actions = suggestedResponse.actions?.let { ActionsChatResponse.toList(it.toMutableList()) },
                    type = suggestedResponse.type,
                    title = suggestedResponse.title,
                    value = suggestedResponse.value
                )
            }
        }
    }
}
