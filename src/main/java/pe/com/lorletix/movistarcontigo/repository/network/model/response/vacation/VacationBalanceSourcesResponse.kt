/*
 * Holds one employee's vacation-balance record from the network and copies it field by field into
 * a VacationBalanceSources entity; toList applies that copy to every element of a response list
 * and keeps their order.
 */
package pe.com.lorletix.movistarcontigo.repository.network.model.response.vacation

import java.io.Serializable

import pe.com.lorletix.movistarcontigo.entity.vacation.VacationBalanceSources

data class VacationBalanceSourcesResponse(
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
        /**
         * Fields are passed by position, so their order must match the VacationBalanceSources
         * constructor; null values pass through unchanged and are not replaced by the declared
         * defaults.
         */
        fun funVacationBalanceSources(response: VacationBalanceSourcesResponse) : VacationBalanceSources{
            return VacationBalanceSources(
                response.esJefeOBP,
                response.idEmpleado,
                response.nombreApellidoEmpleado,
                response.fechaDerecho,
                response.cantDiasPendientes,
                response.cantDiasVencidos,
                response.cantDiasTruncos,
                response.cantDiasDisponibles,
                response.accedeBonoVacacional,
                response.vacPendAprobacion,
            )
        }

        /**
         * An empty input gives an empty list, and the result always has the same size and order as
         * the input.
         */
        fun toList(response: List<VacationBalanceSourcesResponse>) : List<VacationBalanceSources> {
            val array =  ArrayList<VacationBalanceSources>()
            for (i in response) {
                array.add(funVacationBalanceSources(i))
            }
            return array
        }

    }
}
