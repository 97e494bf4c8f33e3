/*
 * Exception that carries no message, cause or fields of its own.
 */
package pe.com.lorletix.movistarcontigo.repository.network.exception

class UnAuthorizeException: Exception()
