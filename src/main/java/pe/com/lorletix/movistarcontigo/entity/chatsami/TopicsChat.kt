/*
 * Groups topics, subtopics and an optional qualification setup for the chat.
 */
package pe.com.lorletix.movistarcontigo.entity.chatsami

import java.io.Serializable
import pe.com.lorletix.movistarcontigo.entity.Topics

/**
 * qualificationSami defaults to null, while both lists default to empty.
 */
data class TopicsChat(
    val topics: List<Topics>? = arrayListOf(),
    val subtopics: List<SubTopics>? = arrayListOf(),
    val qualificationSami: QualificationSami? = null,
) : Serializable
