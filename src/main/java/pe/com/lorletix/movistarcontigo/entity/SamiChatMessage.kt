package pe.com.lorletix.movistarcontigo.entity

import java.io.Serializable

/** Sami's answer to a question: the service's message and the conversation entry. */
data class SamiChatMessage(
    val message: Message? = null,
    val conversation: ChatMessage? = null
) : Serializable
