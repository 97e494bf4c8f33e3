/*
 * Maps chat action payloads, each with a type, title and value, into ActionsChat entities, either
 * singly or as a list.
 */
package pe.com.lorletix.movistarcontigo.repository.network.model.response.sami

import java.io.Serializable

import pe.com.lorletix.movistarcontigo.entity.chatsami.ActionsChat

data class ActionsChatResponse(
        val type: String? = "",
        val title: String? = "",
        val value: String? = "") : Serializable {
    companion object {

        fun toActionsChat(response: ActionsChatResponse): ActionsChat {
            response.let {
                return ActionsChat(it.type, it.title, it.value)
            }
        }

        /**
         * Converts each element through toActionsChat, in order, into a new list; an empty input
         * gives an empty list.
         */
        fun toList(responseList: MutableList<ActionsChatResponse>): MutableList<ActionsChat> {
            val list = mutableListOf<ActionsChat>()
            responseList.forEach {
                list.add(toActionsChat(it))
            }
            return list
        }

    }
}
