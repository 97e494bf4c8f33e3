/*
 * Maps the dashboard payload onto the Dashboard entity by passing each list to its own response
 * type's converter. Each null list is replaced with an empty ArrayList first, so none of the
 * converters ever receives null. Only the employee may stay null, and it is converted only when
 * present.
 */
package pe.com.lorletix.movistarcontigo.repository.network.model.response.dashboard

import java.io.Serializable

import pe.com.lorletix.movistarcontigo.entity.Dashboard
import pe.com.lorletix.movistarcontigo.repository.network.model.response.dashboardV2.NotificationResponse
import pe.com.lorletix.movistarcontigo.repository.network.model.response.personalpass.form2.EmployeeResponse

data class DashboardResponse(
    val modules: List<ModulesResponse>? = ArrayList(),
    val news: List<NewsResponse>? = ArrayList(),
    val novelties: List<NoveltiesResponse>? = ArrayList(),
    val notifications: List<NotificationResponse>? = ArrayList(),
    val employee: EmployeeResponse? = null
) : Serializable {

    companion object {
        fun toDashboard(response: DashboardResponse) = Dashboard(
            ModulesResponse.toModulesList(response.modules ?: ArrayList()),
            NewsResponse.toNewsList(response.news ?: ArrayList()),
            NoveltiesResponse.toNoveltiesList(response.novelties ?: ArrayList()),
            NotificationResponse.toList(response.notifications ?: ArrayList()),
            response.employee?.let { EmployeeResponse.toEmployee(it) }
        )
    }
}
