package pe.com.lorletix.movistarcontigo.entity

import java.io.Serializable

/**
 * News
 */
data class News(
    val id: Int? = 0,
    val title: String? = "",
    val description: String? = "",
    val imageUrl: String? = "",
    val date: String? = "",
    val outstanding: Boolean? = false
) : Serializable
