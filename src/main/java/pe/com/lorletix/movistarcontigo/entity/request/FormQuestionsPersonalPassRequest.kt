/*
 * Holds a personal pass form and its questions; questions has no default, so every construction
 * must supply it.
 */
package pe.com.lorletix.movistarcontigo.entity.request

import java.io.Serializable
import pe.com.lorletix.movistarcontigo.entity.personalpass.QuestionPersonalPass

data class FormQuestionsPersonalPassRequest(
    val id: Int? = 0,
    val name: String? = "",
    val description: String? = "",
    val questions: List<QuestionPersonalPass>
) : Serializable
