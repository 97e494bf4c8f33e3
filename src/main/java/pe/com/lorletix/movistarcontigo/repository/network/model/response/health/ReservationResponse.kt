/*
 * Converts a reservation payload with a title, an Android URL and ordered steps into a Reservation
 * entity, converting the steps through StepsResponse.toList.
 */
package pe.com.lorletix.movistarcontigo.repository.network.model.response.health

import java.io.Serializable

import pe.com.lorletix.movistarcontigo.entity.health.Reservation

data class ReservationResponse(
    var title: String? = "",
    var urlAndroid: String? = "",
    val steps: MutableList<StepsResponse>? = mutableListOf()

) : Serializable {
    companion object {

        /**
         * A null steps list stays null. Otherwise the converted steps are copied into a new
         * mutable list, so an empty list stays empty.
         */
        fun toReservation(response: ReservationResponse): Reservation {
            return Reservation(
                response.title,
                response.urlAndroid,
                response.steps?.let {
                    StepsResponse.toList(it)
                }?.toMutableList()
            )
        }

    }
}
