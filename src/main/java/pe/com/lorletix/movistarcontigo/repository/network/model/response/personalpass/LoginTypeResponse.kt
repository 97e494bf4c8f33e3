/*
 * Carries a login type's id and name and maps them, in that order, into a LoginType entity.
 */
package pe.com.lorletix.movistarcontigo.repository.network.model.response.personalpass

import java.io.Serializable

import pe.com.lorletix.movistarcontigo.entity.personalpass.LoginType

data class LoginTypeResponse(
    val id: Int? = 0,
    val name: String? = ""
) : Serializable {
    companion object {
        fun toLoginType(response: LoginTypeResponse): LoginType = LoginType(
            response.id,
            response.name
        )
    }
}
