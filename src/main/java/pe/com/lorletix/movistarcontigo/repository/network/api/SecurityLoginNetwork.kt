/*
 * Implements SecurityLoginNetworkRepository over the OAuth service from ApiClientOAuthCert,
 * covering token generation, token and session validation, login, logout and two per-user
 * dashboard queries. Every method takes the same path: get the service, send one request, and
 * treat an HTTP 200 with a non-null body as success, converting the body through the matching
 * response type's converter and wrapping it in OperationResult.Success. Any other reply goes
 * through Constants.parseError, is tagged with the request URL and status code, and is returned as
 * OperationResult.Error holding a NetworkMessage. An exception thrown anywhere in a method's try
 * block is caught and ends in a fallback error whose errorCode is 0.
 */
package pe.com.lorletix.movistarcontigo.repository.network.api

import pe.com.lorletix.movistarcontigo.entity.Dashboard
import pe.com.lorletix.movistarcontigo.entity.dashboardV2.DashBoardRoles
import pe.com.lorletix.movistarcontigo.entity.login.GenerateToken
import pe.com.lorletix.movistarcontigo.entity.login.LoginRequest
import pe.com.lorletix.movistarcontigo.entity.login.Logout
import pe.com.lorletix.movistarcontigo.entity.login.ValidateToken
import pe.com.lorletix.movistarcontigo.entity.request.login.LogoutRequest
import pe.com.lorletix.movistarcontigo.entity.request.login.RequestGenerateToken
import pe.com.lorletix.movistarcontigo.repository.network.ApiClientOAuthCert
import pe.com.lorletix.movistarcontigo.repository.network.AppApi
import pe.com.lorletix.movistarcontigo.repository.network.Constants
import pe.com.lorletix.movistarcontigo.repository.network.model.ErrorObjectResponse
import pe.com.lorletix.movistarcontigo.repository.network.model.response.dashboard.DashboardResponse
import pe.com.lorletix.movistarcontigo.repository.network.model.response.dashboardV2.DashBoardRolesResponse
import pe.com.lorletix.movistarcontigo.repository.network.model.response.login.GenerateTokenResponse
import pe.com.lorletix.movistarcontigo.repository.network.model.response.login.LogoutResponse
import pe.com.lorletix.movistarcontigo.repository.network.model.response.login.ValidateTokenResponse
import pe.com.lorletix.movistarcontigo.repository.utils.LogUtils
import pe.com.lorletix.usecase.repository.network.NetworkMessage
import pe.com.lorletix.usecase.repository.network.OperationResult
import pe.com.lorletix.usecase.repository.network.SecurityLoginNetworkRepository

/**
 * Each overridden method builds its own service from ApiClientOAuthCert on every call instead of
 * keeping one in a field.
 */
