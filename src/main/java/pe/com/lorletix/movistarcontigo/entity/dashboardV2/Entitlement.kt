package pe.com.lorletix.movistarcontigo.entity.dashboardV2

import java.io.Serializable

/**
 * Entidad de derechos de usuario
 */
data class Entitlement(

        val id: String? = "",
        val description: String? = "",
        val platform: String? = "",
        val action: String? = "",
        val manageableAsset: List<ManageableAsset>? = ArrayList()

) : Serializable
