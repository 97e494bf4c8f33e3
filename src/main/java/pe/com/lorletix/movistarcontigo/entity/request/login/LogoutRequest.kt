/*
 * Holds a token and user pair, both defaulting to empty strings.
 */
package pe.com.lorletix.movistarcontigo.entity.request.login

data class LogoutRequest(
    var token: String? = "",
    var user: String? = ""
)
