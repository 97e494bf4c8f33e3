/*
 * Carries one country's settings as a Serializable data class with no logic of its own: calendar
 * window, shift hours, and flags for check-in, check-out, QR access and assignments.
 */
package pe.com.lorletix.movistarcontigo.entity.retornoV3.countrConfig

import java.io.Serializable

/**
 * Only the four var properties can change after construction, and doing so changes the generated
 * equals and hashCode results.
 */
data class CountryConfig(

    val country: String,
    val calendarDays: Int,
    val weekendOn: Boolean,
    val mindate: Int,
    val maxdate: String,
    val fulltime: Boolean,
    var parttime: Boolean,
    var maxWeekDays: Int,
    var pickStarttime: Boolean,
    val morningStart: String,
    val morningEnd: String,
    val afternoonStart: String,
    val afternoonEnd: String,
    var recurrence: Boolean,
    val checkIn: Boolean,
    val checkInSurvey: Boolean,
    val checkInSvtitle: String,
    val checkOut: Boolean,
    val accessQr: Boolean,
    val accessQrAnticipation: Int,
    val assignReservation: Boolean,
    val confirmAssignment: Boolean,
    val updatedAt: String,
    val updatedBy: String


): Serializable {



}
