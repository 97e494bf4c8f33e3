/*
 * Carries a nullable code and message, each defaulting to an empty string.
 */
package pe.com.lorletix.movistarcontigo.entity.login

data class Logout (
    val code: String? = "",
    val message: String? = ""
)
