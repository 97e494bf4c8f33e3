/*
 * Reservation request built from user, schedule and zone ids plus an action, all defaulting to 0.
 */
package pe.com.lorletix.movistarcontigo.entity.request

import java.io.Serializable

data class GenerateReservationRequest(
    var userId: Int? = 0,
    var scheduleId: Int? = 0,
    var zoneId: Int? = 0,
    var action: Int? = 0
) : Serializable
