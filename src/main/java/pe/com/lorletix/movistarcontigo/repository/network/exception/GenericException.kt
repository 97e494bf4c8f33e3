/*
 * Exception with a text, numeric code and detail; only detail becomes its message.
 */
package pe.com.lorletix.movistarcontigo.repository.network.exception

class GenericException (var msg: String ,var code: Int,var detail: String):Exception(detail)
