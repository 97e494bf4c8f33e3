/*
 * Holds the chat topics payload of topics, subtopics and a qualification, and turns it into the
 * TopicsChat entity by handing each part to its own response converter.
 */
package pe.com.lorletix.movistarcontigo.repository.network.model.response.sami

import pe.com.lorletix.movistarcontigo.entity.chatsami.TopicsChat
import pe.com.lorletix.movistarcontigo.repository.network.model.BaseResponse
import pe.com.lorletix.movistarcontigo.repository.network.model.response.sami.dashboard.SubTopicsResponse

data class TopicsChatResponse(
    val topics: List<TopicsResponse>? = arrayListOf(),
    val subtopics: List<SubTopicsResponse>? = arrayListOf(),
    val qualificationSami: QualificationSamiResponse? = null
) : BaseResponse() {
    companion object {
        /**
         * Each nullable part is converted only when present, so a null list or qualification
         * passes through as null, while an empty list converts to an empty list.
         */
        fun toTopics(topicsChatResponse: TopicsChatResponse) =
            TopicsChat(
                topics = topicsChatResponse.topics?.let { it1 -> TopicsResponse.toList(it1) },
                subtopics = topicsChatResponse.subtopics?.let { it1 ->
                    SubTopicsResponse.toList(
                        it1
                    )
                },
                qualificationSami = topicsChatResponse.qualificationSami?.let {
                    QualificationSamiResponse.toQualificationSami(
                        it
                    )
                }
            )
    }
}
