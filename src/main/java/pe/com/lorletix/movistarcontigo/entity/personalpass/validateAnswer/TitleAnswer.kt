/*
 * Serializable title record with id, name, icons and an order number, all defaulted.
 */
package pe.com.lorletix.movistarcontigo.entity.personalpass.validateAnswer

import java.io.Serializable

data class TitleAnswer(
	val id: Int? = 0,
	val name: String? = "",
	val icons: String? = "",
	val order: Int? = 0
) : Serializable
