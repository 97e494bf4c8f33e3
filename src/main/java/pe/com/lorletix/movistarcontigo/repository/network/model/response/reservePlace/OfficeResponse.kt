/*
 * Converts an office response from the service into an Oficce entity, copying scalar fields as
 * they are and passing the nested schedule and section lists through their own toList converters.
 * A null schedules or sections list stays null instead of becoming empty. toList applies toOficce
 * to each response in turn.
 */
package pe.com.lorletix.movistarcontigo.repository.network.model.response.reservePlace

import java.io.Serializable

import pe.com.lorletix.movistarcontigo.entity.reservePlace.Oficce

//Modelo del response (Datos que traigo de algun WS)
data class OfficeResponse (

    var id: Int? = 0,
    var name: String? = "",
    var description: String? = "",
    var capacity: Int? = 0,
    var schedules: MutableList<SchedulesResponse>? = mutableListOf(),
    var sections: MutableList<SectionsOficceResponse>? = mutableListOf()

) : Serializable {
    companion object{
        /**
         * Only the two lists are transformed; id, name, description and capacity keep any nulls.
         */
        fun toOficce (response: OfficeResponse): Oficce {
            return Oficce(
                id = response.id,
                name = response.name,
                description = response.description,
                capacity = response.capacity,
                schedules = response.schedules?.let { SchedulesResponse.toList(it) },
                sections = response.sections?.let { SectionsOficceResponse.toList(it) }
            )
        }

        /**
         * Output keeps the input order and size, so an empty input gives an empty list.
         */
        fun toList (responses: MutableList<OfficeResponse>): List<Oficce>{
            var list1 = mutableListOf<Oficce>()

            responses.forEach{
                list1.add(toOficce(it))
            }

            return list1
        }
    }
}
