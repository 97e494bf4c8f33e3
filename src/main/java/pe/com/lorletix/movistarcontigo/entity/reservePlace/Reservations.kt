/*
 * Serializable reservation wrapping one office, with a mutable selection flag.
 */
package pe.com.lorletix.movistarcontigo.entity.reservePlace

import java.io.Serializable

data class Reservations(
    val id: Int? = 0,
    var select: Boolean? = false,
    val oficce: OfficeReservations? = OfficeReservations()
) : Serializable
