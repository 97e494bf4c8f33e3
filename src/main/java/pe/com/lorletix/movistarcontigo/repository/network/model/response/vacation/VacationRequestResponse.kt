/*
 * Wraps the network list of vacation request sources and turns it into a VacationRequest entity.
 */
package pe.com.lorletix.movistarcontigo.repository.network.model.response.vacation

import pe.com.lorletix.movistarcontigo.entity.vacation.VacationRequest

data class VacationRequestResponse(
    val sources: List<VacationRequestSourcesResponse>? = mutableListOf(),
) {
    companion object {
        /**
         * A null sources list stays null; otherwise the converted list is copied into a mutable
         * list.
         */
        fun toVacationRequest(response: VacationRequestResponse): VacationRequest {
            return VacationRequest(
                sources = response.sources?.let { VacationRequestSourcesResponse.toList(it) }?.toMutableList()
            )
        }
    }
}
