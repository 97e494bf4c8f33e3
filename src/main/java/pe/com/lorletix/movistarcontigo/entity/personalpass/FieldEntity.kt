/*
 * Serializable field record; all four properties are nullable and default to an empty string or
 * zero.
 */
package pe.com.lorletix.movistarcontigo.entity.personalpass

import java.io.Serializable

data class FieldEntity(
    val title: String? = "",
    val factor: Int? = 0,
    val value: String? = "",
    val typeContent: String? = ""
) : Serializable
