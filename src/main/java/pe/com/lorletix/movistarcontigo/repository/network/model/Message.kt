/*
 * A serializable code and description pair, both nullable and defaulting to empty.
 */
package pe.com.lorletix.movistarcontigo.repository.network.model

import java.io.Serializable

data class Message(
    val code: String?  = "",
    val description: String?  = "",
): Serializable
