/*
 * Turns module entries with nullable name, title and icon into Modules entities, using empty
 * strings for nulls. toModulesList applies toModules to each item of a list.
 */
package pe.com.lorletix.movistarcontigo.repository.network.model.response.dashboard

import java.io.Serializable

import pe.com.lorletix.movistarcontigo.entity.Modules

data class ModulesResponse(
    val name: String? = "",
    val title: String? = "",
    val icon: String? = ""
) : Serializable {

    fun toModules() = Modules(
        name ?: "",
        title ?: "",
        icon ?: ""
    )

    companion object {
        fun toModulesList(responses: List<ModulesResponse>): List<Modules> {
            val modules = ArrayList<Modules>()

            // Input order is kept, and an empty input gives an empty list.
            responses.forEach { modules.add(it.toModules()) }

            return modules
        }
    }
}
