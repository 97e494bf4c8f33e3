package pe.com.lorletix.movistarcontigo.entity.dashboardV2

import java.io.Serializable

/**
 * Entidad de activo administrable
 */
data class ManageableAsset(

        val id: String? = "",
        val href: String? = "",
        val reference: String? = "",
        val entityType: String? = "",
        val action: String? = "",
        val startDate: String? = "",
        val endDate: String? = ""

) : Serializable
