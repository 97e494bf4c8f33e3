/*
 * Converts a network response carrying country entries into the CountryMulti entity, passing the
 * list through CountriesResponse.toList.
 */
package pe.com.lorletix.movistarcontigo.repository.network.model.response.personalpass

import java.io.Serializable

import pe.com.lorletix.movistarcontigo.entity.personalpass.CountryMulti

data class CountryMultiResponse(val countries: List<CountriesResponse>? = mutableListOf())
    : Serializable {

    companion object {
        fun toCountryMulti(response: CountryMultiResponse): CountryMulti {
            // A null countries list reaches CountryMulti as null.
            return CountryMulti(response.countries?.let { CountriesResponse.toList(it) })
        }
    }
}
