package pe.com.lorletix.movistarcontigo.entity

import java.io.Serializable

/**
 * Novelties
 */

data class Novelties(
    val module: String? = "",
    val subModule: String? = "",
    val action: String? = "",
    val image: String? = ""
) : Serializable
