/*
 * Serializable survey whose sections list is fixed at construction, while every other field stays
 * reassignable and defaults to zero or empty text.
 */
package pe.com.lorletix.movistarcontigo.entity.poll

import java.io.Serializable

data class Survey(
    var idSurvey: Int?=0,
    var idUser: Int?= 0,
    var idSurveyRole: Int?= 0,
    var endpointCall: String?= "",
    var timeZone: String?= "",
    val sections: List<Sections>? = mutableListOf()
): Serializable
