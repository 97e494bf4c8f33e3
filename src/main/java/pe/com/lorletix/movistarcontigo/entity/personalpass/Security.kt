/*
 * Immutable serializable popup flag (default false) and terms text (default empty).
 */
package pe.com.lorletix.movistarcontigo.entity.personalpass

import java.io.Serializable

data class Security(

    val isPopup: Boolean? = false,

    val terms: String? = ""

) : Serializable
