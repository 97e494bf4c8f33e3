/*
 * Maps module entries from the network into Modules entities, one to one and in input order. The
 * id, description, image and section values are copied unchanged, so null fields stay null.
 */
package pe.com.lorletix.movistarcontigo.repository.network.model.response.health

import java.io.Serializable

import pe.com.lorletix.movistarcontigo.entity.health.Modules

data class ModulesResponse(
        var id: Int? = 0,
        var description: String? = "",
        var image: String? = "",
        var section: String? = ""
) : Serializable {

        companion object {

                /**
                 * Private, so callers reach it only through toList.
                 */
                private fun toModules(response: ModulesResponse): Modules {
                        return Modules(

                                response.id,
                                response.description,
                                response.image,
                                response.section,
                        )
                }

                /**
                 * Never returns null despite the nullable type, and an empty input gives an empty
                 * list.
                 */
                fun toList(responses:List<ModulesResponse>): List<Modules>? {
                        val list : MutableList<Modules> =  mutableListOf()
                        responses.map {
                                list.add(toModules(it))

                        }
                        return list
                }
        }
}
