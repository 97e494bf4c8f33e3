/*
 * Immutable serializable pair: numeric id defaulting to zero, name to empty.
 */
package pe.com.lorletix.movistarcontigo.entity.personalpass

import java.io.Serializable

data class LoginType(

    val id: Int? = 0,

    val name: String? = ""

) : Serializable
