/*
 * Wraps a set of remote calls behind the RetornoCalendarNetworkRepository interface and turns each
 * reply into an OperationResult. Every method follows the same path: it gets an interface from
 * ApiClientOAuthCert, makes one suspend call, and looks at the Retrofit Response. The result is
 * Success only when the status is exactly 200 and a body is present. Any other reply becomes an
 * Error carrying the message from Constants.parseError. Any thrown exception becomes a fixed
 * connection Error with code 0. Methods share no mutable state, so they can be called in any order
 * and concurrently.
 */
package pe.com.lorletix.movistarcontigo.repository.network.api

import pe.com.lorletix.movistarcontigo.entity.retornoV3.ActiveSiteRequest
import pe.com.lorletix.movistarcontigo.entity.retornoV3.CampusRetorno
import pe.com.lorletix.movistarcontigo.entity.retornoV3.ChairRetorno
import pe.com.lorletix.movistarcontigo.entity.retornoV3.FlatRetorno
import pe.com.lorletix.movistarcontigo.entity.retornoV3.GenericReservResponse
import pe.com.lorletix.movistarcontigo.entity.retornoV3.HealthSurvey
import pe.com.lorletix.movistarcontigo.entity.retornoV3.NewReservRequest
import pe.com.lorletix.movistarcontigo.entity.retornoV3.NewReservResponse
import pe.com.lorletix.movistarcontigo.entity.retornoV3.QuestionsResponse
import pe.com.lorletix.movistarcontigo.entity.retornoV3.ReservationDetail
import pe.com.lorletix.movistarcontigo.entity.retornoV3.countrConfig.CountryConfig
import pe.com.lorletix.movistarcontigo.entity.retornoV3.userStatus.ReservationCalendar
import pe.com.lorletix.movistarcontigo.entity.retornoV3.userStatus.UserStatus
import pe.com.lorletix.movistarcontigo.repository.network.ApiClientOAuthCert
import pe.com.lorletix.movistarcontigo.repository.network.AppApi
import pe.com.lorletix.movistarcontigo.repository.network.Constants
import pe.com.lorletix.movistarcontigo.repository.network.model.response.retornoV3.CountryConfigResponse
import pe.com.lorletix.movistarcontigo.repository.network.model.response.retornoV3.UserStatusResponse
import pe.com.lorletix.usecase.repository.network.NetworkMessage
import pe.com.lorletix.usecase.repository.network.OperationResult
import pe.com.lorletix.usecase.repository.network.RetornoCalendarNetworkRepository

/**
 * All methods use the same three-way mapping, so a change to the success rule or the error wording
 * has to be repeated in each method to keep their results consistent for callers.
 */
class RetornoCalendarNetwork(private val appApi: AppApi) : RetornoCalendarNetworkRepository {
    override suspend fun getUserStatus(country: String): OperationResult<UserStatus> {
        return try {
            // A fresh interface is requested on every call rather than kept in a field, so each
            // request depends only on what ApiClientOAuthCert returns at that moment.
            val retorno = ApiClientOAuthCert.OAuthInterfaceCert()
            // Any exception thrown by this suspend call lands in the catch below rather than
            // reaching the caller, for example a network failure or a body that cannot be parsed.
            val response = retorno.getUserStatus(country)
            when {
                // The status must be exactly 200, not merely successful. A 201 or 204 reply passes
                // isSuccessful but fails the code check, so it goes to the error branch. A 200
                // reply with a null body also goes to the error branch.
                response.raw().code() == 200 && response.isSuccessful && response.body() != null -> {
                    // Unlike most methods here, the raw body is converted through
                    // UserStatusResponse.toUserStatus before wrapping. An exception inside that
                    // conversion is caught below and reported as a connection error.
                    OperationResult.Success(UserStatusResponse.toUserStatus(response.body() as UserStatusResponse))
                }
                else -> {
                    // If parseError returns null, or gives no userMessage, the let is skipped
                    // and the Error holds a null NetworkMessage. The code is the real HTTP status,
                    // for example 401 or 500.
                    OperationResult.Error(
                        Constants.parseError(response)?.userMessage?.let {
                            NetworkMessage(
                                message = it,
                                code = response.raw().code()
                            )
                        }
                    )
                }
            }
        } catch (e: Exception) {
            // Code 0 is not an HTTP status, so callers can tell a failure that produced no usable
            // reply apart from a server error by checking the code. The message text is the same
            // for every kind of exception.
            OperationResult.Error(NetworkMessage("Error de conexion", 0))
        }
    }

