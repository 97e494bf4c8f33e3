/*
 * Open, serializable base that carries a result code, description, error type, success flag,
 * exception and message; only exception is mutable.
 */
package pe.com.lorletix.movistarcontigo.entity

import java.io.Serializable

open class Base (
    val code: String? = "",
    val description: String? = "",
    val errorType: String? = "",
    val success: Boolean? = false,
    var exception : ErrorObject? = null,
    val message: Message? = null
): Serializable
