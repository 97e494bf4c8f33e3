/*
 * Serializable request of five nullable integers plus a text reason, each reassignable and
 * defaulting to zero or empty text.
 */
package pe.com.lorletix.movistarcontigo.entity.request

import java.io.Serializable

data class CancelReservationRequest (
    var userId: Int?=0,
    var scheduleId: Int?=0,
    var zoneId: Int?=0,
    var reservationId: Int?=0,
    var action: Int?=0,
    var reason: String?="")
    : Serializable
