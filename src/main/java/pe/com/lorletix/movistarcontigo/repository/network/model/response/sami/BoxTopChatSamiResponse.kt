/*
 * Holds the box list of a BaseResponse and converts it into a BoxTopChatSami entity.
 */
package pe.com.lorletix.movistarcontigo.repository.network.model.response.sami

import pe.com.lorletix.movistarcontigo.entity.BoxTopChatSami
import pe.com.lorletix.movistarcontigo.repository.network.model.BaseResponse

data class BoxTopChatSamiResponse(val box: MutableList<BoxTopChatResponse>? = mutableListOf()) : BaseResponse() {
    companion object{
        fun toBoxTopChatSami(response: BoxTopChatSamiResponse):BoxTopChatSami{
            // A null box gives an empty mutable list rather than null, so the entity always
            // receives a list.
            return BoxTopChatSami(response.box?.let { BoxTopChatResponse.toList(it) }.orEmpty().toMutableList())
        }
    }
}
