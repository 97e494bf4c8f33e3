/*
 * Serializable wrapper around one Message, which has no default and must be supplied.
 */
package pe.com.lorletix.movistarcontigo.entity

import java.io.Serializable

data class QualitySami(
    val message: Message
) : Serializable
