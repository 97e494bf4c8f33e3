/*
 * Serializable question, hint and response strings, each nullable but defaulting to empty.
 */
package pe.com.lorletix.movistarcontigo.entity

import java.io.Serializable

data class QuestionsCovid19(
        val question: String? = "",
        val hint: String? = "",
        val response: String? = ""
) : Serializable
