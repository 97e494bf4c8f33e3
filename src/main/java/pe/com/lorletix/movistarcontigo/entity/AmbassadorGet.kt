/*
 * Holds an ambassador's contact data and three TypeList choices as a serializable value.
 */
package pe.com.lorletix.movistarcontigo.entity

import java.io.Serializable

/**
 * All properties are var, so they can be filled in after a no-argument construction; each TypeList
 * defaults to a new instance.
 */
data class AmbassadorGet (
    var ambassadorDni: String? = "",
    var ambassadorEmail: String? = "",
    var ambassadorName: String? = "",
    var ambassadorPhone: String? = "",
    var typeNetwork: TypeList? = TypeList(),
    var typeProduct: TypeList? = TypeList(),
    var typeQuery: TypeList? = TypeList()
) : Serializable
