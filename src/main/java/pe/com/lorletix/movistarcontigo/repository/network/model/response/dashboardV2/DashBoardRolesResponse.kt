/*
 * Maps dashboard role responses to DashBoardRoles entities. Each entitlement list goes to
 * EntitlementResponse.toList, which in turn passes its assets to ManageableAssetResponse.toList,
 * so one call converts the whole nested tree.
 */
package pe.com.lorletix.movistarcontigo.repository.network.model.response.dashboardV2

import java.io.Serializable

import pe.com.lorletix.movistarcontigo.entity.dashboardV2.DashBoardRoles

data class DashBoardRolesResponse(

    val id: String?  ="",

    val href: String? = "",

    val involvementRole: String? = "",

    val relatedEntity: List<Any>? = null,

    val entitlement: List<EntitlementResponse>? = mutableListOf()

): Serializable {

    companion object {

        fun toDashBoardRoles(response: DashBoardRolesResponse): DashBoardRoles {
            return DashBoardRoles(
                    id = response.id,
                    href = response.href,
                    involvementRole = response.involvementRole,
                    relatedEntity = mutableListOf(),
                    entitlement = response.entitlement?.let { EntitlementResponse.toList(it) }
            )
        }

        fun toList(responseList : List<DashBoardRolesResponse>) : List<DashBoardRoles> {
            val list = mutableListOf<DashBoardRoles>()
            responseList.forEach {
                list.add(toDashBoardRoles(it))
            }
            return list
        }

    }

}
