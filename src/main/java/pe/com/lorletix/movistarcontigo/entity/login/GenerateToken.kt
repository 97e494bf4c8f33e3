/*
 * Serializable result holding a code, message and token, each defaulting to empty.
 */
package pe.com.lorletix.movistarcontigo.entity.login

import java.io.Serializable

data class GenerateToken(
    val code: String? = "",
    val message: String? = "",
    val token: String? = ""
): Serializable
