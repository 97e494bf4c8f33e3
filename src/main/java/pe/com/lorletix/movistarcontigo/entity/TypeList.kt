package pe.com.lorletix.movistarcontigo.entity

import java.io.Serializable

/** One entry of a typed reference list (network, query or product type of a case). */
data class TypeList(
    val code: String = "",
    val name: String = "",
    val url: String = "",
    val event: String = "",
    val description: String = "",
    val descriptionTitle: String = ""
) : Serializable
