/*
 * Converts entitlement responses to Entitlement entities. The four string fields are copied as
 * they are, nulls included, and the nested manageableAsset list is mapped through
 * ManageableAssetResponse.toList. toList applies toEntitlement to each element in order.
 */
package pe.com.lorletix.movistarcontigo.repository.network.model.response.dashboardV2

import java.io.Serializable

import pe.com.lorletix.movistarcontigo.entity.dashboardV2.Entitlement

data class EntitlementResponse(

    val id: String? = "",

    val description: String? = "",

    val platform: String? = "",

    val action: String? = "",

    val manageableAsset: List<ManageableAssetResponse>? = mutableListOf(),

): Serializable {

    companion object {

        fun toEntitlement(response : EntitlementResponse): Entitlement {
            return Entitlement(
                id = response.id,
                description = response.description,
                platform = response.platform,
                action = response.action,
                manageableAsset =  response.manageableAsset?.let{ ManageableAssetResponse.toList(it) }
            )
        }

        fun toList(responseList: List<EntitlementResponse>) : List<Entitlement> {
            val list = mutableListOf<Entitlement>()
            responseList.forEach {
                list.add(toEntitlement(it))
            }
            return list
        }

    }

}
