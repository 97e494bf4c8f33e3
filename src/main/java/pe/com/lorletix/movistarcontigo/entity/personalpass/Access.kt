/*
 * Serializable value describing one access entry with its link, status, indication, display texts,
 * flags and action labels.
 */
package pe.com.lorletix.movistarcontigo.entity.personalpass

import java.io.Serializable

/**
 * Every field is nullable; omitted fields default to 0, false, empty text or null.
 */
data class Access(
    val id: Int? = 0,
    val url: String? = "",
    val valid: String? = "",
    val status: StatusAccess? = null,
    val indication: IndicationAccess? = null,
    val icon: String? = "",
    val title: String? = "",
    val description: String? = "",
    val isAccess: Boolean? = false,
    val isPopUp: Boolean? = false,
    val possitiveAction: String? = "",
    val negativeAction: String? = ""
) : Serializable
