package pe.com.lorletix.movistarcontigo.repository.network.model.response.reservePlace

import java.io.Serializable

import pe.com.lorletix.movistarcontigo.entity.reservePlace.OfficeReservations
import pe.com.lorletix.movistarcontigo.entity.reservePlace.SchedulesOffice
import pe.com.lorletix.movistarcontigo.entity.reservePlace.SectionsOficce

//Modelo del response (Datos que traigo de algun WS)
data class OfficeReservationsResponse (

    var id: Int? = 0,
    var name: String? = "",
    var description: String? = "",
    var schedule: SchedulesResponse? = SchedulesResponse(),
    var section: SectionsOficceResponse? = SectionsOficceResponse()

) : Serializable {
    companion object{
        fun toOfficeReservations (response: OfficeReservationsResponse): OfficeReservations {
            // A null schedule skips conversion, so schedule stays null instead of failing.
            val office: SchedulesOffice? = response.schedule?.let { SchedulesResponse.toSchedulesOffice(it) }
            // Same rule for section: a null value leaves section null. The defaults above
            // only apply when the constructor is called without these arguments.
            val oficce: SectionsOficce? = response.section?.let { SectionsOficceResponse.toSectionsOficce(it) }
            return OfficeReservations(
                id = response.id,
                name = response.name,
                description = response.description,
                schedule = office,
                section = oficce
            )
        }
    }
}
