/*
 * Serializable step record with read-only number, description and image, each nullable.
 */
package pe.com.lorletix.movistarcontigo.entity.health

import java.io.Serializable

data class Steps(
    val step: Int? = 0,
    val description: String? = "",
    val image: String? = ""
) : Serializable
