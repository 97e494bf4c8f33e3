/*
 * Holds id, origin, text, date, one Suggested and a list of Attachments, all defaulted.
 */
package pe.com.lorletix.movistarcontigo.entity.chatsami

import java.io.Serializable

data class Conversations(
    val id: Int? = 0,
    val origin: String? = "",
    val text: String? = "",
    val date: String? = "",
    val suggestes: Suggested? = null,
    val attachments: List<Attachments>? = arrayListOf()
    ):Serializable{
}
