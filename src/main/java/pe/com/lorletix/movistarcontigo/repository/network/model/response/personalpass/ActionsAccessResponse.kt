/*
 * Maps a network group of actions, a title plus its indication responses, to ActionsAccess
 * entities, one at a time or as a list.
 */
package pe.com.lorletix.movistarcontigo.repository.network.model.response.personalpass

import java.io.Serializable

import pe.com.lorletix.movistarcontigo.entity.personalpass.ActionsAccess

data class ActionsAccessResponse(
    val title: String? = "",
    val indication: List<IndicationResponse>? = ArrayList()

) : Serializable{

    companion object{
        fun toList(responses: List<ActionsAccessResponse>): List<ActionsAccess> {
            val list = ArrayList<ActionsAccess>()
            // Keeps input order; an empty input gives an empty list.
            responses.forEach { list.add(toActionsAccess(it)) }
            return list
        }

        /**
         * A null title becomes "" but a null indication list stays null.
         */
        fun toActionsAccess(response: ActionsAccessResponse): ActionsAccess {
            return ActionsAccess(
                title = response.title ?: "",
                indication = response.indication?.let { IndicationResponse.toList(it.toMutableList()) }
            )
        }
    }
}
