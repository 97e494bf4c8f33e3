/*
 * Describes a rating question (title, question text, description, rating type) with its selectable
 * items and converts it to OptionsQualification; toList maps each response through toOptions,
 * which passes the item list to QualificationItemsResponse.toList.
 */
package pe.com.lorletix.movistarcontigo.repository.network.model.response.sami

import java.io.Serializable

import pe.com.lorletix.movistarcontigo.entity.chatsami.OptionsQualification

data class OptionsResponse(
        val id: Int? = 0,
        val title: String? = "",
        val question: String? = "",
        val description: String? = "",
        val typeQualification: String? = "",
        val qualificationItems: MutableList<QualificationItemsResponse>? = mutableListOf()) : Serializable {

    companion object {
        fun toOptions(response: OptionsResponse): OptionsQualification {
            // qualificationItems defaults to an empty list, but a null value still yields null in
            // the entity because of the safe call.
            return OptionsQualification(
                    id = response.id,
                    title = response.title,
                    question = response.question,
                    description = response.description,
                    typeQualification = response.typeQualification,
                    qualificationItems = response.qualificationItems?.let {
                        QualificationItemsResponse.toList(it)
                    }
            )
        }

        fun toList(response: MutableList<OptionsResponse>): MutableList<OptionsQualification> {
            val entity = mutableListOf<OptionsQualification>()
            // Output keeps the input order, one entity per response.
            response.forEach { conversation ->
                entity.add(toOptions(conversation))
            }
            return entity
        }
    }
}
