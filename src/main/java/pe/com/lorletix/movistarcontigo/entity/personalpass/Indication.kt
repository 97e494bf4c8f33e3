/*
 * Serializable wrapper for a single nullable title that defaults to an empty string.
 */
package pe.com.lorletix.movistarcontigo.entity.personalpass

import java.io.Serializable

data class Indication (
    val title : String? = ""
) : Serializable
