/*
 * Runs each sign-in and home request through SecurityLoginUseCase inside BaseViewModel's execute
 * and hands the result to post. post puts a success on that request's own LiveData and any error
 * on the shared _onMessageError. Screens therefore watch one LiveData per call for data and one
 * common channel for failures; AccountActivity, for instance, observes logoutLiveData and
 * _onMessageError.
 */
package pe.com.lorletix.movistarcontigo.autentication.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import pe.com.lorletix.movistarcontigo.BaseViewModel
import pe.com.lorletix.movistarcontigo.entity.Dashboard
import pe.com.lorletix.movistarcontigo.entity.dashboardV2.DashBoardRoles
import pe.com.lorletix.movistarcontigo.entity.login.GenerateToken
import pe.com.lorletix.movistarcontigo.entity.login.LoginRequest
import pe.com.lorletix.movistarcontigo.entity.login.Logout
import pe.com.lorletix.movistarcontigo.entity.request.login.LogoutRequest
import pe.com.lorletix.movistarcontigo.entity.login.ValidateToken
import pe.com.lorletix.movistarcontigo.entity.request.login.RequestGenerateToken
import pe.com.lorletix.usecase.repository.network.OperationResult
import pe.com.lorletix.usecase.usecases.SecurityLoginUseCase

/** Sign-in: ask for a code, validate it, open the session; and the home's roles and news. */
class SecurityViewModel(private val securityLoginUseCase: SecurityLoginUseCase) : BaseViewModel() {

    val tokenLiveData = MutableLiveData<GenerateToken>()
    val validateTokenLiveData = MutableLiveData<ValidateToken>()
    /** Observed by the code screen, which then tries the validation again. */
    val errorValidateTokenLiveData = MutableLiveData<String>()
    /**
     * Has the same type as validateTokenLiveData but is fed only by loginSecurity, so the code
     * check and the session opening report separately.
     */
    val validateLoginLiveData = MutableLiveData<ValidateToken>()
    val newsByUserLiveData = MutableLiveData<Dashboard>()
    val logoutLiveData = MutableLiveData<Logout>()
    /**
     * Kept private and exposed through getDashBoardRolesLiveData, so only this class posts roles.
     */
    private val dashBoardRolesLiveData = MutableLiveData<List<DashBoardRoles>>()

    fun getDashBoardRolesLiveData(): LiveData<List<DashBoardRoles>> = dashBoardRolesLiveData

    fun generateToken(body: RequestGenerateToken) = execute {
        post(securityLoginUseCase.setGenerateToken(body), tokenLiveData)
    }

    /** The code is the proof of identity: the service knows whose it is. */
    fun validateToken(token: String, documentNumber: String) = execute {
        post(securityLoginUseCase.setValidateToken(token), validateTokenLiveData)
    }

    fun loginSecurity(body: LoginRequest) = execute {
        post(securityLoginUseCase.loginSecurity(body), validateLoginLiveData)
    }

    fun logoutSecurity(body: LogoutRequest) = execute {
        // A success lands on logoutLiveData, which AccountActivity treats as the signal to wipe
        // the stored session.
        post(securityLoginUseCase.logoutSession(body), logoutLiveData)
    }

    fun dashBoardRoles(userId: String) = execute {
        post(securityLoginUseCase.dashBoardV2(userId), dashBoardRolesLiveData)
    }

    fun GetNewsByUser(userId: String) = execute {
        post(securityLoginUseCase.getNewsByUser(userId), newsByUserLiveData)
    }

    /**
     * postValue may be called off the main thread. If two values are posted before the main thread
     * runs, observers see only the last. A Success whose data is null still reaches target as
     * null.
     */
    private fun <T> post(result: OperationResult<T>, target: MutableLiveData<T>) {
        when (result) {
            is OperationResult.Success -> target.postValue(result.data)
            is OperationResult.Error -> _onMessageError.postValue(result.exception)
        }
    }
}
