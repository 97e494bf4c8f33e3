/*
 * Models one survey section from a network response, including its nested question and action
 * responses, and converts it into the Sections entity. toSections also converts the nested lists
 * through QuestionsPollResponse.toList and ActionsPollResponse.toList. toList applies toSections
 * to each element, so a whole section tree is converted in one call.
 */
package pe.com.lorletix.movistarcontigo.repository.network.model.response.poll

import java.io.Serializable
import java.util.ArrayList

import pe.com.lorletix.movistarcontigo.entity.poll.Sections

data class SectionsResponse(
    val idSection: Int? = 0,
    val numSection: Int? = 0,
    val typeSection: String? = "",
    val title: String? = "",
    val footer: String? = "",
    val content: String? = "",
    val redirectTo: Int? = 0,
    val questions: List<QuestionsPollResponse>? = arrayListOf(),
    val actions: List<ActionsPollResponse>? = arrayListOf()
) : Serializable {

    companion object {

        fun toSections(response: SectionsResponse): Sections {
            return Sections(
                response.idSection,
                response.numSection,
                response.typeSection,
                response.title,
                response.footer,
                response.content,
                response.redirectTo,
                response.questions?.let { QuestionsPollResponse.toList(it) },
                response.actions?.let { ActionsPollResponse.toList(it) }
            )
        }

        fun toList(list: List<SectionsResponse>): List<Sections> {
            return ArrayList<Sections>().apply {
                list.forEach { s ->
                    this.add(
                        toSections(s)
                    )
                }
            }
        }

    }


}
