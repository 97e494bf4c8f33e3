/*
 * Describes one survey entry with its role, codes, time zone and an integer active value.
 */
package pe.com.lorletix.movistarcontigo.entity.poll

data class Retrive(
    val id: Int? = 0,
    val surveyRole: Int? = 0,
    val codeSurvey: String? = "",
    val codeClass: String? = "",
    val timeZone : String? = "",
    val active : Int? = 0
) : java.io.Serializable
