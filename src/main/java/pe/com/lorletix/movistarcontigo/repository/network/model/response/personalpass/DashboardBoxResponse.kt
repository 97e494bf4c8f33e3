/*
 * Maps a network dashboard box into the DashboardBox entity, copying the title and converting
 * security, access and modules through their own response types.
 */
package pe.com.lorletix.movistarcontigo.repository.network.model.response.personalpass

import java.io.Serializable

import pe.com.lorletix.movistarcontigo.entity.DashboardBox
import pe.com.lorletix.movistarcontigo.entity.personalpass.Access
import pe.com.lorletix.movistarcontigo.entity.personalpass.Security
import pe.com.lorletix.movistarcontigo.repository.network.model.response.ItemBoxDashBoardResponse

data class DashboardBoxResponse(val title: String? = "",
                                val security: SecurityRespone? = null,
                                val access: AccessResponse? = null,
                                val modules: MutableList<ItemBoxDashBoardResponse>? =mutableListOf())
    : Serializable {
    companion object {
        fun toDashboardBoxResponse(response: DashboardBoxResponse):DashboardBox {
            // Each nested part is converted only when non-null; otherwise the entity gets null.
            val security: Security? = response.security?.let { SecurityRespone.toSecurity(it) }
            val access: Access? = response.access?.let { AccessResponse.toAccessResponse(it) }
            // Arguments go title, security, modules, access: access comes last here, unlike its
            // place in the response.
            return DashboardBox(response.title,
                    security,
                    response.modules?.let { ItemBoxDashBoardResponse.toList(it) },
                    access)
        }
    }
}
