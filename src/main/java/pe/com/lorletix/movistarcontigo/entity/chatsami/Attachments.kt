/*
 * Pairs a content type string with optional AttachmentsContent, defaulting to null.
 */
package pe.com.lorletix.movistarcontigo.entity.chatsami

import java.io.Serializable

data class Attachments(
    val contentType: String? = "",
    val content: AttachmentsContent? = null
) : Serializable
