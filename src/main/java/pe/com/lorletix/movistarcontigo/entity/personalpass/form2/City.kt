/*
 * Serializable city value; each field is nullable, defaulting to zero or empty.
 */
package pe.com.lorletix.movistarcontigo.entity.personalpass.form2

import java.io.Serializable

data class City(
    val id: Int? = 0,
    val name: String? = "",
    val code: String? = ""
) : Serializable
