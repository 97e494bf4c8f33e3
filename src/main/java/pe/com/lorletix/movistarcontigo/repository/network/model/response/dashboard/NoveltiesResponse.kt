/*
 * Converts novelty responses into Novelties entities, one at a time or as a whole list; the list
 * helper calls toNovelties on each element in input order.
 */
package pe.com.lorletix.movistarcontigo.repository.network.model.response.dashboard

import java.io.Serializable

import pe.com.lorletix.movistarcontigo.entity.Novelties

data class NoveltiesResponse(

        val module: String? = "",

        val subModule: String? = "",

        val action: String? = "",

        val image: String? = ""


): Serializable {

    companion object {

        /**
         * Returns a new list with one entity per response, so an empty input gives an empty list.
         */
        fun toNoveltiesList(responses: List<NoveltiesResponse>): List<Novelties> {
            val noveltiesList = mutableListOf<Novelties>()
            responses.forEach {
                noveltiesList.add(it.toNovelties())
            }
            return noveltiesList
        }

    }

    /**
     * Every null field becomes an empty string, so this mapping never passes null to the entity.
     */
    fun toNovelties(): Novelties = Novelties(
            module = module ?: "",
            subModule = subModule ?: "",
            action = action ?: "",
            image = image ?: ""
    )

}
