/*
 * Describes one poll question and its answer; every field is nullable with a default.
 */
package pe.com.lorletix.movistarcontigo.entity.poll

import java.io.Serializable

data class QuestionsPoll(
    val id: Int? = 0,
    val order: Int? = 0,
    val type: String? = "",
    val icon: String? = "",
    val question: String? = "",
    val answer : String? = "",
    var idQuestion : Int? = 0,
    var questionType : String? = "",
    var priority : Int? = 0
) : Serializable
