/*
 * Carries one office zone's id, name, description and capacity, and copies them field by field
 * into ZonesOffice, with nulls passed through unchanged.
 */
package pe.com.lorletix.movistarcontigo.repository.network.model.response.reservePlace

import java.io.Serializable

import pe.com.lorletix.movistarcontigo.entity.reservePlace.ZonesOffice

data class ZonesOfficeResponse(

    var id: Int? = 0,

    var name: String? = "",

    var description: String? = "",

    var capacity: Int? = 0

) : Serializable {
    companion object {

        fun toZonesOffice(response: ZonesOfficeResponse) : ZonesOffice {
            return ZonesOffice(
                id = response.id,
                name = response.name,
                description = response.description,
                capacity = response.capacity
            )
        }

        /**
         * Fills a new list in input order, so the caller's list is untouched and an empty input
         * yields an empty result.
         */
        fun toList(responses: List<ZonesOfficeResponse>): List<ZonesOffice> {
            val list: MutableList<ZonesOffice> = mutableListOf()
            for (item in responses) {
                list.add(toZonesOffice(item))
            }
            return list
        }

    }
}
