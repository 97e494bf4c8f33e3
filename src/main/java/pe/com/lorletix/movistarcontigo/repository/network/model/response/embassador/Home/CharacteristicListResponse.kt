/*
 * Maps a network characteristic (order, name, value) field by field onto the CharacteristicList
 * entity, so CharacteristicGroupListResponse can convert its nested list.
 */
package pe.com.lorletix.movistarcontigo.repository.network.model.response.embassador.Home

import java.io.Serializable
import pe.com.lorletix.movistarcontigo.entity.CharacteristicList

data class CharacteristicListResponse(
    val order: Int,
    val characteristicName: String,
    val characteristicValue: String
) : Serializable{
    companion object {

        fun toCharacteristicList(response: CharacteristicListResponse): CharacteristicList {
            return CharacteristicList(
                response.order,
                response.characteristicName,
                response.characteristicValue
            )
        }

        /**
         * Keeps the input order and size: duplicates are converted separately, and an empty input
         * yields an empty list.
         */
        fun toList(responses: List<CharacteristicListResponse>): List<CharacteristicList> {
            var list = mutableListOf<CharacteristicList>()
            responses.forEach { list.add(toCharacteristicList(it)) }
            return list
        }
    }

}
