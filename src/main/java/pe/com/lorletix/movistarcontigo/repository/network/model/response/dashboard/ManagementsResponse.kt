/*
 * Converts a module list and an optional message into the Managements entity, turning a null
 * message, code or description into empty strings.
 */
package pe.com.lorletix.movistarcontigo.repository.network.model.response.dashboard

import java.io.Serializable

import pe.com.lorletix.movistarcontigo.entity.ErrorObject
import pe.com.lorletix.movistarcontigo.entity.Managements
import pe.com.lorletix.movistarcontigo.entity.Message

data class ManagementsResponse(
    val modules: List<ModulesResponse>? = ArrayList(),
    val message: Message?,
    val exception: ErrorObject = ErrorObject()
) : Serializable {
    companion object {
        fun toManagements(response: ManagementsResponse) = Managements(
            ModulesResponse.toModulesList(response.modules ?: ArrayList()),
            Message(response.message?.code ?: "", response.message?.description ?: "")
        )
    }
}
