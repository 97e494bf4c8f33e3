/*
 * Wraps one Reservation, empty by default, in a subclass of Base.
 */
package pe.com.lorletix.movistarcontigo.entity.health

import pe.com.lorletix.movistarcontigo.entity.Base

data class ReservationAppointment(
    val reserve: Reservation? = Reservation()
) : Base()
