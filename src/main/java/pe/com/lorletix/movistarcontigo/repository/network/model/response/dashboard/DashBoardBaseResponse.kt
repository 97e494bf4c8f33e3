/*
 * Builds the DashBoardBase entity from a dashboard network response in one of two shapes. The
 * success shape carries the converted dashboard and optional employee security data. The failure
 * shape carries only an error converted from an ErrorObjectResponse. Both are companion functions,
 * so callers choose which one applies.
 */
package pe.com.lorletix.movistarcontigo.repository.network.model.response.dashboard

import pe.com.lorletix.movistarcontigo.entity.ErrorObject
import pe.com.lorletix.movistarcontigo.entity.DashBoardBase
import pe.com.lorletix.movistarcontigo.entity.Dashboard
import pe.com.lorletix.movistarcontigo.entity.login.EmployeeSecurity
import pe.com.lorletix.movistarcontigo.repository.network.model.BaseResponse
import pe.com.lorletix.movistarcontigo.repository.network.model.ErrorObjectResponse
import pe.com.lorletix.movistarcontigo.repository.network.model.response.login.EmployeeSecurityResponse

data class DashBoardBaseResponse(
    val dashboard: DashboardResponse,
    val employee: EmployeeSecurityResponse? = null
) : BaseResponse() {

    companion object {
        fun toDashBoardBase(response: DashBoardBaseResponse): DashBoardBase {
            // Dashboard conversion is handed to DashboardResponse, which substitutes empty lists
            // for null ones.
            val dashboard: Dashboard = DashboardResponse.toDashboard(response.dashboard)
            // A missing employee gives a null security value instead of an error.
            val security: EmployeeSecurity? = response.employee?.let {
                EmployeeSecurityResponse.toEmployeeSecurity(it)
            }
            return DashBoardBase(
                dashboard,
                ErrorObject(),
                security
            )
        }

        fun toExcepcion2(response: ErrorObjectResponse): DashBoardBase {
            // Dashboard and security stay null here, so only the error is set.
            return DashBoardBase(
                null,
                ErrorObjectResponse.toErrorObject(response),
                null
            )
        }
    }
}
