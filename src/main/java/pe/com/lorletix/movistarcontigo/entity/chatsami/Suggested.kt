/*
 * A suggested entry with a type, title, value and a nested action list.
 */
package pe.com.lorletix.movistarcontigo.entity.chatsami

import java.io.Serializable

data class Suggested(
    val actions: List<ActionsChat>? = arrayListOf(),

    val type: String? = "",

    val title: String? = "",

    val value: String? = ""

) : Serializable
