/*
 * Serializable wrapper holding one nullable InformationPP that defaults to null.
 */
package pe.com.lorletix.movistarcontigo.entity.personalpass

import java.io.Serializable

data class InformationPersonalPass (
    val information : InformationPP? = null
) : Serializable
