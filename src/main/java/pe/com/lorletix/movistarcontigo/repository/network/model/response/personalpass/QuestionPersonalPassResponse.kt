/*
 * Describes one personal-pass question and converts single items or whole lists into
 * QuestionPersonalPass entities.
 */
package pe.com.lorletix.movistarcontigo.repository.network.model.response.personalpass

import java.io.Serializable

import pe.com.lorletix.movistarcontigo.entity.personalpass.QuestionPersonalPass

data class QuestionPersonalPassResponse(
    val id: Int? = 0,
    val order: Int? = 0,
    val type: String? = "",
    val icon: String? = "",
    val question: String? = "",
    val answer: String? = "",
    var idQuestion: Int? = 0,
    var questionType: String? = ""
) : Serializable {
    companion object {
        /**
         * Arguments are positional, so their order must follow the entity's constructor; swapping
         * id and order, both Int?, would still compile but mix up the values.
         */
        fun toQuestionPersonalPass(response: QuestionPersonalPassResponse): QuestionPersonalPass = QuestionPersonalPass(
            response.id,
            response.order,
            response.type,
            response.icon,
            response.question,
            response.answer,
            response.idQuestion,
            response.questionType
        )

        /**
         * Keeps input order, one entity per response; an empty input gives an empty list.
         */
        fun toList(responses: List<QuestionPersonalPassResponse>): List<QuestionPersonalPass> {
            val itemList = ArrayList<QuestionPersonalPass>()
            for (item in responses) {
                itemList.add(toQuestionPersonalPass(item))
            }
            return itemList
        }
    }
}
