/*
 * Serializable wrapper pairing a dashboard with an always-present error object and an optional
 * employee security record.
 */
package pe.com.lorletix.movistarcontigo.entity

import java.io.Serializable
import pe.com.lorletix.movistarcontigo.entity.login.EmployeeSecurity

data class DashBoardBase (
        val dashboard: Dashboard? = Dashboard(),
        val exception : ErrorObject = ErrorObject(),
        val employee: EmployeeSecurity? = null
) : Serializable
