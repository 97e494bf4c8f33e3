package pe.com.lorletix.movistarcontigo.entity.dashboardV2

import java.io.Serializable

/**
 * Entidad que contiene roles que maneja el usuario
 */
data class DashBoardRoles(

        val id: String? = "",
        val href: String? = "",
        val involvementRole: String? = "",
        val relatedEntity: List<Any>? = null,
        val entitlement: List<Entitlement>? = ArrayList()

) : Serializable
