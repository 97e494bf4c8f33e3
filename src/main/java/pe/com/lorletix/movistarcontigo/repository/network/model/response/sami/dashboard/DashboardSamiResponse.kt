/*
 * Maps the dashboard response, a nullable list of topic responses, into the DashboardSami entity,
 * leaving each topic's conversion to TopicsResponse.toList.
 */
package pe.com.lorletix.movistarcontigo.repository.network.model.response.sami.dashboard

import java.io.Serializable
import java.util.ArrayList

import pe.com.lorletix.movistarcontigo.entity.DashboardSami

data class DashboardSamiResponse(
    val topics: List<TopicsResponse>? = ArrayList()
) : Serializable {

    companion object {
        fun toDashboardSami(response: DashboardSamiResponse): DashboardSami {
            // A null topics list passes through as null rather than becoming an empty list.
            return DashboardSami(
                topics = response.topics?.let { responseTopic -> TopicsResponse.toList(responseTopic) },
            )
        }

    }
}
