/*
 * One entry of an answer's option list; selected is kept as a nullable String.
 */
package pe.com.lorletix.movistarcontigo.entity.personalPassV2.SurveyQuestion

import java.io.Serializable

data class OptionsList(
    val id:String?="",
    val code:String?="",
    val value:String?="",
    val selected:String?="",
):Serializable
