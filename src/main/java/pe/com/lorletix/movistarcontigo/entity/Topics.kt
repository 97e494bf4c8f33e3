package pe.com.lorletix.movistarcontigo.entity

import java.io.Serializable
import pe.com.lorletix.movistarcontigo.entity.chatsami.SubTopics

/**
 * A Sami topic: a chip in the chat (with its icon) and a card of the dashboard (with its
 * sub-topics, the frequent questions).
 */
data class Topics(
    val id: Int? = 0,
    val order: Int? = 0,
    val value: String? = "",
    val title: String? = "",
    val description: String? = "",
    val icon: String? = "",
    val image: String? = "",
    val subtopics: List<SubTopics>? = arrayListOf()
) : Serializable
