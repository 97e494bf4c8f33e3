/*
 * Serializable wrapper for a conversations list whose element type is untyped.
 */
package pe.com.lorletix.movistarcontigo.repository.network.model.response.sami

import java.io.Serializable

data class QuestionChatSamiResponse(
    val conversations: List<Any>
):Serializable
