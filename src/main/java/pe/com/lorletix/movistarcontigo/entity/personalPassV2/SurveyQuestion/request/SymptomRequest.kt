/*
 * Pairs a symptom's code and description with its Answer, which starts null, so callers must
 * null-check it.
 */
package pe.com.lorletix.movistarcontigo.entity.personalPassV2.SurveyQuestion.request

import java.io.Serializable
import pe.com.lorletix.movistarcontigo.entity.personalPassV2.SurveyQuestion.Answer

data class SymptomRequest(
    var answer: Answer? = null,
    var code: String?= "",
    var description: String? = ""
) : Serializable
