/*
 * One subtopic with id, value, title and description, all nullable.
 */
package pe.com.lorletix.movistarcontigo.entity.chatsami

import java.io.Serializable

data class SubTopics(

    val id: Int? = 0,

    val value: String? = "",

    val title: String? = "",

    val description: String? = ""

) : Serializable
