/*
 * Immutable serializable code and description pair, since both fields are val.
 */
package pe.com.lorletix.movistarcontigo.entity.reservePlace

import java.io.Serializable

data class GenerateReservationPlace(
    val code: String? = "",
    val description: String? = ""
) : Serializable
