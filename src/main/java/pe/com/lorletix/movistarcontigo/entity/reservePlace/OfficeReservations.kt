/*
 * Serializable office entry with one schedule and one section.
 */
package pe.com.lorletix.movistarcontigo.entity.reservePlace

import java.io.Serializable

/**
 * Schedule and section default to new empty instances rather than null.
 */
data class OfficeReservations(
    var id: Int? = 0,
    var name: String? = "",
    var description: String? = "",
    var schedule: SchedulesOffice? = SchedulesOffice(),
    var section: SectionsOficce? = SectionsOficce()
) : Serializable
