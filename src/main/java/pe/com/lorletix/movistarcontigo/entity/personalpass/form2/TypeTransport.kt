/*
 * Serializable transport type whose active flag alone is mutable; it defaults to false.
 */
package pe.com.lorletix.movistarcontigo.entity.personalpass.form2

import java.io.Serializable

data class TypeTransport(
	val id: Int? = 0,
	val name: String? = "",
	val icons: String? = "",
	var active: Boolean? = false
) : Serializable