class SecurityLoginNetwork (
    private val appApi: AppApi
) : SecurityLoginNetworkRepository{

    /**
     * Asks the server for a token. Every failure, whether a non-200 reply, a 200 without a body or
     * an exception, yields the same fixed Spanish retry message, so callers can only tell the
     * cases apart by errorCode.
     */
    override suspend fun setGenerateToken(body: RequestGenerateToken): OperationResult<GenerateToken> {

        try {
            // OAuthInterfaceCert() is called again on every request, and the returned service is
            // used only for this one call.
            val apiClientOAuthCert = ApiClientOAuthCert
            val service = apiClientOAuthCert.OAuthInterfaceCert()


            val response = service.generateToken(request = body)
            // Success is decided by the exact status of the underlying OkHttp response. A 201 or
            // 204 is treated as a failure here even though isSuccessful would accept it.
            if (response.raw().code() == 200) {

                // The status is already 200 at this point, so isSuccessful is true and this branch
                // fails only when body() is null. That null check is what makes the !! on the next
                // line hold.
                if (response.isSuccessful && response.body() != null) {
                    val login = GenerateTokenResponse.toGenerateToken(response.body()!!)

                    return OperationResult.Success(data = login)
                } else {
                    // parseError is handed the whole Retrofit response and may return null, which
                    // is why every later use of error goes through ?. calls.
                    val error = Constants.parseError(response = response)

                    // Adds the request URL and the status code as text (for example "200" when the
                    // body was missing) to the parsed error. This happens before it is logged and
                    // before toErrorLogFireBase converts it.
                    error?.url = response.raw().request().url().toString()
                    error?.httpCode = response.raw().code().toString()

                    // Logs through LogUtils with the method name as the tag. Only setGenerateToken
                    // and validateToken log their errors; the other methods return without
                    // logging.
                    LogUtils().v("setGenerateToken", error.toString())

                    // errorCode keeps the real HTTP status. originalError is null when parseError
                    // gave nothing.
                    return OperationResult.Error(
                        exception = NetworkMessage(
                            message = "Hubo algun problema, por favor vuelve a intentarlo.",
                            errorCode = response.raw().code(),
                            originalError = error?.let { ErrorObjectResponse.toErrorLogFireBase(it) }
                        )
                    )
                }
            } else {
                // Same handling as the 200-without-body branch above, but reached for any status
                // other than 200, e.g. a 500 gives errorCode 500.
                val error = Constants.parseError(response = response)

                error?.url = response.raw().request().url().toString()
                error?.httpCode = response.raw().code().toString()

                LogUtils().v("setGenerateToken", error.toString())

                return OperationResult.Error(
                    exception = NetworkMessage(
                        message = "Hubo algun problema, por favor vuelve a intentarlo.",
                        errorCode = response.raw().code(),
                        originalError = error?.let { ErrorObjectResponse.toErrorLogFireBase(it) }
                    )
                )
            }

        } catch (e: Exception) {
        }
        // Reached only when the try block threw, because every path inside it returns. errorCode 0
        // marks that no HTTP status was available.
        return OperationResult.Error(
            exception = NetworkMessage(
                message = "Hubo algun problema, por favor vuelve a intentarlo.",
                errorCode = 0
            )
        )
    }


    /**
     * Validates a token and maps failures to messages meant for the user. A 403 gets an
     * attempts-exhausted message. Other failures use the server's exceptionMessage when it is
     * non-empty; otherwise they fall back to "Codigo Incorrecto" with errorCode 0.
     */
    override suspend fun validateToken(token: String): OperationResult<ValidateToken> {
        try {
            val apiClientOAuthCert = ApiClientOAuthCert
            val service = apiClientOAuthCert.OAuthInterfaceCert()

            val response = service.validateToken(token = token)
            // The non-200 branch below repeats the same 403 and message logic, because a failure
            // can show up either as a non-200 status or as a 200 without a body.
            if (response.raw().code() == 200) {

                // A 200 reply with a body is converted by ValidateTokenResponse.toValidateToken,
                // the same converter that loginSecurity and validateSession use.
                if (response.isSuccessful && response.body() != null) {
                    val login = ValidateTokenResponse.toValidateToken(response.body()!!)

                    return OperationResult.Success(data = login)
                } else {
                    val error = Constants.parseError(response = response)

                    error?.url = response.raw().request().url().toString()
                    error?.httpCode = response.raw().code().toString()

                    LogUtils().v("validateToken", error.toString())

                    // Inside the 200 branch this check can never match, because the status is
                    // already known to be 200. The 403 case that takes effect is the one in the
                    // non-200 branch.
                    if (response.raw().code() == 403) {
                        return OperationResult.Error(
                            exception = NetworkMessage(
                                message = "Has agotado la cantidad de intentos permitidos. Por favor vuelve a intentarlo luego.",
                                errorCode = response.raw().code(),
                                originalError = error?.let { ErrorObjectResponse.toErrorLogFireBase(it) }
                            )
                        )
                    } else {
                        // If parseError returned null or the message is null, the !! throws a
                        // NullPointerException. The catch below then sends the call to the "Codigo
                        // Incorrecto" fallback at the end of the method.
                        if (error?.exceptionMessage!!.isNotEmpty()) {
                            return OperationResult.Error(
                                exception = error?.exceptionMessage?.let {
                                    NetworkMessage(
                                        message = it,
                                        errorCode = response.raw().code()
                                    )
                                }
                            )
                        } else {
                            // An empty server message is swapped for the generic "Codigo
                            // Incorrecto" text, and the status is dropped by using errorCode 0.
                            return OperationResult.Error(
                                exception = NetworkMessage(
                                    message = "Codigo Incorrecto",
                                    errorCode = 0
                                )
                            )
                        }

                    }

                }
            } else {
                // Example: a 403 reply returns the attempts-exhausted message with errorCode 403.
                // A 400 whose parsed exceptionMessage is "X" returns NetworkMessage("X", 400). A
                // 400 with an empty message returns "Codigo Incorrecto" with errorCode 0.
                val error = Constants.parseError(response = response)

                error?.url = response.raw().request().url().toString()
                error?.httpCode = response.raw().code().toString()

                LogUtils().v("validateToken", error.toString())

                if (response.raw().code() == 403) {
                    return OperationResult.Error(
                        exception = NetworkMessage(
                            message = "Has agotado la cantidad de intentos permitidos. Por favor vuelve a intentarlo luego.",
                            errorCode = response.raw().code(),
                            originalError = error?.let { ErrorObjectResponse.toErrorLogFireBase(it) }
                        )
                    )
                } else {
                    // Same null-handling as the 200 branch: a missing error or message throws here
                    // and is turned into the fallback below.
                    if (error?.exceptionMessage!!.isNotEmpty()) {
                        return OperationResult.Error(
                            exception = error?.exceptionMessage?.let {
                                NetworkMessage(
                                    message = it,
                                    errorCode = response.raw().code()
                                )
                            }
                        )
                    } else {
                        return OperationResult.Error(
                            exception = NetworkMessage(
                                message = "Codigo Incorrecto",
                                errorCode = 0
                            )
                        )
                    }

                }
            }

        } catch (e: Exception) {

        }
        // Shares its text with the empty-message case, so callers see no difference between an
        // exception and a rejected code with no server message.
        return OperationResult.Error(
            exception = NetworkMessage(
                message = "Codigo Incorrecto",
                errorCode = 0
            )
        )

    }


    /**
     * Sends the login request and returns the same ValidateToken entity that token validation
     * produces. On failure it relays the server's exceptionMessage without adding any text of its
     * own.
     */
    override suspend fun loginSecurity(body: LoginRequest): OperationResult<ValidateToken> {
        try {
            val apiClientOAuthCert = ApiClientOAuthCert
            val service = apiClientOAuthCert.OAuthInterfaceCert()

            // The Retrofit interface method is spelled loginSecutiry, and this call has to use
            // that exact name.
            val response = service.loginSecutiry(request = body)
            if (response.raw().code() == 200) {

                if (response.isSuccessful && response.body() != null) {
                    // Both success cases of login and validation go through this converter, so a
                    // change to ValidateTokenResponse affects all three methods.
                    val login = ValidateTokenResponse.toValidateToken(response.body()!!)

                    return OperationResult.Success(data = login)
                } else {
                    val error = Constants.parseError(response = response)

                    error?.url = response.raw().request().url().toString()
                    error?.httpCode = response.raw().code().toString()


                    // The NetworkMessage is built only when parseError returned an error with a
                    // non-null exceptionMessage. Otherwise the let yields null, and that null is
                    // what gets passed as the exception.
                    return OperationResult.Error(
                        exception = error?.exceptionMessage?.let {
                            NetworkMessage(
                                message = it,
                                errorCode = response.raw().code(),
                                originalError = ErrorObjectResponse.toErrorLogFireBase(error)
                            )
                        }
                    )
                }
            } else {
                // For any non-200 status, the parsed error, including its URL and code, is passed
                // on as originalError, and errorCode holds the real status.
                val error = Constants.parseError(response = response)

                error?.url = response.raw().request().url().toString()
                error?.httpCode = response.raw().code().toString()


                return OperationResult.Error(
                    exception = error?.exceptionMessage?.let {
                        NetworkMessage(
                            message = it,
                            errorCode = response.raw().code(),
                            originalError = ErrorObjectResponse.toErrorLogFireBase(error)
                        )
                    }
                )
            }

        } catch (e: Exception) {
        }
        // The exception fallback here has no message text and errorCode 0, unlike the fixed texts
        // in the two methods above.
        return OperationResult.Error(
            exception = NetworkMessage(
                message = "", errorCode = 0
            )
        )
    }

    /**
     * Checks a session token with the same request, parse and relay pattern as loginSecurity, but
     * without a request body.
     */
    override suspend fun validateSession(token: String): OperationResult<ValidateToken> {
        try {
            val apiClientOAuthCert = ApiClientOAuthCert
            val service = apiClientOAuthCert.OAuthInterfaceCert()

            // The token is passed to the service as given. Whatever formatting the server expects
            // has to be done by the caller.
            val response = service.validateSession(token = token)
            if (response.raw().code() == 200) {

                if (response.isSuccessful && response.body() != null) {
                    val login = ValidateTokenResponse.toValidateToken(response.body()!!)

                    return OperationResult.Success(data = login)
                } else {
                    val error = Constants.parseError(response = response)

                    error?.url = response.raw().request().url().toString()
                    error?.httpCode = response.raw().code().toString()


                    // As in loginSecurity, the error's message decides whether a NetworkMessage
                    // exists. The status code and originalError ride along only when it does.
                    return OperationResult.Error(
                        exception = error?.exceptionMessage?.let {
                            NetworkMessage(
                                message = it,
                                errorCode = response.raw().code(),
                                originalError = ErrorObjectResponse.toErrorLogFireBase(error)
                            )
                        }
                    )
                }
            } else {
                val error = Constants.parseError(response = response)

                error?.url = response.raw().request().url().toString()
                error?.httpCode = response.raw().code().toString()


                return OperationResult.Error(
                    exception = error?.exceptionMessage?.let {
                        NetworkMessage(
                            message = it,
                            errorCode = response.raw().code(),
                            originalError = ErrorObjectResponse.toErrorLogFireBase(error)
                        )
                    }
                )
            }

        } catch (e: Exception) {
        }
        return OperationResult.Error(
            exception = NetworkMessage(
                message = "", errorCode = 0
            )
        )
    }

    /**
     * Ends a session on the server and turns a 200 reply into a Logout entity via
     * LogoutResponse.toLogout.
     */
    override suspend fun logoutSession(body: LogoutRequest): OperationResult<Logout> {
        try {
            val apiClientOAuthCert = ApiClientOAuthCert
            val service = apiClientOAuthCert.OAuthInterfaceCert()

            val response = service.logoutSecurity(request = body)
            if (response.raw().code() == 200) {

                if (response.isSuccessful && response.body() != null) {
                    // The result is named login, but it holds the Logout produced by the
                    // converter.
                    val login = LogoutResponse.toLogout(response.body()!!)

                    return OperationResult.Success(data = login)
                } else {
                    val error = Constants.parseError(response = response)

                    error?.url = response.raw().request().url().toString()
                    error?.httpCode = response.raw().code().toString()


                    // Failure handling matches loginSecurity. Because nothing is logged here, the
                    // parsed error reaches only the returned originalError.
                    return OperationResult.Error(
                        exception = error?.exceptionMessage?.let {
                            NetworkMessage(
                                message = it,
                                errorCode = response.raw().code(),
                                originalError = ErrorObjectResponse.toErrorLogFireBase(error)
                            )
                        }
                    )
                }
            } else {
                val error = Constants.parseError(response = response)

                error?.url = response.raw().request().url().toString()
                error?.httpCode = response.raw().code().toString()


                return OperationResult.Error(
                    exception = error?.exceptionMessage?.let {
                        NetworkMessage(
                            message = it,
                            errorCode = response.raw().code(),
                            originalError = ErrorObjectResponse.toErrorLogFireBase(error)
                        )
                    }
                )
            }

        } catch (e: Exception) {
        }
        return OperationResult.Error(
            exception = NetworkMessage(
                message = "", errorCode = 0
            )
        )
    }

    /**
     * Fetches the roles for a user's dashboard and returns them as a list converted by
     * DashBoardRolesResponse.toList.
     */
    override suspend fun dashBoardV2(userId: String): OperationResult<List<DashBoardRoles>> {
        try {
            val apiClientOAuthCert = ApiClientOAuthCert
            val service = apiClientOAuthCert.OAuthInterfaceCert()

            // The service method's name starts with a capital letter, and this call uses that
            // exact name.
            val response = service.DashBoardV2(userId = userId)
            if (response.raw().code() == 200) {

                if (response.isSuccessful && response.body() != null) {
                    // The whole response body is converted into the list at once. Whether an empty
                    // body gives an empty list is decided inside toList.
                    val login =DashBoardRolesResponse.toList(response.body()!!)

                    return OperationResult.Success(data = login)
                } else {
                    val error = Constants.parseError(response = response)

                    error?.url = response.raw().request().url().toString()
                    error?.httpCode = response.raw().code().toString()


                    return OperationResult.Error(
                        exception = error?.exceptionMessage?.let {
                            NetworkMessage(
                                message = it,
                                errorCode = response.raw().code(),
                                originalError = ErrorObjectResponse.toErrorLogFireBase(error)
                            )
                        }
                    )
                }
            } else {
                val error = Constants.parseError(response = response)

                error?.url = response.raw().request().url().toString()
                error?.httpCode = response.raw().code().toString()


                return OperationResult.Error(
                    exception = error?.exceptionMessage?.let {
                        NetworkMessage(
                            message = it,
                            errorCode = response.raw().code(),
                            originalError = ErrorObjectResponse.toErrorLogFireBase(error)
                        )
                    }
                )
            }

        } catch (e: Exception) {
        }
        // Exceptions, including ones thrown during the list conversion above, end here with
        // errorCode 0.
        return OperationResult.Error(
            exception = NetworkMessage(
                message = "", errorCode = 0
            )
        )

    }

    /**
     * Despite the method name, it calls the permissions-list endpoint for the user and converts
     * the reply into a Dashboard entity.
     */
    override suspend fun getNewsByUser(userId: String): OperationResult<Dashboard>  {
        try {
            val apiClientOAuthCert = ApiClientOAuthCert
            val service = apiClientOAuthCert.OAuthInterfaceCert()

            // The endpoint used is getPermissionsList, so this method shares its server data with
            // whatever else calls that service method.
            val response = service.getPermissionsList(userId = userId)
            if (response.raw().code() == 200) {

                if (response.isSuccessful && response.body() != null) {
                    // DashboardResponse.toDashboard receives the non-null body. The earlier body()
                    // != null check is what allows the !! here.
                    val login = DashboardResponse.toDashboard(response.body()!!)

                    return OperationResult.Success(data = login)
                } else {
                    val error = Constants.parseError(response = response)

                    error?.url = response.raw().request().url().toString()
                    error?.httpCode = response.raw().code().toString()


                    return OperationResult.Error(
                        exception = error?.exceptionMessage?.let {
                            NetworkMessage(
                                message = it,
                                errorCode = response.raw().code(),
                                originalError = ErrorObjectResponse.toErrorLogFireBase(error)
                            )
                        }
                    )
                }
            } else {
                val error = Constants.parseError(response = response)

                error?.url = response.raw().request().url().toString()
                error?.httpCode = response.raw().code().toString()


                return OperationResult.Error(
                    exception = error?.exceptionMessage?.let {
                        NetworkMessage(
                            message = it,
                            errorCode = response.raw().code(),
                            originalError = ErrorObjectResponse.toErrorLogFireBase(error)
                        )
                    }
                )
            }

        } catch (e: Exception) {
        }
        // Same fallback as the other methods without logging: no message text and errorCode 0
        // whenever the try block threw.
        return OperationResult.Error(
            exception = NetworkMessage(
                message = "", errorCode = 0
            )
        )
    }

}
