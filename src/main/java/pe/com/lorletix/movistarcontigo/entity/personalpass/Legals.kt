/*
 * Serializable id-and-name pair whose nullable, mutable fields default to empty strings.
 */
package pe.com.lorletix.movistarcontigo.entity.personalpass

import java.io.Serializable

data class Legals(

    var id: String? = "",

    var name: String? = ""

) : Serializable
