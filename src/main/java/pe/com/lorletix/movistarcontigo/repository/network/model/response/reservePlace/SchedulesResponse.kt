/*
 * Describes one office schedule with its dates and converts it into SchedulesOffice entities, one
 * at a time or as a list, where toList calls toSchedulesOffice for each item.
 */
package pe.com.lorletix.movistarcontigo.repository.network.model.response.reservePlace

import java.io.Serializable

import pe.com.lorletix.movistarcontigo.entity.reservePlace.SchedulesOffice

data class SchedulesResponse (

    var id: Int? = 0,

    var name: String? = "",

    var description: String? = "",

    var capacity: Int? = 0,

    var startDate: String? = "",

    var endDate: String? = "",

    var dates: List<DateOfficeResponse>? = listOf()

) : Serializable {

    companion object {

        /**
         * The first six fields are passed by position, so their order must match the
         * SchedulesOffice constructor; a null dates list stays null rather than becoming empty.
         */
        fun toSchedulesOffice(response: SchedulesResponse) : SchedulesOffice {
            return SchedulesOffice(
                response.id,
                response.name,
                response.description,
                response.capacity,
                response.startDate,
                response.endDate,
                dates = response.dates?.let { DateOfficeResponse.toList(it) }?.toMutableList()
            )
        }

        fun toList(responses: List<SchedulesResponse>): List<SchedulesOffice> {
            val list: MutableList<SchedulesOffice> = mutableListOf()
            for (item in responses) {
                list.add(toSchedulesOffice(item))
            }
            return list
        }
    }
}
