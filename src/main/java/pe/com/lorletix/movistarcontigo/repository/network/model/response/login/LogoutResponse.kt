/*
 * Holds the code and message of a logout response and copies both, null or not, into a Logout
 * entity.
 */
package pe.com.lorletix.movistarcontigo.repository.network.model.response.login

import pe.com.lorletix.movistarcontigo.entity.login.Logout

data class LogoutResponse(

    val code: String? = "",

    val message: String? = ""

) {
    companion object {
        fun toLogout(response: LogoutResponse): Logout = Logout(
            code = response.code,
            message = response.message
        )
    }
}
