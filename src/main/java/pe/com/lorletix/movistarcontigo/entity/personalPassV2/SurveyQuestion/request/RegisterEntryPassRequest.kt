/*
 * Bundles a user's contact flag, LocationSedeSelect and SymptomRequest list; location defaults to
 * null, while each new instance gets its own empty symptom list.
 */
package pe.com.lorletix.movistarcontigo.entity.personalPassV2.SurveyQuestion.request

import java.io.Serializable

data class RegisterEntryPassRequest(
    var contactCoronavirus: Boolean? = false,
    var location: LocationSedeSelect? = null,
    var symptoms: MutableList<SymptomRequest>? = mutableListOf<SymptomRequest>(),
    var userId: String? = "",
) : Serializable
