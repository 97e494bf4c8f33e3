/*
 * Serializable holder of an optional message, a non-null error object and a query type list that
 * is empty by default.
 */
package pe.com.lorletix.movistarcontigo.entity

import java.io.Serializable

data class QueryBreak(
        val message: Message? = null,
        val exception: ErrorObject = ErrorObject(),
        val queryTypeList: List<TypeList>? = ArrayList()
) : Serializable
