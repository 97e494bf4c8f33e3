/*
 * Holds the conversations of a BaseResponse and turns them into a Sami2ChatHistory2 entity by
 * passing a mutable copy to Conversations2Response.toList.
 */
package pe.com.lorletix.movistarcontigo.repository.network.model.response.sami

import pe.com.lorletix.movistarcontigo.entity.chatsami.Sami2ChatHistory2
import pe.com.lorletix.movistarcontigo.repository.network.model.BaseResponse

data class Sami2ChatHistory2Response(
    val conversations: List<Conversations2Response>
) : BaseResponse() {

    companion object {
        /**
         * conversations is non-nullable, so no null check precedes the conversion.
         */
        fun toSami2ChatHistory(response: Sami2ChatHistory2Response): Sami2ChatHistory2 {
            return Sami2ChatHistory2(
                conversations = Conversations2Response.toList(response.conversations.toMutableList())
            )
        }
    }

}
