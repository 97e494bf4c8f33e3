/*
 * Holds one vacation request as it arrives from the network and converts it into the
 * VacationRequestSources entity. Every field is nullable and defaults to an empty string, or to
 * zero for the day count. The companion's single-item mapper copies all thirteen fields into the
 * entity, and the list mapper applies it to each element in turn.
 */
package pe.com.lorletix.movistarcontigo.repository.network.model.response.vacation

import java.io.Serializable

import pe.com.lorletix.movistarcontigo.entity.vacation.VacationRequestSources

data class VacationRequestSourcesResponse(
    val codigoSolicitud: String? = "",
    val idEmpleado: String? = "",
    val nombreApellidoEmpleado: String? = "",
    val tipoEmpleado: String? = "",
    val fechaSolicitud: String? = "",
    val fechaInicio: String? = "",
    val fechaFin: String? = "",
    val cantidadDias: Int? = 0,
    val estadoSolicitud: String? = "",
    val gerencia: String? = "",
    val departamento: String? = "",
    val mandoResponsable: String? = "",
    val tipoSolicitud: String? = "",
) : Serializable {
    companion object {
        fun toVacationRequestSources(response: VacationRequestSourcesResponse): VacationRequestSources {
            // Arguments are passed by position, so their order must match the
            // VacationRequestSources constructor; null values are passed through unchanged.
            return VacationRequestSources(
                response.codigoSolicitud,
                response.idEmpleado,
                response.nombreApellidoEmpleado,
                response.tipoEmpleado,
                response.fechaSolicitud,
                response.fechaInicio,
                response.fechaFin,
                response.cantidadDias,
                response.estadoSolicitud,
                response.gerencia,
                response.departamento,
                response.mandoResponsable,
                response.tipoSolicitud
            )
        }

        fun toList(response: List<VacationRequestSourcesResponse>): List<VacationRequestSources> {
            // Builds a new list of the same size and order as the input; an empty input gives an
            // empty list.
            val listResponse: MutableList<VacationRequestSources> = mutableListOf()

            for (item in response) {
                listResponse.add(toVacationRequestSources(item))
            }

            return listResponse
        }
    }
}
