/*
 * One question-answer exchange with date and prompts; fields are nullable but default to empty
 * values.
 */
package pe.com.lorletix.movistarcontigo.entity

import java.io.Serializable

data class ChatHistory(
    val question:String?="",
    val answer:String?="",
    val date:String?="",
    val components: List<ChatPrompt>?= ArrayList<ChatPrompt>()
):Serializable
