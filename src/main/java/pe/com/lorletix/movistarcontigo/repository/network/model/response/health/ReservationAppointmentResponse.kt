/*
 * Wraps the single reservation payload of a BaseResponse and turns it into a
 * ReservationAppointment, handing the inner conversion to ReservationResponse.toReservation.
 */
package pe.com.lorletix.movistarcontigo.repository.network.model.response.health

import pe.com.lorletix.movistarcontigo.entity.health.ReservationAppointment
import pe.com.lorletix.movistarcontigo.repository.network.model.BaseResponse

data class ReservationAppointmentResponse(

    val reserve: ReservationResponse = ReservationResponse()

) : BaseResponse() {
    companion object {
        /**
         * When reserve is null, the appointment is built with a null reservation instead of the
         * call failing.
         */
        fun toReservationAppointment(response: ReservationAppointmentResponse): ReservationAppointment {
            // reserve may still be null when the response is deserialized
            return ReservationAppointment(
                response.reserve?.let {
                    ReservationResponse.toReservation(it)
                }
            )
        }
    }

}
