/*
 * Carries six nullable text fields for a product type, plus a companion converter that turns
 * TypeListResponse items into TypeList entities. It makes one entity per item, in input order, and
 * replaces each null field with an empty string.
 */
package pe.com.lorletix.movistarcontigo.repository.network.model.response

import java.io.Serializable

import pe.com.lorletix.movistarcontigo.entity.TypeList

class ProductTypeListResponse(
        var code: String? = "",
        var name: String? = "",
        var event: String? = "",
        var description: String? = "",
        var url: String? = "",
        var descriptionTitle: String? = ""
) : Serializable {
    companion object{
        /**
         * Reads only the given items and none of this class's own fields, so an empty input list
         * yields an empty result.
         */
        fun toProductTypeList(responses: List<TypeListResponse>): List<TypeList>{
            val list = mutableListOf<TypeList>()
            for (item in responses) {
                list.add(TypeList(
                        code = item.code.orEmpty(),
                        name = item.name.orEmpty(),
                        url = item.url.orEmpty(),
                        event = item.event.orEmpty(),
                        description = item.description.orEmpty(),
                        descriptionTitle = item.descriptionTitle.orEmpty()
                ))

            }
            return list
        }
    }
}
