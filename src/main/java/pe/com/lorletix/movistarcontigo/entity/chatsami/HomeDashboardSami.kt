/*
 * Wraps one nullable DashboardSami, defaulting to null, as a Serializable value.
 */
package pe.com.lorletix.movistarcontigo.entity.chatsami

import java.io.Serializable

import pe.com.lorletix.movistarcontigo.entity.DashboardSami

data class HomeDashboardSami(
    val dashboard: DashboardSami? = null
):Serializable
