package pe.com.lorletix.usecase.repository.network

import pe.com.lorletix.movistarcontigo.entity.ErrorObject

/**
 * What a failed call tells the screen: the text to show ([message], also read as [body] and
 * [_body]), the HTTP status ([code], [errorCode] or [codeHTTP], as each network class names it)
 * and the server's own error record when it sent one.
 */
data class NetworkMessage(
    val message: String = "",
    val code: Int = 0,
    val errorCode: Int = code,
    val codeHTTP: Int = code,
    val originalError: ErrorObject? = null,
    val errorMessage: ErrorObject? = originalError
) {
    val body: String get() = message
    val _body: String get() = message

    fun get_httpCode() = code
}
