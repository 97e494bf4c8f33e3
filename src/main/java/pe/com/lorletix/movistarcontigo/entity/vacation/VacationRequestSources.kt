/*
 * Serializable row for one vacation request, with all fields nullable and defaulting to an empty
 * string or zero.
 */
package pe.com.lorletix.movistarcontigo.entity.vacation

import java.io.Serializable

data class VacationRequestSources (
    val codigoSolicitud: String? = "",
    val idEmpleado: String? = "",
    val nombreApellidoEmpleado: String? = "",
    val tipoEmpleado: String? = "",
    val fechaSolicitud: String? = "",
    val fechaInicio: String? = "",
    val fechaFin: String? = "" ,
    val cantidadDias: Int? = 0 ,
    val estadoSolicitud: String? = "",
    val gerencia: String? = "",
    val departamento: String? = "",
    val mandoResponsable: String? = "",
    val tipoSolicitud: String? = ""
) : Serializable {
}
