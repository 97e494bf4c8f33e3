/*
 * Maps top-chat box responses to BoxTopChat entities, either singly or as a list that keeps the
 * input order.
 */
package pe.com.lorletix.movistarcontigo.repository.network.model.response.sami

import java.io.Serializable

import pe.com.lorletix.movistarcontigo.entity.BoxTopChat

data class BoxTopChatResponse(val id:Int? = 0,
                              val title: String? = "",
                              val image: String? = "") : Serializable{
    companion object{
        fun toBoxTopChat(response:BoxTopChatResponse):BoxTopChat{
            // A null title or image becomes an empty string through orEmpty. The id is passed
            // unchanged and may be null.
            return BoxTopChat(id = response.id, title = response.title.orEmpty(), image = response.image.orEmpty())
        }

        fun toList(responses:List<BoxTopChatResponse>):List<BoxTopChat> {
            val list = mutableListOf<BoxTopChat>()
            responses.forEach { element ->
                list.add( toBoxTopChat(element) )
            }
            return list
        }


    }
}
