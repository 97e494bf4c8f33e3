/*
 * Top of the poll response chain: wraps a single survey and converts it into a Poll entity.
 */
package pe.com.lorletix.movistarcontigo.repository.network.model.response.poll

import java.io.Serializable

import pe.com.lorletix.movistarcontigo.entity.poll.Poll

data class PollResponse(
        val survey: SurveyResponse? =null
) : Serializable {
    companion object {
        /**
         * A missing survey yields a Poll whose survey is null.
         */
        fun toPoll(response: PollResponse): Poll {
            return Poll(
                    survey =response.survey?.let { SurveyResponse.toPoll(it) }
            )
        }
    }
}
