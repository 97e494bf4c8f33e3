/*
 * Maps a benefit from the network into the Benefit entity. Each null string becomes an empty
 * string, and each null list becomes an empty list. Lists that are present are converted through
 * the matching nested response's toList.
 */
package pe.com.lorletix.movistarcontigo.repository.network.model.response.embassador

import pe.com.lorletix.movistarcontigo.entity.Benefit
import pe.com.lorletix.movistarcontigo.repository.network.model.response.embassador.Home.ComplementListResponse
import pe.com.lorletix.movistarcontigo.repository.network.model.response.embassador.Home.OfferListResponse
import pe.com.lorletix.movistarcontigo.repository.network.model.response.embassador.Home.SelfhelpListResponse

data class BenefitResponse(
    val benefitName: String? = "",
    val benefitDescription: String? = "",
    val imageURL: String? = "",
    val offerList: List<OfferListResponse>? = mutableListOf(),
    val instructionList: List<Any>? = mutableListOf(),
    val complementList: List<ComplementListResponse>? = mutableListOf(),
    val selfhelpList: List<SelfhelpListResponse>? = mutableListOf(),
    val selfhelpList2: List<SelfhelpListResponse>? = mutableListOf(),
) {
    companion object {
        /**
         * instructionList is not passed on. selfhelpList and selfhelpList2 both use
         * SelfhelpListResponse.toList but fill separate Benefit arguments. For example, a response
         * with a null benefitName and a null offerList yields a Benefit whose first argument is ""
         * and whose offer list is empty.
         */
        fun toBenefit(response: BenefitResponse): Benefit =
            Benefit(
                response.benefitName.orEmpty(),
                response.benefitDescription.orEmpty(),
                response.imageURL.orEmpty(),
                response.offerList?.let { it -> OfferListResponse.toList(it) }.orEmpty(),
                response.complementList?.let { it -> ComplementListResponse.toList(it) }.orEmpty(),
                response.selfhelpList?.let { it -> SelfhelpListResponse.toList(it) }.orEmpty(),
                response.selfhelpList2?.let { it -> SelfhelpListResponse.toList(it) }.orEmpty(),
            )
    }
}
