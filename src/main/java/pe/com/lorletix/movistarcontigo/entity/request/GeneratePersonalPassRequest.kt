/*
 * Pairs a personal pass form with COVID answers in one request; both parts default to null.
 */
package pe.com.lorletix.movistarcontigo.entity.request

import java.io.Serializable

data class GeneratePersonalPassRequest(
    var request: FormQuestionsPersonalPassRequest? = null,
    var covidRequest: CovidForm2Request? = null
) : Serializable
