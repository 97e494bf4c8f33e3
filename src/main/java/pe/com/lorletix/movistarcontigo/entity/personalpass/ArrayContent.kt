/*
 * Serializable content item with a title, an integer factor, a value text and a typeContent
 * string.
 */
package pe.com.lorletix.movistarcontigo.entity.personalpass

import java.io.Serializable

data class ArrayContent(
    val title: String? = "",
    val factor: Int? = 0,
    val value: String? = "",
    val typeContent: String? = ""
) : Serializable