    /**
     * Returns the country's configuration after mapping the response model to the CountryConfig
     * entity.
     */
    override suspend fun getCountryConfig(country: String): OperationResult<CountryConfig> {
        return try {
            val retorno = ApiClientOAuthCert.OAuthInterfaceCert()
            val response = retorno.getCountryConfig(country)
            when {
                response.raw().code() == 200 && response.isSuccessful && response.body() != null -> {
                    // The non-null check above makes the cast succeed for a parsed body. Any
                    // exception from toCountryConfig is reported through the catch with code 0,
                    // not as an HTTP error.
                    OperationResult.Success(CountryConfigResponse.toCountryConfig(response.body() as CountryConfigResponse))
                }
                else -> {
                    // Same rule as in getUserStatus: the Error holds a null message whenever
                    // parseError yields nothing usable.
                    OperationResult.Error(
                        Constants.parseError(response)?.userMessage?.let {
                            NetworkMessage(
                                message = it,
                                code = response.raw().code()
                            )
                        }
                    )
                }
            }
        } catch (e: Exception) {
            // Client setup, call and conversion failures all end here with the same message and
            // code.
            OperationResult.Error(NetworkMessage("Error de conexion", 0))
        }
    }

    /**
     * The name must match the interface declaration exactly, because this is an override. The from
     * and email arguments are forwarded in that order.
     */
    override suspend fun getMyReservatons(
        from: String,
        email: String
    ): OperationResult<List<ReservationCalendar>> {
        return try {
            val retorno = ApiClientOAuthCert.OAuthInterfaceCert()
            val response = retorno.getMyReservations(from,email)
            when {
                response.raw().code() == 200 && response.isSuccessful && response.body() != null -> {
                    // The cast only checks that the body is a List. Element types are erased at
                    // runtime, so a list with the wrong elements fails later, when an element is
                    // read, not here.
                    OperationResult.Success(response.body() as List<ReservationCalendar>)
                }
                else -> {
                    OperationResult.Error(
                        Constants.parseError(response)?.userMessage?.let {
                            NetworkMessage(
                                message = it,
                                code = response.raw().code()
                            )
                        }
                    )
                }
            }
        } catch (e: Exception) {
            // Exceptions raised while building the list result end here. A later element failure
            // in the caller's code does not.
            OperationResult.Error(NetworkMessage("Error de conexion", 0))
        }
    }

    /**
     * Returns the campus list for a country with no conversion step. An empty list with status 200
     * still counts as Success.
     */
    override suspend fun getCampus(country: String): OperationResult<List<CampusRetorno>> {
        return try {
            val retorno = ApiClientOAuthCert.OAuthInterfaceCert()
            val response = retorno.getCampus(country)
            when {
                response.raw().code() == 200 && response.isSuccessful && response.body() != null -> {
                    // A 200 reply whose body is an empty JSON array produces Success with an empty
                    // list, not an Error.
                    OperationResult.Success(response.body() as List<CampusRetorno>)
                }
                else -> {
                    OperationResult.Error(
                        Constants.parseError(response)?.userMessage?.let {
                            NetworkMessage(
                                message = it,
                                code = response.raw().code()
                            )
                        }
                    )
                }
            }
        } catch (e: Exception) {
            OperationResult.Error(NetworkMessage("Error de conexion", 0))
        }
    }

    /**
     * Looks up the flats of one campus for a date and period. All three values are passed through
     * as strings without validation here.
     */
    override suspend fun getFlats(
        idcampus: String,
        date: String,
        period: String
    ): OperationResult<List<FlatRetorno>> {
        return try {
            val retorno = ApiClientOAuthCert.OAuthInterfaceCert()
            // The argument order idcampus, date, period must match the interface method's
            // parameter order, since these are positional.
            val response = retorno.getFlats(idcampus,date,period)
            when {
                response.raw().code() == 200 && response.isSuccessful && response.body() != null -> {
                    OperationResult.Success(response.body() as List<FlatRetorno>)
                }
                else -> {
                    OperationResult.Error(
                        Constants.parseError(response)?.userMessage?.let {
                            NetworkMessage(
                                message = it,
                                code = response.raw().code()
                            )
                        }
                    )
                }
            }
        } catch (e: Exception) {
            // The message and the 0 code are shared by every method in this class.
            OperationResult.Error(NetworkMessage("Error de conexion", 0))
        }
    }

