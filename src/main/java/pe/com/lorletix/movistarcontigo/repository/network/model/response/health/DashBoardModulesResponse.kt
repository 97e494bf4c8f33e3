/*
 * Maps a health dashboard response, made of a header and a list of modules, to the
 * DashBoardModules entity. The work is delegated to the header and module mappers.
 */
package pe.com.lorletix.movistarcontigo.repository.network.model.response.health

import androidx.annotation.Keep
import java.io.Serializable

import pe.com.lorletix.movistarcontigo.entity.health.DashBoardModules

@Keep
data class DashBoardModulesResponse(
    var title : DashboardHeadResponse? = null,
    var modules : List<ModulesResponse>? = arrayListOf()
): Serializable {

    companion object{
        /**
         * A null title or a null modules list yields null in the entity rather than a default.
         */
        fun toDashBoardModules(response: DashBoardModulesResponse) : DashBoardModules =
            DashBoardModules(
                response.title?.let { DashboardHeadResponse.toDashboardHead(it) },
                response.modules?.let { ModulesResponse.toList(it) }?.toMutableList()
            )
    }

}
