/*
 * Serializable information item; type and indication default to null, and the other fields default
 * to zero or empty strings.
 */
package pe.com.lorletix.movistarcontigo.entity.personalpass

import java.io.Serializable

data class InformationPP (
    val id: Int? = 0,
    val title : String? = "",
    val description: String? = "",
    val type: StatusAccess? = null,
    val indication: IndicationAccess? = null
) : Serializable
