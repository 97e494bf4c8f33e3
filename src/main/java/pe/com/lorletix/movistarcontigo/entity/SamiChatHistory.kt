/*
 * Wraps a chat history list under Base; the list is declared nullable but defaults to empty.
 */
package pe.com.lorletix.movistarcontigo.entity

data class SamiChatHistory(
    val history: List<ChatHistory>? = ArrayList()
) : Base()
