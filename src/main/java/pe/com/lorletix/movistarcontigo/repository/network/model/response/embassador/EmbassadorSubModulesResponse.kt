/*
 * Carries the list of embassador submodules in a BaseResponse reply and converts it into
 * EmbassadorSubModules.
 */
package pe.com.lorletix.movistarcontigo.repository.network.model.response.embassador

import pe.com.lorletix.movistarcontigo.entity.embassador.EmbassadorSubModules
import pe.com.lorletix.movistarcontigo.repository.network.model.BaseResponse

data class EmbassadorSubModulesResponse(
    val subModules: List<SubModulesEmbassadorResponse>? = mutableListOf(),
) : BaseResponse() {
    companion object {
        /**
         * A null subModules list becomes an empty mutable list. A list that is present is
         * converted by SubModulesEmbassadorResponse.toList and then copied into a new mutable
         * list.
         */
        fun toEmbassadorSubModules(response: EmbassadorSubModulesResponse) =
            EmbassadorSubModules(
                response.subModules?.let { SubModulesEmbassadorResponse.toList(it) }.orEmpty().toMutableList()
            )
    }
}
