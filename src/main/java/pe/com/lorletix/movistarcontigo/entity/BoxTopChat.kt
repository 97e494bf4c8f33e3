/*
 * A serializable chat box entry with id, order and display text, icon and image fields; id and
 * order are nullable yet default to zero.
 */
package pe.com.lorletix.movistarcontigo.entity

import java.io.Serializable

data class BoxTopChat(
        val id: Int? = 0,
        val order: Int? = 0,
        val value: String = "",
        val title: String = "",
        val description: String = "",
        val icon:String = "",
        val image: String = ""
) : Serializable
