/*
 * Maps LocationSede network records into LocationSede entities, one at a time or as a whole list,
 * and the list mapper reuses the single-item mapper.
 */
package pe.com.lorletix.movistarcontigo.repository.network.model.response.personalPassV2

import java.io.Serializable

import pe.com.lorletix.movistarcontigo.entity.personalPassV2.LocationSede

/**
 * Every field is a nullable string whose empty default applies only when the argument is left out.
 */
data class LocationSedeResponse(
    val code: String? = "",
    val father: String? = "",
    val son: String? = "",
    val description: String? = "",
    val value1: String? = "",
    val value2: String? = "",
    val value3: String? = "",
    val status: String? = "",
    val startDate: String? = ""
): Serializable {
    companion object{
        /**
         * A field-for-field copy with no trimming or checks, so nulls reach the entity unchanged.
         */
        fun toLocationSede(response: LocationSedeResponse): LocationSede{
            return LocationSede(
                code = response.code,
                father = response.father,
                son = response.son,
                description = response.description,
                value1 = response.value1,
                value2 = response.value2,
                value3 = response.value3,
                status = response.status,
                startDate = response.startDate
            )
        }
        fun toList(responses: List<LocationSedeResponse>): List<LocationSede>{
            // Builds a new list in input order with one entity per response, so an empty input
            // gives an empty list; the input list itself must be non-null.
            val result = mutableListOf<LocationSede>()
            responses.forEach { response -> result.add(toLocationSede(response)) }
            return result
        }
    }
}
