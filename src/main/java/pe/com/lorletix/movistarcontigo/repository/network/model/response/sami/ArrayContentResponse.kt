/*
 * Maps content items, each with a title, factor, value and typeContent, into ArrayContent
 * entities, either one at a time or a whole list at once.
 */
package pe.com.lorletix.movistarcontigo.repository.network.model.response.sami

import java.io.Serializable

import pe.com.lorletix.movistarcontigo.entity.personalpass.ArrayContent

data class ArrayContentResponse(
        val title: String? = "",
        val factor: Int? = 0,
        val value: String? = "",
        val typeContent: String? = "") : Serializable {
    companion object {
        fun toArrayContent(response: ArrayContentResponse): ArrayContent {
            response.let {
                return ArrayContent(it.title, it.factor, it.value, it.typeContent)
            }
        }

        /**
         * Each element goes through toArrayContent in input order into a newly created list, so an
         * empty input yields an empty list.
         */
        fun toList(response: MutableList<ArrayContentResponse>): MutableList<ArrayContent> {
            val list = mutableListOf<ArrayContent>()
            response.forEach {
                list.add(toArrayContent(it))
            }

            return list
        }
    }

}
