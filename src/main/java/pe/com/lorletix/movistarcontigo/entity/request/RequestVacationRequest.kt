/*
 * Vacation request holding start and end dates as strings, two employee ids and two integer
 * fields; unlike its siblings, it is not Serializable.
 */
package pe.com.lorletix.movistarcontigo.entity.request

data class RequestVacationRequest (
    var adelantovacacional:  Int? = 0,
    var fechafin: String? = "",
    var fechainicio:  String? = "",
    var idEmpleado: String? = "",
    var idempleadogoce: String? = "",
    var prestamovacacional: Int? = 0
)
