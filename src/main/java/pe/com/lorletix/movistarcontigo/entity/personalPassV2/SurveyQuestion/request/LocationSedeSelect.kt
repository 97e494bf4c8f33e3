/*
 * Holds the chosen campus, city, floor and optional transport choice; the strings default to empty
 * and transport to null.
 */
package pe.com.lorletix.movistarcontigo.entity.personalPassV2.SurveyQuestion.request

import java.io.Serializable

data class LocationSedeSelect(
    var campus: String? = "",
    var city: String? = "",
    var floor: String? = "",
    var transport : transportSelect? = null
) : Serializable
