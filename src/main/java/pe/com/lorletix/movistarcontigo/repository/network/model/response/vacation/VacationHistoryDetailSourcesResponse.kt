/*
 * Holds one vacation-history detail record as received from the network and copies it field by
 * field into a VacationHistoryDetailSources entity, for one record or a whole list. The mapping
 * keeps every value as it is, null included, with no checks or conversion.
 */
package pe.com.lorletix.movistarcontigo.repository.network.model.response.vacation

import java.io.Serializable

import pe.com.lorletix.movistarcontigo.entity.vacation.VacationHistoryDetailSources

/**
 * Every field is nullable with a default of 0 or an empty string; the defaults apply only when an
 * argument is left out, so an explicit null reaches the entity unchanged.
 */
data class VacationHistoryDetailSourcesResponse(
    val esJefeOBP: Int? = 0,
    val idEmpleado: String? = "",
    val nombreApellidoEmpleado: String? = "",
    val fechaDerecho: String? = "",
    val cantDiasPendientes: Int? = 0,
    val cantDiasVencidos: Int? = 0,
    val cantDiasTruncos: Int? = 0,
    val cantDiasDisponibles: Int? = 0,
    val accedeBonoVacacional: Int? = 0,
    val vacPendAprobacion: Int? = 0,
) : Serializable {
    companion object {
        fun toVacationHistoryDetailSources(response: VacationHistoryDetailSourcesResponse): VacationHistoryDetailSources {
            return VacationHistoryDetailSources(
                esJefeOBP = response.esJefeOBP,
                idEmpleado = response.idEmpleado,
                nombreApellidoEmpleado = response.nombreApellidoEmpleado,
                fechaDerecho = response.fechaDerecho,
                cantDiasPendientes = response.cantDiasPendientes,
                cantDiasVencidos = response.cantDiasVencidos,
                cantDiasTruncos = response.cantDiasTruncos,
                cantDiasDisponibles = response.cantDiasDisponibles,
                accedeBonoVacacional = response.accedeBonoVacacional,
                vacPendAprobacion = response.vacPendAprobacion,
            )
        }

        /**
         * Maps each element in order through toVacationHistoryDetailSources; an empty input gives
         * an empty list.
         */
        fun toList(responses: List<VacationHistoryDetailSourcesResponse>): List<VacationHistoryDetailSources> {
            return responses.map {
                toVacationHistoryDetailSources(it)
            }
        }
    }
}
