/*
 * Login credentials plus an optional device; password defaults to a single space, not empty.
 */
package pe.com.lorletix.movistarcontigo.entity.login

data class LoginRequest(
    val device: Device? = null,
    val password: String? = " ",
    val user: String? = ""
)
