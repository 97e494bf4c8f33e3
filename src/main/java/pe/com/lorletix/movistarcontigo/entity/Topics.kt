package pe.com.lorletix.movistarcontigo.entity

import java.io.Serializable
import pe.com.lorletix.movistarcontigo.entity.chatsami.SubTopics

/** A Sami chatbot topic, with its sub-topics when the dashboard sends them. */
data class Topics(
    val id: Int? = 0,
    val order: Int? = 0,
    val value: String? = "",
    val title: String? = "",
    val description: String? = "",
    val icon: String? = "",
    val image: String? = "",
    val subtopics: List<SubTopics>? = ArrayList()
) : Serializable
