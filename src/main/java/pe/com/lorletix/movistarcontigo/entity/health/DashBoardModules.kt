/*
 * Serializable dashboard data pairing one DashboardHead header with a list of Modules.
 */
package pe.com.lorletix.movistarcontigo.entity.health

import java.io.Serializable

data class DashBoardModules(
    var title: DashboardHead? = null,
    var modules: MutableList<Modules>? = mutableListOf()
) : Serializable
