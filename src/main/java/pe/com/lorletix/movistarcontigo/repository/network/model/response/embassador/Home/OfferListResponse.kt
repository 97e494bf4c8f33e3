/*
 * Converts a network offer into the OfferList entity, carrying its order and converting its
 * characteristic groups through CharacteristicGroupListResponse.toList, which in turn converts
 * each group's characteristics.
 */
package pe.com.lorletix.movistarcontigo.repository.network.model.response.embassador.Home

import java.io.Serializable
import pe.com.lorletix.movistarcontigo.entity.OfferList

data class OfferListResponse(
    val order: Int,
    val characteristicGroupList: List<CharacteristicGroupListResponse>
)  : Serializable {
    companion object {

        fun toOfferList(response: OfferListResponse): OfferList {
            return OfferList(
                response.order,
                CharacteristicGroupListResponse.toList(response.characteristicGroupList).toMutableList()
            )
        }

        fun toList(responses: List<OfferListResponse>): List<OfferList> {
            var list = mutableListOf<OfferList>()
            responses.forEach { list.add(toOfferList(it)) }
            return list
        }
    }

}
