/*
 * Wraps a single transport code, empty by default, for LocationSedeSelect's transport field.
 */
package pe.com.lorletix.movistarcontigo.entity.personalPassV2.SurveyQuestion.request

import java.io.Serializable

data class transportSelect(
    var code: String? = "",
) : Serializable
