/*
 * A title plus a list of ActionsChat buttons, empty by default.
 */
package pe.com.lorletix.movistarcontigo.entity.chatsami

import java.io.Serializable

data class AttachmentsContent(
    val title: String? = "",
    val buttons: List<ActionsChat>? = arrayListOf()
): Serializable
