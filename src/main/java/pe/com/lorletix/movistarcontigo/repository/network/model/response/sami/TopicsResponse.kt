/*
 * Describes one topic as sent by the network and copies it field for field onto the Topics entity,
 * either singly through toTopics or for a list through toList.
 */
package pe.com.lorletix.movistarcontigo.repository.network.model.response.sami

import java.io.Serializable

import pe.com.lorletix.movistarcontigo.entity.Topics

/**
 * The defaults of 0 and empty string apply only when a constructor argument is omitted; an
 * explicit null is kept as null.
 */
data class TopicsResponse(
    val id: Int? = 0,
    val order: Int? = 0,
    val value: String? = "",
    val title: String? = "",
    val description: String? = "",
    val icon: String? = "",
    val image: String? = ""
) : Serializable {
    companion object {
        fun toTopics(topic: TopicsResponse): Topics {
            return Topics(
                id = topic.id,
                order = topic.order,
                value = topic.value,
                title = topic.title,
                description = topic.description,
                icon = topic.icon,
                image = topic.image
            )

        }

        /**
         * Builds each Topics inline rather than calling toTopics, so a new field must be added in
         * both places; the output keeps the input order.
         */
        fun toList(topics: List<TopicsResponse>): List<Topics> {
            return topics.map { topic ->
                Topics(
                    id = topic.id,
                    order = topic.order,
                    value = topic.value,
                    title = topic.title,
                    description = topic.description,
                    icon = topic.icon,
                    image = topic.image
                )
            }
        }
    }
}
