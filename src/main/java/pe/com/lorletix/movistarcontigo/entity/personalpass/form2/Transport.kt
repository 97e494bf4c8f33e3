/*
 * Serializable transport record; every field is nullable and defaults to zero or empty.
 */
package pe.com.lorletix.movistarcontigo.entity.personalpass.form2

import java.io.Serializable

data class Transport(
	val id: Int? = 0,
	val name: String? = "",
	val details: String? = "",
	val code: String? = "",
	val type: String? = ""
) : Serializable
