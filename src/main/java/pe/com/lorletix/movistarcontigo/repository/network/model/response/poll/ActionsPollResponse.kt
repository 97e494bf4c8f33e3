/*
 * Maps the network model of a poll action (title, call type, redirect target, priority) into the
 * ActionsPoll entity, one at a time through toActionsPoll or in bulk through toList, which calls
 * it for each element.
 */
package pe.com.lorletix.movistarcontigo.repository.network.model.response.poll

import java.io.Serializable

import pe.com.lorletix.movistarcontigo.entity.poll.ActionsPoll

data class ActionsPollResponse(
        val title: String? = "",
        val typeCall: String? = "",
        val redirectTo: Int? = 0,
        val priority: Int? = 0
) : Serializable {
    companion object {
        fun toActionsPoll(response: ActionsPollResponse): ActionsPoll {
            return ActionsPoll(
                    title = response.title,
                    typeCall = response.typeCall,
                    redirectTo = response.redirectTo,
                    priority = response.priority
            )
        }

        /**
         * Keeps input order and returns an empty list for empty input; nothing is filtered or
         * deduplicated.
         */
        fun toList(responses: List<ActionsPollResponse>): List<ActionsPoll> {
            val actionsPoll: ArrayList<ActionsPoll> = ArrayList()
            responses.forEach {
                actionsPoll.add(ActionsPollResponse.toActionsPoll(it))
            }
            return actionsPoll
        }
    }
}
