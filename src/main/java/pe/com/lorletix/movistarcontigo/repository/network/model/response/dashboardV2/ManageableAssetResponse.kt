/*
 * Turns manageable asset responses into ManageableAsset entities by copying all seven fields
 * one-to-one, without replacing nulls or parsing the date strings. toList applies
 * toManageableAsset to each element and is the last step of the conversion chain used by
 * EntitlementResponse.
 */
package pe.com.lorletix.movistarcontigo.repository.network.model.response.dashboardV2

import java.io.Serializable

import pe.com.lorletix.movistarcontigo.entity.dashboardV2.ManageableAsset

data class ManageableAssetResponse(

    val id: String? = "",

    val href: String? = "",

    val reference: String? = "",

    val entityType: String? = "",

    val action: String? = "",

    val startDate: String? = "",

    val endDate: String? = ""

): Serializable {

    companion object {

        fun toManageableAsset(response: ManageableAssetResponse): ManageableAsset {
            return ManageableAsset(
                id = response.id,
                href = response.href,
                reference = response.reference,
                entityType = response.entityType,
                action = response.action,
                startDate = response.startDate,
                endDate = response.endDate
            )
        }

        /**
         * Builds a fresh mutable list with one entity per response, in input order; an empty input
         * returns an empty list.
         */
        fun toList(responseList: List<ManageableAssetResponse>) : List<ManageableAsset> {
            val list = mutableListOf<ManageableAsset>()
            responseList.forEach {
                list.add(toManageableAsset(it))
            }
            return list
        }

    }

}
