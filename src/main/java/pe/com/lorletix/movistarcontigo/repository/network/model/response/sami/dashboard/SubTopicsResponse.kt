/*
 * Holds one subtopic from the dashboard response and converts it field for field into the
 * SubTopics entity; toList applies that conversion to each element, keeping their order.
 */
package pe.com.lorletix.movistarcontigo.repository.network.model.response.sami.dashboard

import java.io.Serializable

import pe.com.lorletix.movistarcontigo.entity.chatsami.SubTopics

/**
 * Defaults apply only to constructor arguments that are left out; a null passed in is kept and
 * copied to the entity as null.
 */
data class SubTopicsResponse(
    val id: Int? = 0,
    val value: String? = "",
    val title: String? = "",
    val description: String? = ""
) : Serializable {

    companion object {
        fun toTopics(response: SubTopicsResponse): SubTopics {
            return SubTopics(
                id = response.id,
                value = response.value,
                title = response.title,
                description = response.description
            )
        }

        /**
         * An empty input yields an empty list.
         */
        fun toList(responses: List<SubTopicsResponse>): List<SubTopics> {
            return responses.map { toTopics(it) }
        }
    }
}
