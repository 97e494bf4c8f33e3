/*
 * Plain class rather than data class, so equals compares references; holds GenericClass times with
 * a message and error.
 */
package pe.com.lorletix.movistarcontigo.entity

class ListReferencesTimes(val message: Message? = null,
                          val exception: ErrorObject = ErrorObject(),
                          val times: List<GenericClass>? = ArrayList())
