/*
 * Converts one dashboard topic response, with its nested subtopics, into the Topics entity; toList
 * does the same for every topic. DashboardSamiResponse.toDashboardSami calls toList, and each
 * topic hands its subtopics to SubTopicsResponse.toList.
 */
package pe.com.lorletix.movistarcontigo.repository.network.model.response.sami.dashboard

import java.io.Serializable
import java.util.ArrayList

import pe.com.lorletix.movistarcontigo.entity.Topics

data class TopicsResponse(
    val id: Int? = 0,
    val image: String? = "",
    val title: String? = "",
    val description: String? = "",
    val subtopics: List<SubTopicsResponse>? = ArrayList()
) : Serializable {

    companion object {
        fun toTopics(response: TopicsResponse): Topics {
            // id, title, description and image are copied unchanged; subtopics stays null when the
            // response has none, otherwise each entry becomes a SubTopics.
            return Topics(
                id = response.id,
                title = response.title,
                description = response.description,
                image = response.image,
                subtopics = response.subtopics?.let { subTopics ->
                    SubTopicsResponse.toList(
                        subTopics
                    )
                },
            )
        }

        /**
         * Order and size are kept: an input of two topics gives two Topics in the same order.
         */
        fun toList(responses: List<TopicsResponse>): List<Topics> {
            return responses.map { toTopics(it) }
        }
    }

}
