/*
 * Carries a user's coronavirus-contact flag and symptom list, like RegisterEntryPassRequest but
 * with no location field.
 */
package pe.com.lorletix.movistarcontigo.entity.personalPassV2.SurveyQuestion.request

import java.io.Serializable

data class PhoneRegisterEntryPassRequest(
    var contactCoronavirus: Boolean? = false,
    var symptoms: MutableList<SymptomRequest>? = mutableListOf<SymptomRequest>(),
    var userId: String? = "",
) : Serializable
