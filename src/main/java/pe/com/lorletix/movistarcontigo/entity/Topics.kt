package pe.com.lorletix.movistarcontigo.entity

import pe.com.lorletix.movistarcontigo.entity.chatsami.SubTopics
import java.io.Serializable

/**
 * A Sami chatbot topic: shown as a chip or a dashboard card with its icon and title, and holding
 * its sub-topics.
 */
data class Topics(
    val id: Int? = 0,
    val title: String? = "",
    val icon: String? = "",
    val subtopics: List<SubTopics>? = arrayListOf()
) : Serializable
