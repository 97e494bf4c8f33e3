/*
 * Serializable bundle of a Modules list, a Message that defaults to null and a non-null
 * ErrorObject.
 */
package pe.com.lorletix.movistarcontigo.entity

import java.io.Serializable

data class Managements(val modules: List<Modules>? = ArrayList(),
                       val message: Message? = null,
                       val exception: ErrorObject = ErrorObject()) : Serializable {
}
