package pe.com.lorletix.movistarcontigo.repository.network.model.response.reservePlace

import java.io.Serializable

import pe.com.lorletix.movistarcontigo.entity.reservePlace.GenerateReservationPlace

//Modelo del response (Datos que traigo de algun WS)
data class GenerateReservationPlaceResponse (

    val code: String? = "",
    val description: String? = ""

) : Serializable {
    companion object{
        /**
         * Copies code and description. A null code or description from the service reaches
         * GenerateReservationPlace as null.
         */
        fun toGenerateReservationPlace (response: GenerateReservationPlaceResponse): GenerateReservationPlace{
            return GenerateReservationPlace(
                code = response.code,
                description = response.description
            )
        }
    }
}
