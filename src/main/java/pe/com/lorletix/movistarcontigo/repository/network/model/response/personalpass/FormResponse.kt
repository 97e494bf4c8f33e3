/*
 * Converts a network form into the Form entity, mapping its questions through
 * QuestionPersonalPassResponse.toList.
 */
package pe.com.lorletix.movistarcontigo.repository.network.model.response.personalpass

import java.io.Serializable

import pe.com.lorletix.movistarcontigo.entity.personalpass.Form

data class FormResponse(val id: Int? = 0,
                        val name: String? = "",
                        val description: String? = "",
                        val questions: MutableList<QuestionPersonalPassResponse>? = mutableListOf())
    : Serializable {

    companion object {
        fun toPersonalPassForm(response: FormResponse): Form {
            // Id, name and description pass through unchanged, nulls included; a null questions
            // list stays null rather than becoming empty.
            return Form(
                    response.id,
                    response.name,
                    response.description,
                    response.questions?.let { QuestionPersonalPassResponse.toList(it) })
        }
    }
}
