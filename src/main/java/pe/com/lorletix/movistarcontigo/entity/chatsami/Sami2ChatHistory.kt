/*
 * Wraps a required, non-null conversation list that has no default.
 */
package pe.com.lorletix.movistarcontigo.entity.chatsami

import java.io.Serializable

data class Sami2ChatHistory(
    val conversations: List<Conversations>
) : Serializable
