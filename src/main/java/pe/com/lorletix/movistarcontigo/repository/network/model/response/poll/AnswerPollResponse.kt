/*
 * Converts an answer response into AnswerPoll by handing its form list to
 * FormAnswerPollResponse.toList.
 */
package pe.com.lorletix.movistarcontigo.repository.network.model.response.poll

import java.io.Serializable

import pe.com.lorletix.movistarcontigo.entity.poll.AnswerPoll

data class AnswerPollResponse(
        val form: List<FormAnswerPollResponse>? = ArrayList()
) : Serializable {
    companion object{
        /**
         * A null form stays null in the result instead of becoming an empty list.
         */
        fun toAnswerPoll(response: AnswerPollResponse): AnswerPoll{
            return AnswerPoll(
                    form = response.form?.let { FormAnswerPollResponse.toList(it) }
            )
        }
    }
}
