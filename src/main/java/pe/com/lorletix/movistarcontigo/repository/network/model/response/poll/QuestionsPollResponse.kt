/*
 * Holds one poll question as received from the network and copies it field by field into a
 * QuestionsPoll, singly or for a whole list that FormAnswerPollResponse passes in.
 */
package pe.com.lorletix.movistarcontigo.repository.network.model.response.poll

import java.io.Serializable

import pe.com.lorletix.movistarcontigo.entity.poll.QuestionsPoll

/**
 * The defaults of 0 and empty string apply only when an argument is omitted; an explicit null
 * stays null and the mapper copies it unchanged.
 */
data class QuestionsPollResponse(
        val id: Int? = 0,
        val order: Int? = 0,
        val type: String? = "",
        val icon: String? = "",
        val question: String? = "",
        val answer: String? = "",
        var idQuestion: Int? = 0,
        var questionType: String? = "",
        var priority: Int? = 0
) : Serializable {
    companion object {
        fun toQuestionPersonalPass(response: QuestionsPollResponse): QuestionsPoll {
            return QuestionsPoll(
                    id = response.id,
                    order = response.order,
                    type = response.type,
                    icon = response.icon,
                    question = response.question,
                    answer = response.answer,
                    idQuestion = response.idQuestion,
                    questionType = response.questionType,
                    priority = response.priority
            )
        }

        fun toList(responses: List<QuestionsPollResponse>): List<QuestionsPoll> {
            val questionsPoll: ArrayList<QuestionsPoll> = ArrayList()
            responses.forEach {
                questionsPoll.add(QuestionsPollResponse.toQuestionPersonalPass(it))
            }
            return questionsPoll
        }
    }
}
