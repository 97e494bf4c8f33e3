/*
 * Top level of the nested dashboard mapping: converts an optional DashboardSamiResponse into
 * HomeDashboardSami, which runs DashboardSamiResponse.toDashboardSami, then TopicsResponse.toList
 * and SubTopicsResponse.toList down the nested lists.
 */
package pe.com.lorletix.movistarcontigo.repository.network.model.response.sami.dashboard

import java.io.Serializable

import pe.com.lorletix.movistarcontigo.entity.chatsami.HomeDashboardSami

data class HomeDashboardSamiResponse(
    val dashboard: DashboardSamiResponse? = null
) : Serializable {

    companion object {
        fun toHomeDashboardSami(response: HomeDashboardSamiResponse): HomeDashboardSami {

            // When dashboard is null, for example left at its default, the result holds a null
            // dashboard and no further conversion runs.
            return HomeDashboardSami(
                dashboard = response.dashboard?.let { dashboardSamiResponse ->
                    DashboardSamiResponse.toDashboardSami(
                        dashboardSamiResponse
                    )
                },
            )
        }
    }

}
