/*
 * Models a nested content tree from a health response and maps it to Content entities. toContent
 * and toList call each other, so children are converted at every depth. Unlike the self-help
 * mapping, null fields pass through unchanged.
 */
package pe.com.lorletix.movistarcontigo.repository.network.model.response.health

import androidx.annotation.Keep
import java.io.Serializable

import pe.com.lorletix.movistarcontigo.entity.health.Content

@Keep
data class ContentResponse(
    var title : String? = "",
    var type : String? ="",
    var value : String? = "",
    var content : List<ContentResponse>? = arrayListOf()
) : Serializable {
    companion object {
        /**
         * A null child list stays null, while an empty child list becomes an empty mutable list.
         */
        fun toContent(response: ContentResponse): Content =
            Content(
                response.title,
                response.type,
                response.value,
                response.content?.let { toList(it) }?.toMutableList()
            )

        fun toList(responses: List<ContentResponse>): List<Content> {
            val list: MutableList<Content> = mutableListOf()
            responses.forEach {
                list.add(toContent(it))
            }
            return list
        }
    }
}
