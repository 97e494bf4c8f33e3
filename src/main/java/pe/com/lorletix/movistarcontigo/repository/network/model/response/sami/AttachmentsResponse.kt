/*
 * Converts network-layer attachment responses into Attachments entities, either one at a time or
 * as a list. The nested content is handed to AttachmentsContentResponse.toAttachmentsContent.
 */
package pe.com.lorletix.movistarcontigo.repository.network.model.response.sami

import java.io.Serializable

import pe.com.lorletix.movistarcontigo.entity.chatsami.Attachments
import pe.com.lorletix.movistarcontigo.repository.network.model.response.sami.dashboard.AttachmentsContentResponse

data class AttachmentsResponse(val contentType: String? = "",
		val content: AttachmentsContentResponse? = null ): Serializable{
    companion object{
        fun toAttachments(response:AttachmentsResponse):Attachments{
            // A null content stays null in the entity and is not converted. contentType is passed
            // through as is, including null.
            return Attachments(response.contentType,response.content?.let {
                AttachmentsContentResponse.toAttachmentsContent(it)
            })
        }

        /**
         * The output has the same order and length as the input, so an empty input gives an empty
         * list.
         */
        fun toList(responses:List<AttachmentsResponse>):List<Attachments> {
            val list = mutableListOf<Attachments>()
            responses.forEach { element ->
                list.add( toAttachments(element) )
            }
            return list
        }


    }
}
