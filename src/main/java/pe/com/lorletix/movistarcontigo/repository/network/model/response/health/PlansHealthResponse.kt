/*
 * Converts plan responses into PlansHealth entities, replacing any null field with 0 or an empty
 * string so the entity never receives a null.
 */
package pe.com.lorletix.movistarcontigo.repository.network.model.response.health

import java.io.Serializable

import pe.com.lorletix.movistarcontigo.entity.PlansHealth

data class PlansHealthResponse(
    val id: Int? = 0,
    val id_collection: String? = "",
    val description: String? = ""

) : Serializable {
    companion object {

        /**
         * A response whose id is null yields an entity with id 0, and the two text fields follow
         * the same rule with an empty string.
         */
        fun toPlansHealth(response: PlansHealthResponse): PlansHealth {
            return PlansHealth(
               response.id ?: 0, response.id_collection ?: "", response.description ?: ""
            )
        }

        /**
         * Keeps input order and returns an empty list, not null, for empty input.
         */
        fun toList(response: List<PlansHealthResponse>): List<PlansHealth>? {
            val list: MutableList<PlansHealth> = mutableListOf()
            response.map {
                list.add(toPlansHealth(it))
            }
            return list
        }

    }


}
