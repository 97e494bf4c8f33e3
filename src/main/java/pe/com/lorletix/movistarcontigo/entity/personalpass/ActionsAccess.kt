/*
 * Serializable titled group of Indication items; titleBold is its only mutable field.
 */
package pe.com.lorletix.movistarcontigo.entity.personalpass

import java.io.Serializable

data class ActionsAccess(
    val title: String? = "",
    var titleBold: Boolean? = false,
    val indication: List<Indication>? = arrayListOf(),
) : Serializable
