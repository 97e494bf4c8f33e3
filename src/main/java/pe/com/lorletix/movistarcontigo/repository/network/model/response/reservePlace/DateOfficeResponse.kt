package pe.com.lorletix.movistarcontigo.repository.network.model.response.reservePlace

import java.io.Serializable

import pe.com.lorletix.movistarcontigo.entity.reservePlace.DateOffice

//Modelo del response (Datos que traigo de algun WS)
data class DateOfficeResponse (

    var id: Int? = 0,
    var date: String? = "",
    var description: String? = ""

) : Serializable {
    companion object{
        /**
         * Copies fields one to one. Null values from the service
         * pass through unchanged.
         */
        fun toDateOffice (response: DateOfficeResponse): DateOffice{
            return DateOffice(
                id = response.id,
                date = response.date,
                description = response.description
            )
        }

        /**
         * Keeps the input order. An empty list gives an empty list.
         */
        fun toList (responses: List<DateOfficeResponse>): List<DateOffice>{
            var list1 = mutableListOf<DateOffice>()

            responses.forEach {
                list1.add(toDateOffice(it))
            }

            return list1
        }
    }
}
