/*
 * Serializable result holding a Message that defaults to null, a non-null ErrorObject and a
 * TypeList list that defaults to empty.
 */
package pe.com.lorletix.movistarcontigo.entity

import java.io.Serializable

data class NetworkBreak(val message: Message? = null,
                        val exception: ErrorObject = ErrorObject(),
                        val networkTypeList: List<TypeList>? = ArrayList()) : Serializable {
}
