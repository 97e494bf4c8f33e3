/*
 * Converts a network group of characteristics, with its nested characteristic list, into the
 * CharacteristicGroupList entity. The nested list is converted through
 * CharacteristicListResponse.toList before being handed to the entity.
 */
package pe.com.lorletix.movistarcontigo.repository.network.model.response.embassador.Home

import java.io.Serializable
import pe.com.lorletix.movistarcontigo.entity.CharacteristicGroupList

data class CharacteristicGroupListResponse(
    val order: Int,
    val characteristicName: String,
    val characteristicList: List<CharacteristicListResponse>
) : Serializable{
    companion object {

        fun toCharacteristicGroupList(response: CharacteristicGroupListResponse): CharacteristicGroupList {
            return CharacteristicGroupList(
                response.order,
                response.characteristicName,
                CharacteristicListResponse.toList(response.characteristicList)
            )
        }

        /**
         * Builds a new list in input order, one entity per response, so an empty input gives an
         * empty list.
         */
        fun toList(responses: List<CharacteristicGroupListResponse>): List<CharacteristicGroupList> {
            var list = mutableListOf<CharacteristicGroupList>()
            responses.forEach { list.add(toCharacteristicGroupList(it)) }
            return list
        }
    }

}
