/*
 * Mutable serializable chat message carrying two answer texts and prompt components.
 */
package pe.com.lorletix.movistarcontigo.entity

import java.io.Serializable

data class ChatMessage(
    var answer:String?= "",
    var answerSecond: String?= "",
    var components: List<ChatPrompt>?= ArrayList<ChatPrompt>(),
    var isBot: Boolean?= false,
    var actionNavigation: ChatActionNavigation?= null
):Serializable
