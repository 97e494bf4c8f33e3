/*
 * Serializable record pairing an id with a date and description.
 */
package pe.com.lorletix.movistarcontigo.entity.reservePlace

import java.io.Serializable

data class DateOffice(
    var id: Int? = 0,
    var date: String? = "",
    var description: String? = "",
) : Serializable
