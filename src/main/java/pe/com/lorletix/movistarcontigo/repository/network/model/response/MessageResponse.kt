/*
 * Holds a code and description pair and converts it to the Message entity.
 */
package pe.com.lorletix.movistarcontigo.repository.network.model.response

import java.io.Serializable

import pe.com.lorletix.movistarcontigo.entity.Message

data class MessageResponse(
    val code: String? = "",
    val description: String? = ""
) : Serializable {

    companion object {
        /**
         * orEmpty replaces a null code or description with an empty string, so Message always gets
         * non-null text.
         */
        fun toMessage(obj: MessageResponse) =
            Message(
                code = obj.code.orEmpty(),
                description = obj.description.orEmpty()
            )
    }
}
