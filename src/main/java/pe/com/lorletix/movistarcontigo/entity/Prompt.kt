/*
 * Serializable wrapper for a single nullable string value, which is empty by default.
 */
package pe.com.lorletix.movistarcontigo.entity

import java.io.Serializable

data class Prompt(
    val value: String? = ""
) : Serializable
