/*
 * Converts the serializable qualification item from the network into the QualificationItems
 * entity, field by field; toList runs that single-item conversion over each element in order.
 */
package pe.com.lorletix.movistarcontigo.repository.network.model.response.sami

import java.io.Serializable

import pe.com.lorletix.movistarcontigo.entity.chatsami.QualificationItems

data class QualificationItemsResponse(
    val id: Int? = 0,
    val item: String? = "",
    val qualificationId: Int? = 0
): Serializable {
    companion object {
        fun toQualificationItems(response: QualificationItemsResponse): QualificationItems{
            return QualificationItems(id = response.id, item = response.item, qualificationId = response.qualificationId)
        }

        fun toList(response: List<QualificationItemsResponse>): List<QualificationItems>{
            // A new list is built and returned, even for empty input.
            val list = arrayListOf<QualificationItems>()
            response.forEach { list.add(toQualificationItems(it)) }
            return list
        }
    }
}
