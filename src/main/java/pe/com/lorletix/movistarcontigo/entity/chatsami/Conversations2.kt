/*
 * Same fields as Conversations, except suggestes is a list and attachments are absent.
 */
package pe.com.lorletix.movistarcontigo.entity.chatsami

import java.io.Serializable

data class Conversations2(
    val id: Int? = 0,
    val origin: String? = "",
    val text: String? = "",
    val date: String? = "",
    val suggestes: List<Suggested>? = arrayListOf()
):Serializable
