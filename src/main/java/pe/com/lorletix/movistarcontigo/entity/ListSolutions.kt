/*
 * Holds a Message that defaults to null, a non-null ErrorObject and a GenericClass solution list.
 */
package pe.com.lorletix.movistarcontigo.entity

data class ListSolutions(val message: Message? = null,
                         val exception: ErrorObject = ErrorObject(),
                         val solutions: List<GenericClass>? = ArrayList()) {
}
