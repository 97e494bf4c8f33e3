/*
 * Converts one form of an answer response, or a list of them, into FormAnswerPoll entities, and
 * hands each form's question list to QuestionsPollResponse.toList.
 */
package pe.com.lorletix.movistarcontigo.repository.network.model.response.poll

import java.io.Serializable

import pe.com.lorletix.movistarcontigo.entity.poll.FormAnswerPoll

data class FormAnswerPollResponse(
        val questions: List<QuestionsPollResponse>? = ArrayList()
) : Serializable {
    companion object {
        /**
         * A null questions list passes through as null, while an empty one maps to an empty list.
         */
        fun toFormAnswerPoll(response: FormAnswerPollResponse): FormAnswerPoll {
            return FormAnswerPoll(
                    questions = response.questions?.let { QuestionsPollResponse.toList(it) }
            )
        }

        fun toList(responses: List<FormAnswerPollResponse>): List<FormAnswerPoll> {
            val formAnswerPoll: ArrayList<FormAnswerPoll> = ArrayList()
            responses.forEach {
                formAnswerPoll.add(FormAnswerPollResponse.toFormAnswerPoll(it))
            }
            return formAnswerPoll
        }
    }
}
