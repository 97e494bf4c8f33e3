/*
 * Serializable pairing of a user id with a list of reservations.
 */
package pe.com.lorletix.movistarcontigo.entity.reservePlace

import java.io.Serializable
import java.util.ArrayList

data class ReservationsData(
    val userId: String? = "",
    val reservations: List<Reservations>? = ArrayList(),
) : Serializable
