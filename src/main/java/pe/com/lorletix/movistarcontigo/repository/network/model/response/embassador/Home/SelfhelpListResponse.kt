/*
 * Holds one self-help item as received from the network and maps it to the SelfhelpList entity.
 * Every field may arrive null, and toSelfhelpList replaces each null with an empty string. toList
 * applies that mapping to each element in order, so the resulting entities never carry nulls.
 */
package pe.com.lorletix.movistarcontigo.repository.network.model.response.embassador.Home

import androidx.annotation.Keep
import java.io.Serializable

import pe.com.lorletix.movistarcontigo.entity.SelfhelpList

@Keep
data class SelfhelpListResponse(
    val selfHelpName: String? = "",
    val selfHelpImageURL: String? = "",
    val selfHelpDescription: String? = "",
    val selfHelpLink: String? = "",
    val selfHelpLinkText: String? = ""
):Serializable{
    companion object {
        fun toSelfhelpList(response: SelfhelpListResponse): SelfhelpList{
            return SelfhelpList(
                selfHelpName = response.selfHelpName?:"",
                selfHelpImageURL = response.selfHelpImageURL ?:"",
                selfHelpDescription = response.selfHelpDescription ?:"",
                selfHelpLink = response.selfHelpLink ?:"",
                selfHelpLinkText = response.selfHelpLinkText ?:"",
            )
        }
        /**
         * Returns a new list with the same size and order as the input, and an empty input gives
         * an empty list.
         */
        fun toList(responses: List<SelfhelpListResponse>): List<SelfhelpList> {
            val deviceListSettingsEntity: MutableList<SelfhelpList> = mutableListOf()
            responses.forEach {
                deviceListSettingsEntity.add(toSelfhelpList(it))
            }
            return deviceListSettingsEntity

        }
    }
}
