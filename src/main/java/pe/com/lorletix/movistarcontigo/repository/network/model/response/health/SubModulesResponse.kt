/*
 * Carries a network payload of nested module responses and turns it into a SubModules entity,
 * converting each item through ModulesResponse.toList.
 */
package pe.com.lorletix.movistarcontigo.repository.network.model.response.health

import java.io.Serializable

import pe.com.lorletix.movistarcontigo.entity.health.SubModules

data class SubModulesResponse(
        var submodules: List<ModulesResponse>? = mutableListOf()
) : Serializable {
    companion object {
        fun toSubModules(response: SubModulesResponse): SubModules {
            // A null submodules list stays null rather than becoming empty; otherwise the
            // converted items are copied into a mutable list.
            return SubModules(
                    response.submodules?.let { ModulesResponse.toList(it) }?.toMutableList()
            )
        }
    }
}
