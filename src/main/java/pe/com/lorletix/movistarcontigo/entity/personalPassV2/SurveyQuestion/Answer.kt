/*
 * Holds one survey answer and its option list; every field is nullable and has a default.
 */
package pe.com.lorletix.movistarcontigo.entity.personalPassV2.SurveyQuestion

import java.io.Serializable

data class Answer(
    var id: String?="",
    var type: String?="",
    val optionsList: List<OptionsList>? = ArrayList(),
    var name: String?="",
    var value: String?=""
):Serializable
