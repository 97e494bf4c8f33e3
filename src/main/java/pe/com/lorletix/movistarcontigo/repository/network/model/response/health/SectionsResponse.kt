/*
 * Converts sections, each a title plus content items, into Sections entities.
 * SectionsModuleResponse calls toList here, and each section's items are then converted by
 * ContentResponse.toList.
 */
package pe.com.lorletix.movistarcontigo.repository.network.model.response.health

import java.io.Serializable

import pe.com.lorletix.movistarcontigo.entity.health.Sections

data class SectionsResponse(
    var title: String? = "",
    var content: MutableList<ContentResponse>? = mutableListOf()

) : Serializable {
    companion object {

        /**
         * A null content list stays null, and a present one becomes a new mutable list of
         * converted items.
         */
        fun toSections(response: SectionsResponse): Sections {
            return Sections(
                response.title,
                response.content?.let {
                    ContentResponse.toList(it)
                }?.toMutableList()
            )
        }

        /**
         * Preserves input order and returns an empty list, never null, for empty input.
         */
        fun toList(responses: List<SectionsResponse>): List<Sections>? {

            val list: MutableList<Sections> = mutableListOf()
            responses.map {
                list.add(toSections(it))
            }
            return list

        }
    }

}
