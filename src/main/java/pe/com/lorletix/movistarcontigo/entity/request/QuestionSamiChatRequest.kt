/*
 * Nests the chat message text inside a conversation field so both serialize together.
 */
package pe.com.lorletix.movistarcontigo.entity.request

import java.io.Serializable

data class QuestionSamiChatRequest(
    val conversation: TextRequest? = TextRequest()
) : Serializable {
    /**
     * An instance built without arguments carries the preset greeting text.
     */
    data class TextRequest(
        val text: String? = "holi sami"
    ) : Serializable
}
