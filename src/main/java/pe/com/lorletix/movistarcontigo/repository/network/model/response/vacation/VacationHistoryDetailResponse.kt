/*
 * Converts the network vacation-history payload into a VacationHistoryDetail entity, mapping its
 * source list through VacationHistoryDetailSourcesResponse.toList.
 */
package pe.com.lorletix.movistarcontigo.repository.network.model.response.vacation

import java.io.Serializable

import pe.com.lorletix.movistarcontigo.entity.vacation.VacationHistoryDetail

data class VacationHistoryDetailResponse(
    val sources: List<VacationHistoryDetailSourcesResponse>? = ArrayList()
) : Serializable{
    companion object {
        fun toVacationHistoryDetail(response: VacationHistoryDetailResponse): VacationHistoryDetail {
            // A null sources list yields null in the entity; otherwise the mapped list is copied
            // into a mutable list.
            return VacationHistoryDetail(
                response.sources?.let {VacationHistoryDetailSourcesResponse.toList(it)}?.toMutableList()
            )
        }
    }
}
