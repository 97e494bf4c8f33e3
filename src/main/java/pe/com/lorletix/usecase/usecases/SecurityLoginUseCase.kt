/*
 * Exposes the token, login, session and user-data calls of one network repository as suspend
 * functions that pass their arguments unchanged.
 */
package pe.com.lorletix.usecase.usecases

import pe.com.lorletix.movistarcontigo.entity.login.LoginRequest
import pe.com.lorletix.movistarcontigo.entity.request.login.LogoutRequest
import pe.com.lorletix.movistarcontigo.entity.request.login.RequestGenerateToken
import pe.com.lorletix.usecase.repository.network.SecurityLoginNetworkRepository

class SecurityLoginUseCase(private val securityLoginNetworkRepository: SecurityLoginNetworkRepository) {

    suspend fun setGenerateToken(body: RequestGenerateToken) = securityLoginNetworkRepository.setGenerateToken(body)

    /**
     * Forwards the raw token string to validateToken. validateSession below takes a token of the
     * same type but calls a separate repository method.
     */
    suspend fun setValidateToken(token: String) = securityLoginNetworkRepository.validateToken(token)

    suspend fun loginSecurity(body: LoginRequest) = securityLoginNetworkRepository.loginSecurity(body)

    suspend fun validateSession(token: String) = securityLoginNetworkRepository.validateSession(token)

    suspend fun logoutSession(body: LogoutRequest) = securityLoginNetworkRepository.logoutSession(body)

    /**
     * Both dashBoardV2 and getNewsByUser are keyed on the user id string alone.
     */
    suspend fun dashBoardV2(userId: String) = securityLoginNetworkRepository.dashBoardV2(userId)

    suspend fun getNewsByUser(userId: String) = securityLoginNetworkRepository.getNewsByUser(userId)

}
