/*
 * Converts the network vacation-balance payload into a VacationBalance entity by mapping each
 * source record through VacationBalanceSourcesResponse.toList.
 */
package pe.com.lorletix.movistarcontigo.repository.network.model.response.vacation

import java.io.Serializable

import pe.com.lorletix.movistarcontigo.entity.vacation.VacationBalance

data class VacationBalanceResponse(
    val sources: List<VacationBalanceSourcesResponse>? = ArrayList()
) : Serializable {
    companion object {
        fun toVacationBalance(response: VacationBalanceResponse): VacationBalance {
            // A null sources list stays null in the entity rather than becoming an empty list;
            // otherwise the mapped list is copied into a mutable one.
            return VacationBalance(response.sources?.let {
                VacationBalanceSourcesResponse.toList(it)
            }?.toMutableList())
        }
    }
}
