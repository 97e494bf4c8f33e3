/*
 * Models an office section that carries both a list of zones and a single zone, and maps it to
 * SectionsOficce, handing each zone's conversion to ZonesOfficeResponse.
 */
package pe.com.lorletix.movistarcontigo.repository.network.model.response.reservePlace

import java.io.Serializable

import pe.com.lorletix.movistarcontigo.entity.reservePlace.SectionsOficce

data class SectionsOficceResponse(

    var id: Int? = 0,

    var name: String? = "",

    var description: String? = "",

    var capacity: Int? = 0,

    var zones: List<ZonesOfficeResponse>? = listOf(),

    var zone: ZonesOfficeResponse? = ZonesOfficeResponse()

) : Serializable {

    companion object {
        /**
         * zones and zone are converted separately; a null in either stays null in the entity,
         * while the defaults give an empty list and a blank zone.
         */
        fun toSectionsOficce (response: SectionsOficceResponse) : SectionsOficce {
            return SectionsOficce(
                id = response.id,
                name = response.name,
                description = response.description,
                capacity = response.capacity,
                zones = response.zones?.let { ZonesOfficeResponse.toList(it) }?.toMutableList(),
                zone = response.zone?.let { ZonesOfficeResponse.toZonesOffice(it) }
            )
        }

        /**
         * Keeps the input order; an empty input gives an empty list.
         */
        fun toList(responses: List<SectionsOficceResponse>): List<SectionsOficce> {
            val list: MutableList<SectionsOficce> = mutableListOf()
            for (item in responses) {
                list.add(toSectionsOficce(item))
            }
            return list
        }
    }

}
