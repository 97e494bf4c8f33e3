/*
 * Carries a vacation request code, employee id and new start and end dates as strings.
 */
package pe.com.lorletix.movistarcontigo.entity.request

import java.io.Serializable

data class ReScheduleVacationRequest(
    var codigosolicitud: Int? = 0,
    var fechafin: String? = "",
    var fechainicio: String? = "",
    var idempleado: String? = ""
) : Serializable
