/*
 * Serializable holder pairing a user id with a mutable list of Oficce entries.
 */
package pe.com.lorletix.movistarcontigo.entity.reservePlace

import java.io.Serializable

data class ReserveOficce(var userId: String? = "",
                         var offices: MutableList<Oficce>? = ArrayList())
    : Serializable
