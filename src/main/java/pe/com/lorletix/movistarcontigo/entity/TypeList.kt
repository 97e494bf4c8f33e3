package pe.com.lorletix.movistarcontigo.entity

import java.io.Serializable

/** One entry of a reference list (types, products): its code, name and texts. */
data class TypeList(
    val code: String = "",
    val name: String = "",
    val url: String = "",
    val event: String = "",
    val description: String = "",
    val descriptionTitle: String = ""
) : Serializable
