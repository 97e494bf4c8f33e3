/*
 * Declares the suspend calls for login, session and token handling, plus two dashboard lookups
 * keyed by user id; login and both validation calls yield a ValidateToken payload wrapped in
 * OperationResult.
 */
package pe.com.lorletix.usecase.repository.network

import pe.com.lorletix.movistarcontigo.entity.Dashboard
import pe.com.lorletix.movistarcontigo.entity.dashboardV2.DashBoardRoles
import pe.com.lorletix.movistarcontigo.entity.login.GenerateToken
import pe.com.lorletix.movistarcontigo.entity.login.LoginRequest
import pe.com.lorletix.movistarcontigo.entity.login.Logout
import pe.com.lorletix.movistarcontigo.entity.login.ValidateToken
import pe.com.lorletix.movistarcontigo.entity.request.login.LogoutRequest
import pe.com.lorletix.movistarcontigo.entity.request.login.RequestGenerateToken

interface SecurityLoginNetworkRepository {
    suspend fun loginSecurity(body: LoginRequest): OperationResult<ValidateToken>
    /**
     * Takes a raw token string, as validateToken does, and returns the same type; the two differ
     * here only by name.
     */
    suspend fun validateSession(token: String): OperationResult<ValidateToken>
    suspend fun logoutSession(body: LogoutRequest): OperationResult<Logout>
    suspend fun setGenerateToken(body: RequestGenerateToken): OperationResult<GenerateToken>
    suspend fun validateToken(token: String): OperationResult<ValidateToken>
    suspend fun dashBoardV2(userId: String): OperationResult<List<DashBoardRoles>>
    suspend fun getNewsByUser(userId: String): OperationResult<Dashboard>
}
