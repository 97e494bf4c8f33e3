/*
 * Serializable request pairing an employee id with a report id.
 */
package pe.com.lorletix.movistarcontigo.entity.request

import java.io.Serializable

data class RequestReportVacation (
    var idempleado: String? = "",
    var idReport: Int? = 0
) : Serializable
