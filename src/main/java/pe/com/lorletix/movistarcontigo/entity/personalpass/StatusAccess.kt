/*
 * Immutable serializable status id (default zero) with name (default empty string).
 */
package pe.com.lorletix.movistarcontigo.entity.personalpass

import java.io.Serializable

data class StatusAccess(

    val id: Int? = 0,

    val name: String? = ""

) : Serializable
