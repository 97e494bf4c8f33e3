/*
 * Wraps a single question string in a serializable request object.
 */
package pe.com.lorletix.movistarcontigo.repository.network.model.request

import java.io.Serializable

data class SamiChatRequest(
    val question: String,
) : Serializable
