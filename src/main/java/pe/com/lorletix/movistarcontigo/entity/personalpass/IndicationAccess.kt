/*
 * Serializable record of a title, an active value held as a string, and nullable actions.
 */
package pe.com.lorletix.movistarcontigo.entity.personalpass

import java.io.Serializable

data class IndicationAccess(
    val title : String? = "",
    val active: String? = "",
    val actions: List<ActionsAccess>? = null
) : Serializable
