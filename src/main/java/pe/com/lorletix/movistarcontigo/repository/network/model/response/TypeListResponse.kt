/*
 * Holds six nullable text fields for one list entry and converts them into a TypeList entity with
 * every null replaced by an empty string. The companion toTypeList and the instance toType give
 * the same result. toList maps a whole list through toType, so it needs an instance to be called
 * on but reads none of that instance's fields.
 */
package pe.com.lorletix.movistarcontigo.repository.network.model.response

import java.io.Serializable

import pe.com.lorletix.movistarcontigo.entity.TypeList

data class TypeListResponse(
    val code: String? = "",
    val name: String? = "",
    val url: String? = "",
    val event: String? = "",
    val description: String? = "",
    val descriptionTitle: String? = ""
) : Serializable {

    companion object {
        fun toTypeList(response: TypeListResponse): TypeList {
            return TypeList(
                code = response.code.orEmpty(),
                name = response.name.orEmpty(),
                url = response.url.orEmpty(),
                event = response.event.orEmpty(),
                description = response.description.orEmpty(),
                descriptionTitle = response.descriptionTitle.orEmpty()
            )
        }
    }

    fun toType(): TypeList {
        return TypeList(
            code = code.orEmpty(),
            name = name.orEmpty(),
            url = url.orEmpty(),
            event = event.orEmpty(),
            description = description.orEmpty(),
            descriptionTitle = descriptionTitle.orEmpty()
        )
    }

    /**
     * Keeps input order and returns an empty list for empty input.
     */
    fun toList(responses: List<TypeListResponse>): List<TypeList> {
        val list = mutableListOf<TypeList>()
        for (item in responses) {
            list.add(
                item.toType()
            )
        }
        return list
    }
}