    /**
     * Mirrors getFlats one level down: it takes a flat id instead of a campus id, with the same
     * date and period strings.
     */
    override suspend fun getChairs(
        idflat: String,
        date: String,
        period: String
    ): OperationResult<List<ChairRetorno>> {
        return try {
            val retorno = ApiClientOAuthCert.OAuthInterfaceCert()
            // The date and period values are forwarded unchanged, so any format rule is left to
            // the remote side.
            val response = retorno.getChairs(idflat,date,period)
            when {
                response.raw().code() == 200 && response.isSuccessful && response.body() != null -> {
                    OperationResult.Success(response.body() as List<ChairRetorno>)
                }
                else -> {
                    OperationResult.Error(
                        Constants.parseError(response)?.userMessage?.let {
                            NetworkMessage(
                                message = it,
                                code = response.raw().code()
                            )
                        }
                    )
                }
            }
        } catch (e: Exception) {
            OperationResult.Error(NetworkMessage("Error de conexion", 0))
        }
    }

    /**
     * Sends the request object as given and returns the server's response body directly as the
     * result.
     */
    override suspend fun postNewReserv(newReservRequest: NewReservRequest): OperationResult<NewReservResponse> {
        return try {
            val retorno = ApiClientOAuthCert.OAuthInterfaceCert()
            val response = retorno.postNewReserv(newReservRequest)
            when {
                // A creation endpoint that answers 201 would land in the error branch, because
                // only 200 counts as success.
                response.raw().code() == 200 && response.isSuccessful && response.body() != null -> {
                    OperationResult.Success(response.body() as NewReservResponse)
                }
                else -> {
                    OperationResult.Error(
                        Constants.parseError(response)?.userMessage?.let {
                            NetworkMessage(
                                message = it,
                                code = response.raw().code()
                            )
                        }
                    )
                }
            }
        } catch (e: Exception) {
            OperationResult.Error(NetworkMessage("Error de conexion", 0))
        }
    }

    /**
     * Fetches one reservation by id. An unknown id shows up as whatever status and message the
     * server returns.
     */
    override suspend fun getDetailReserv(idreserva: String): OperationResult<ReservationDetail> {
        return try {
            val retorno = ApiClientOAuthCert.OAuthInterfaceCert()
            val response = retorno.getDetailReserv(idreserva)
            when {
                response.raw().code() == 200 && response.isSuccessful && response.body() != null -> {
                    OperationResult.Success(response.body() as ReservationDetail)
                }
                else -> {
                    OperationResult.Error(
                        Constants.parseError(response)?.userMessage?.let {
                            NetworkMessage(
                                message = it,
                                code = response.raw().code()
                            )
                        }
                    )
                }
            }
        } catch (e: Exception) {
            OperationResult.Error(NetworkMessage("Error de conexion", 0))
        }
    }

    /**
     * Although named get, this triggers a cancellation through getCancelReserv and returns the
     * generic response on status 200.
     */
    override suspend fun getCancelReserv(idreserva: String): OperationResult<GenericReservResponse> {
        return try {
            val retorno = ApiClientOAuthCert.OAuthInterfaceCert()
            val response = retorno.getCancelReserv(idreserva)
            when {
                response.raw().code() == 200 && response.isSuccessful && response.body() != null -> {
                    OperationResult.Success(response.body() as GenericReservResponse)
                }
                else -> {
                    OperationResult.Error(
                        Constants.parseError(response)?.userMessage?.let {
                            NetworkMessage(
                                message = it,
                                code = response.raw().code()
                            )
                        }
                    )
                }
            }
        } catch (e: Exception) {
            OperationResult.Error(NetworkMessage("Error de conexion", 0))
        }
    }

    /**
     * The all flag and the type string are passed through unchanged to select which questions the
     * server returns.
     */
    override suspend fun getHealthQuestions(
        country: String,
        all: Boolean,
        type: String
    ): OperationResult<List<QuestionsResponse>> {
        return try {
            val retorno = ApiClientOAuthCert.OAuthInterfaceCert()
            // The arguments country, all and type are forwarded in that positional order.
            val response = retorno.getHealthQuestions(country,all,type)
            when {
                response.raw().code() == 200 && response.isSuccessful && response.body() != null -> {
                    OperationResult.Success(response.body() as List<QuestionsResponse>)
                }
                else -> {
                    OperationResult.Error(
                        Constants.parseError(response)?.userMessage?.let {
                            NetworkMessage(
                                message = it,
                                code = response.raw().code()
                            )
                        }
                    )
                }
            }
        } catch (e: Exception) {
            OperationResult.Error(NetworkMessage("Error de conexion", 0))
        }
    }

