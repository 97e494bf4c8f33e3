/*
 * Maps a city's id, name and code from a network reply into a City entity in the same order,
 * keeping any null values as they are.
 */
package pe.com.lorletix.movistarcontigo.repository.network.model.response.personalpass.form2

import java.io.Serializable

import pe.com.lorletix.movistarcontigo.entity.personalpass.form2.City

data class CityResponse(
    val id: Int? = 0,
    val name: String? = "",
    val code: String? = ""
): Serializable {

    companion object {
        fun toCity(response: CityResponse) : City
        {
            return City(response.id, response.name, response.code)
        }
    }

}
