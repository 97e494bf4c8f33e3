/*
 * Serializable access-type record; active is read-only here and defaults to false.
 */
package pe.com.lorletix.movistarcontigo.entity.personalpass.validateAnswer

import java.io.Serializable

data class TypeAccess(
	val id: Int? = 0,
	val name: String? = "",
	val active: Boolean? = false
) : Serializable