    /**
     * Uses the same GenericReservResponse shape as the other action endpoints, so callers read the
     * outcome from that body.
     */
    override suspend fun getValidateQuestion(rdate: String): OperationResult<GenericReservResponse> {
        return try {
            val retorno = ApiClientOAuthCert.OAuthInterfaceCert()
            val response = retorno.getValidateQuestion(rdate)
            when {
                response.raw().code() == 200 && response.isSuccessful && response.body() != null -> {
                    OperationResult.Success(response.body() as GenericReservResponse)
                }
                else -> {
                    OperationResult.Error(
                        Constants.parseError(response)?.userMessage?.let {
                            NetworkMessage(
                                message = it,
                                code = response.raw().code()
                            )
                        }
                    )
                }
            }
        } catch (e: Exception) {
            OperationResult.Error(NetworkMessage("Error de conexion", 0))
        }
    }

    /**
     * The list is passed as given. An empty list is still sent, and the server's reply decides the
     * result.
     */
    override suspend fun postSaveHealthQuestions(listHealthSurvey: MutableList<HealthSurvey>): OperationResult<GenericReservResponse> {
        return try {
            val retorno = ApiClientOAuthCert.OAuthInterfaceCert()
            // The list is handed to the interface as is. If a caller changes the list
            // concurrently, that could affect what gets serialized.
            val response = retorno.postSaveHealthQuestions(listHealthSurvey)
            when {
                response.raw().code() == 200 && response.isSuccessful && response.body() != null -> {
                    OperationResult.Success(response.body() as GenericReservResponse)
                }
                else -> {
                    OperationResult.Error(
                        Constants.parseError(response)?.userMessage?.let {
                            NetworkMessage(
                                message = it,
                                code = response.raw().code()
                            )
                        }
                    )
                }
            }
        } catch (e: Exception) {
            OperationResult.Error(NetworkMessage("Error de conexion", 0))
        }
    }

    /**
     * Takes the same HealthSurvey list type as postSaveHealthQuestions but posts it through
     * postSaveEEP.
     */
    override suspend fun postSaveEEP(listHealthSurvey: MutableList<HealthSurvey>): OperationResult<GenericReservResponse> {
        return try {
            val retorno = ApiClientOAuthCert.OAuthInterfaceCert()
            val response = retorno.postSaveEEP(listHealthSurvey)
            when {
                response.raw().code() == 200 && response.isSuccessful && response.body() != null -> {
                    OperationResult.Success(response.body() as GenericReservResponse)
                }
                else -> {
                    OperationResult.Error(
                        Constants.parseError(response)?.userMessage?.let {
                            NetworkMessage(
                                message = it,
                                code = response.raw().code()
                            )
                        }
                    )
                }
            }
        } catch (e: Exception) {
            OperationResult.Error(NetworkMessage("Error de conexion", 0))
        }
    }

    /**
     * Combines a path-style id with a request body. Both are forwarded unchanged, in this order.
     */
    override suspend fun postActivateSite(idreserva: String,activeSiteRequest: ActiveSiteRequest): OperationResult<GenericReservResponse> {
        return try {
            val retorno = ApiClientOAuthCert.OAuthInterfaceCert()
            // The reservation id comes first and the request body second, matching the interface's
            // parameter order.
            val response = retorno.postActivateSite(idreserva,activeSiteRequest)
            when {
                response.raw().code() == 200 && response.isSuccessful && response.body() != null -> {
                    OperationResult.Success(response.body() as GenericReservResponse)
                }
                else -> {
                    OperationResult.Error(
                        Constants.parseError(response)?.userMessage?.let {
                            NetworkMessage(
                                message = it,
                                code = response.raw().code()
                            )
                        }
                    )
                }
            }
        } catch (e: Exception) {
            // This is the last method, and it ends with the same fallback as the others, so every
            // method reports a thrown exception with code 0.
            OperationResult.Error(NetworkMessage("Error de conexion", 0))
        }
    }

}
