package pe.com.lorletix.movistarcontigo.repository.network.model.response.reservePlace

import java.io.Serializable

import pe.com.lorletix.movistarcontigo.entity.reservePlace.OfficeReservations
import pe.com.lorletix.movistarcontigo.entity.reservePlace.Reservations

//Modelo del response (Datos que traigo de algun WS)
data class ReservationsResponse (

    val id: Int? = 0,
    val office: OfficeReservationsResponse? = OfficeReservationsResponse()

) : Serializable {
    companion object{
        fun toReservations (response: ReservationsResponse): Reservations{
            // A null office leaves oficce null rather than building one from default
            // values.
            val reservations: OfficeReservations? = response.office?.let { OfficeReservationsResponse.toOfficeReservations(it) }
            return Reservations(
                id = response.id,
                oficce = reservations
            )
        }

        /**
         * Builds one Reservations per entry, keeping input order. An empty list yields an empty
         * list.
         */
        fun toList (response: MutableList<ReservationsResponse>): List<Reservations> {
            val list = mutableListOf<Reservations>()

            response.forEach {
                list.add(toReservations(it))
            }

            return list
        }
    }
}
