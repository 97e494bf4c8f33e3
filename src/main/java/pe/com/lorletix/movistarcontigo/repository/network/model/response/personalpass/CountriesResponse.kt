/*
 * Describes a country as sent by the network, with its legal texts and login type, and converts
 * one or a list into Countries entities, handing the nested parts to the LegalsResponse and
 * LoginTypeResponse converters.
 */
package pe.com.lorletix.movistarcontigo.repository.network.model.response.personalpass

import java.io.Serializable

import pe.com.lorletix.movistarcontigo.entity.personalpass.Countries

data class CountriesResponse(
    val id: Int? = 0,
    val name: String? = "",
    val timezone: String? = "",
    val imageFlag: String? = "",
    val legals: List<LegalsResponse>? = ArrayList(),
    val loginType: LoginTypeResponse? = null,
    val topicAndroid: String? = "",
    val accessMain: Int? = 0
) : Serializable{

    companion object{
        fun toList(responses: List<CountriesResponse>): List<Countries> {
            // Builds a new list in input order, one entity per response; an empty input gives an
            // empty list.
            val list = ArrayList<Countries>()
            responses.forEach { list.add(toCountries(it)) }
            return list
        }

        /**
         * Unlike legals and loginType, the scalar fields pass through even when null.
         */
        fun toCountries(response: CountriesResponse): Countries {
            return Countries(
                id = response.id,
                name = response.name,
                timezone = response.timezone,
                imageFlag = response.imageFlag,
                legals = response.legals?.let { LegalsResponse.toList(it) },
                loginType = response.loginType?.let { LoginTypeResponse.toLoginType(it) },
                topicAndroid = response.topicAndroid,
                accessMain = response.accessMain
            )
        }
    }
}
