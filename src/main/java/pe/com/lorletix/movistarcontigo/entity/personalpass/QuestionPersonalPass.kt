/*
 * A mutable, serializable question record whose companion converts it into QuestionsPoll values,
 * either one at a time or mapped over a whole list.
 */
package pe.com.lorletix.movistarcontigo.entity.personalpass

import java.io.Serializable

import pe.com.lorletix.movistarcontigo.entity.poll.QuestionsPoll

data class QuestionPersonalPass(

    var id: Int? = 0,

    var order: Int? = 0,

    var type: String? = "",

    var icon: String? = "",

    var question: String? = "",

    var answer: String? = "",

    var idQuestion: Int? = 0,

    var questionType: String? = "",

    var priority: Int? = 0

) : Serializable {

    companion object {
        // The first three QuestionsPoll fields keep their defaults
        fun toQuestionPoll(entity: QuestionPersonalPass): QuestionsPoll {
            // The source's id, order and type are not copied, and nullable values pass through
            // unchanged, so a null stays null.
            return QuestionsPoll(
                idQuestion = entity.idQuestion,
                questionType = entity.questionType,
                question = entity.question,
                icon = entity.icon,
                priority = entity.priority,
                answer = entity.answer
            )
        }


        /**
         * Keeps the input order and size, so an empty list yields an empty list.
         */
        fun toList(responses: List<QuestionPersonalPass>): List<QuestionsPoll> =
            responses.map { QuestionPersonalPass.toQuestionPoll(it) }

    }
}
