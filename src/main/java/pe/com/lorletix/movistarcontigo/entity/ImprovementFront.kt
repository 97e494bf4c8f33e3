/*
 * Groups GenericClass fronts with a message and an ErrorObject that defaults rather than being
 * null.
 */
package pe.com.lorletix.movistarcontigo.entity

data class ImprovementFront(val message: Message? = null,
                            val exception: ErrorObject = ErrorObject(),
                            val fronts: List<GenericClass>? = ArrayList())
