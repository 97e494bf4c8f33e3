package pe.com.lorletix.movistarcontigo.repository.network.model.response.reservePlace

import java.io.Serializable

import pe.com.lorletix.movistarcontigo.entity.reservePlace.ReservationsData

//Modelo del response (Datos que traigo de algun WS)
data class ReservationsDataResponse (

    val userId: String? = "",
    val reservations: MutableList<ReservationsResponse>? = mutableListOf()

) : Serializable {
    companion object{
        /**
         * Copies userId. A null reservations list stays null; otherwise each entry goes
         * through ReservationsResponse.toList.
         */
        fun toReservationsData (response: ReservationsDataResponse): ReservationsData {
            return ReservationsData(
                userId = response.userId,
                reservations = response.reservations?.let { ReservationsResponse.toList(it) }
            )
        }
    }
}
