/*
 * Serializable titled box of dashboard items, with optional security and access settings.
 */
package pe.com.lorletix.movistarcontigo.entity

import java.io.Serializable
import pe.com.lorletix.movistarcontigo.entity.personalpass.Access
import pe.com.lorletix.movistarcontigo.entity.personalpass.Security

/**
 * The modules list defaults to an empty list rather than null.
 */
data class DashboardBox (
		val title: String? = "",
		val security: Security? = null,
		val modules: List<ItemBoxDashBoard>? = ArrayList(),
		val access:Access? = null
) : Serializable
