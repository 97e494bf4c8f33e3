/*
 * Serializable result holding an optional message, an error object that defaults to empty, and a
 * product type list that can be reassigned.
 */
package pe.com.lorletix.movistarcontigo.entity

import java.io.Serializable

data class ProductBreak(
    val message: Message? = null,
    val exception: ErrorObject = ErrorObject(),
    var productTypeList: MutableList<TypeList>? = mutableListOf()
) : Serializable
