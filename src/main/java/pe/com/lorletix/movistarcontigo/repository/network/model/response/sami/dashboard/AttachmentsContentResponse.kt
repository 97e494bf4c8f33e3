/*
 * Converts a serializable network response, an optional title plus a list of chat action buttons,
 * into the AttachmentsContent entity. The companion function copies the title as is and hands the
 * buttons to ActionsChatResponse.toList.
 */
package pe.com.lorletix.movistarcontigo.repository.network.model.response.sami.dashboard

import java.io.Serializable
import java.util.ArrayList

import pe.com.lorletix.movistarcontigo.entity.chatsami.AttachmentsContent
import pe.com.lorletix.movistarcontigo.repository.network.model.response.sami.ActionsChatResponse

data class AttachmentsContentResponse(
    val title: String? = "",
    val buttons: List<ActionsChatResponse>? = ArrayList()
) : Serializable {

    companion object {
        fun toAttachmentsContent(response: AttachmentsContentResponse): AttachmentsContent {
            // A null buttons list stays null in the entity; a non-null one is first copied into a
            // new mutable list, which ActionsChatResponse.toList then converts.
            return AttachmentsContent(
                title = response.title,
                buttons = response.buttons?.let { actionResponse ->
                    ActionsChatResponse.toList(
                        actionResponse.toMutableList()
                    )
                },
            )
        }
    }
}
