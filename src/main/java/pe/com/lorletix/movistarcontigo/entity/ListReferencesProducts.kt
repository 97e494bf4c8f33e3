/*
 * Serializable holder of GenericClass products with a message and error; products is null only if
 * null is passed explicitly.
 */
package pe.com.lorletix.movistarcontigo.entity

import java.io.Serializable

data class ListReferencesProducts(val message: Message? = null,
                                  val products:List<GenericClass>? = ArrayList(),
                                  val exception: ErrorObject = ErrorObject()) : Serializable
