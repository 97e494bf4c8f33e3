/*
 * Serializable, mutable pair of a Message and a Case list, both non-null by default.
 */
package pe.com.lorletix.movistarcontigo.entity

import java.io.Serializable

data class ListRegisterCases(var message: Message? = Message(),
                             var list: List<Case>? = ArrayList()) : Serializable {
}
