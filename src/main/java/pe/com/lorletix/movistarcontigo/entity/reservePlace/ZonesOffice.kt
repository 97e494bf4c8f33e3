/*
 * Serializable zone model whose nullable properties all start non-null, with select set to false.
 */
package pe.com.lorletix.movistarcontigo.entity.reservePlace

import java.io.Serializable

data class ZonesOffice(var id: Int?=0,
                       var name: String? = "",
                       var description: String? = "",
                       var select: Boolean? = false,
                       var capacity: Int? = 0):Serializable
