/*
 * Describes a legal item by id and name, and converts either a single item or a whole list into
 * Legals entities.
 */
package pe.com.lorletix.movistarcontigo.repository.network.model.response.personalpass

import java.io.Serializable

import pe.com.lorletix.movistarcontigo.entity.personalpass.Legals

data class LegalsResponse(
    var id: String? = "",
    var name: String? = ""
) : Serializable {
    companion object {
        fun toLegals(response: LegalsResponse): Legals = Legals(
            response.id,
            response.name
        )

        /**
         * Builds a new list in input order with one entity per response, so an empty input yields
         * an empty list.
         */
        fun toList(responses: List<LegalsResponse>): List<Legals> {
            val itemList = ArrayList<Legals>()
            for (item in responses) {
                itemList.add(toLegals(item))
            }
            return itemList
        }
    }
}
