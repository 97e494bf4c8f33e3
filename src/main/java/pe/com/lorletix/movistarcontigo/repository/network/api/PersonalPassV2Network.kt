/*
 * Adapts an HTTP client to the PersonalPassV2NetworkRepository contract, covering the entry-pass
 * dashboard, phone and pass registration, symptom reporting, survey questions, locations and
 * office seat reservations. Every method follows one path: get a client from
 * ApiClientOAuthCert.OAuthInterfaceCert(), call the matching endpoint, then turn the response into
 * an OperationResult. A response with status exactly 200 and a body goes through a companion
 * converter of the response model and becomes a domain entity inside Success. Any other response
 * becomes an Error built from Constants.parseError. A null response or a caught exception falls
 * through to a fixed Error with code 0. The class holds no mutable state, so its methods need no
 * particular call order.
 */
package pe.com.lorletix.movistarcontigo.repository.network.api

import android.util.Log
import pe.com.lorletix.movistarcontigo.entity.personalPassV2.LocationSede
import pe.com.lorletix.movistarcontigo.entity.personalPassV2.SurveyQuestion.Survey
import pe.com.lorletix.movistarcontigo.entity.personalPassV2.SurveyQuestion.request.PhoneRegisterEntryPassRequest
import pe.com.lorletix.movistarcontigo.entity.personalPassV2.SurveyQuestion.request.RegisterEntryPassRequest
import pe.com.lorletix.movistarcontigo.entity.personalPassV2.getEntryPass.EntryPassDashBoard
import pe.com.lorletix.movistarcontigo.entity.request.CancelReservationRequest
import pe.com.lorletix.movistarcontigo.entity.request.GenerateReservationRequest
import pe.com.lorletix.movistarcontigo.entity.reservePlace.GenerateReservationPlace
import pe.com.lorletix.movistarcontigo.entity.reservePlace.ReservationsData
import pe.com.lorletix.movistarcontigo.entity.reservePlace.ReserveOficce
import pe.com.lorletix.movistarcontigo.repository.network.ApiClientOAuthCert
import pe.com.lorletix.movistarcontigo.repository.network.AppApi
import pe.com.lorletix.movistarcontigo.repository.network.Constants
import pe.com.lorletix.movistarcontigo.repository.network.model.response.personalPassV2.EntryPassDashBoardResponse
import pe.com.lorletix.movistarcontigo.repository.network.model.response.personalPassV2.LocationSedeResponse
import pe.com.lorletix.movistarcontigo.repository.network.model.response.personalPassV2.SurveyQuestion.SurveyResponse
import pe.com.lorletix.movistarcontigo.repository.network.model.response.reservePlace.GenerateReservationPlaceResponse
import pe.com.lorletix.movistarcontigo.repository.network.model.response.reservePlace.ReservationsDataResponse
import pe.com.lorletix.movistarcontigo.repository.network.model.response.reservePlace.ReserveOficceResponse
import pe.com.lorletix.usecase.repository.network.NetworkMessage
import pe.com.lorletix.usecase.repository.network.OperationResult
import pe.com.lorletix.usecase.repository.network.PersonalPassV2NetworkRepository

/**
 * Each method is a suspend function, so the calling coroutine waits for the network round trip.
 * Results and failures both come back as OperationResult values, because every Exception raised
 * inside a method's try block is caught there.
 */
class PersonalPassV2Network(private val appApi: AppApi): PersonalPassV2NetworkRepository {

    /**
     * Fetches the entry-pass dashboard for one user and passes userId, nationalType and nationalId
     * straight through. Example: a 200 response with a body yields Success holding the converted
     * EntryPassDashBoard. A 500 response whose error body parses with exceptionMessage "X" yields
     * Error(NetworkMessage("X", 500)).
     */
    override suspend fun getDashBoard(
        userId: String,
        nationalType: String,
        nationalId: String
    ): OperationResult<EntryPassDashBoard> {
        // The try wraps both the network call and the conversion of the body. If either throws,
        // control ends at the fallback return instead of the exception reaching the caller.
        try {
            // A client is requested anew on every call. The fourth argument is a fixed empty
            // string, not one of this method's parameters.
            val response = ApiClientOAuthCert.OAuthInterfaceCert().getEntryPassDashBoard(
                    userId,
                    nationalType,
                    nationalId,
                    ""
                    )
            // The response can be null. In that case the let block is skipped and control reaches
            // the fallback Error at the end. The return inside the block leaves the whole
            // function, not just the lambda.
            response?.let {
                // All three checks must hold. isSuccessful alone accepts any 2xx code, but the
                // explicit 200 test sends a 201 or 204, for example, to the error branch. A null
                // body also goes to the error branch, even with status 200.
                return if (
                    it.raw().code() == 200 && it.isSuccessful && it.body() != null
                ) {
                    // The cast hands the converter the concrete response model. The null check on
                    // body() above is what lets the cast succeed here.
                    OperationResult.Success(
                        EntryPassDashBoardResponse.toEntryPassDashBoard(
                            it.body() as EntryPassDashBoardResponse
                        )
                    )
                } else {
                    // parseError reads the error body of this same response. Both its result and
                    // its exceptionMessage may be null, which is why the safe calls follow.
                    val errorResponse = Constants.parseError(it)
                    // The status comes from the raw response, so the NetworkMessage carries the
                    // real HTTP code, for instance 401, next to the server's message.
                    val errorString = errorResponse?.exceptionMessage?.let { resp ->
                        NetworkMessage(
                            message = resp,
                            code = it.raw().code()
                        )
                    }
                    // exception can therefore be null here, unlike the fallback below, which
                    // always carries a NetworkMessage. Callers must handle both cases.
                    OperationResult.Error(
                        exception = errorString
                    )
                }
            }
        } catch (exception: Exception) {
            // handled by the generic error below
        }
        // This is reached when the response was null or when anything in the try block threw,
        // including network failures and converter failures. No HTTP status exists on this path,
        // so the code is 0 and the message is empty.
        return OperationResult.Error(
            exception = NetworkMessage("", 0)
        )
    }

    /**
     * Sends the phone-registration body unchanged. Like getDashBoard, it expects an
     * EntryPassDashBoardResponse back and converts it to an EntryPassDashBoard.
     */
    override suspend fun setPhoneRegister(body: PhoneRegisterEntryPassRequest):
            OperationResult<EntryPassDashBoard> {
        try {
            // Only the request body differs from getDashBoard. The 200 check, the null-body rule
            // and the error mapping that follow are the same.
            val response = ApiClientOAuthCert.OAuthInterfaceCert().setPhoneRegister(body)
            response?.let {
                return if (
                    it.raw().code() == 200 && it.isSuccessful && it.body() != null
                ) {
                    OperationResult.Success(
                        EntryPassDashBoardResponse.toEntryPassDashBoard(
                            it.body() as EntryPassDashBoardResponse
                        )
                    )
                } else {
                    val errorResponse = Constants.parseError(it)
                    val errorString = errorResponse?.exceptionMessage?.let { resp ->
                        NetworkMessage(
                            message = resp,
                            code = it.raw().code()
                        )
                    }
                    OperationResult.Error(
                        exception = errorString
                    )
                }
            }
        } catch (exception: Exception) {
            // handled by the generic error below
        }
        // This is the same empty-message, code-0 fallback as getDashBoard. By this value alone, a
        // caller cannot tell a thrown exception from a null response.
        return OperationResult.Error(
            exception = NetworkMessage("", 0)
        )
    }

    /**
     * Posts a RegisterEntryPassRequest and, on status 200 with a body, returns a dashboard model.
     * Error handling matches the methods above.
     */
    override suspend fun setRegisterPass(body: RegisterEntryPassRequest):
            OperationResult<EntryPassDashBoard> {
        try {
            val response = ApiClientOAuthCert.OAuthInterfaceCert().setRegisterPass(body)
            response?.let {
                return if (
                    it.raw().code() == 200 && it.isSuccessful && it.body() != null
                ) {
                    OperationResult.Success(
                        EntryPassDashBoardResponse.toEntryPassDashBoard(
                            it.body() as EntryPassDashBoardResponse
                        )
                    )
                } else {
                    val errorResponse = Constants.parseError(it)
                    val errorString = errorResponse?.exceptionMessage?.let { resp ->
                        NetworkMessage(
                            message = resp,
                            code = it.raw().code()
                        )
                    }
                    OperationResult.Error(
                        exception = errorString
                    )
                }
            }
        } catch (exception: Exception) {
            // handled by the generic error below
        }
        return OperationResult.Error(
            exception = NetworkMessage("", 0)
        )
    }

    /**
     * Takes the same RegisterEntryPassRequest type as setRegisterPass but calls the client's
     * setSymptoms endpoint. The result goes through the same dashboard converter, so both calls
     * share one success type.
     */
    override suspend fun setSymptoms(body: RegisterEntryPassRequest):
            OperationResult<EntryPassDashBoard> {
        try {
            val response = ApiClientOAuthCert.OAuthInterfaceCert().setSymptoms(body)
            response?.let {
                return if (
                    it.raw().code() == 200 && it.isSuccessful && it.body() != null
                ) {
                    OperationResult.Success(
                        EntryPassDashBoardResponse.toEntryPassDashBoard(
                            it.body() as EntryPassDashBoardResponse
                        )
                    )
                } else {
                    val errorResponse = Constants.parseError(it)
                    val errorString = errorResponse?.exceptionMessage?.let { resp ->
                        NetworkMessage(
                            message = resp,
                            code = it.raw().code()
                        )
                    }
                    OperationResult.Error(
                        exception = errorString
                    )
                }
            }
        } catch (exception: Exception) {
            // handled by the generic error below
        }
        return OperationResult.Error(
            exception = NetworkMessage("", 0)
        )
    }

    /**
     * Loads survey questions for the given user and identity document. Unlike getDashBoard, only
     * three arguments reach the client. A 200 body is converted through SurveyResponse.toSurvey.
     */
    override suspend fun getQuestionsSurvey(
        userId: String,
        nationalType: String,
        nationalId: String
    ): OperationResult<Survey> {
        try {
            val response = ApiClientOAuthCert.OAuthInterfaceCert().getQuestionsSurvey(
                userId,
                nationalType,
                nationalId
            )
            response?.let {
                return if (
                    it.raw().code() == 200 && it.isSuccessful && it.body() != null
                ) {
                    // SurveyResponse.toSurvey runs inside the try, so a failure while building the
                    // Survey also ends in the generic code-0 Error.
                    OperationResult.Success(
                        SurveyResponse.toSurvey(
                            it.body() as SurveyResponse
                        )
                    )
                } else {
                    val errorResponse = Constants.parseError(it)
                    val errorString = errorResponse?.exceptionMessage?.let { resp ->
                        NetworkMessage(
                            message = resp,
                            code = it.raw().code()
                        )
                    }
                    OperationResult.Error(
                        exception = errorString
                    )
                }
            }
        } catch (exception: Exception) {
            // handled by the generic error below
        }
        return OperationResult.Error(
            exception = NetworkMessage("", 0)
        )
    }

    /**
     * Queries locations by code and father, passing both through unchanged. On success it returns
     * a List<LocationSede> rather than a single entity.
     */
    override suspend fun getLocatioSede(
        code: String,
        father: String
    ): OperationResult<List<LocationSede>> {
        try {
            val response = ApiClientOAuthCert.OAuthInterfaceCert().getLocatioSede(
                code,
                father
            )
            response?.let {
                return if (
                    it.raw().code() == 200 && it.isSuccessful && it.body() != null
                ) {
                    // The body is cast to a list of response models and converted in one call by
                    // LocationSedeResponse.toList.
                    OperationResult.Success(
                        LocationSedeResponse.toList(
                            it.body() as List<LocationSedeResponse>
                        )
                    )
                } else {
                    val errorResponse = Constants.parseError(it)
                    val errorString = errorResponse?.exceptionMessage?.let { resp ->
                        NetworkMessage(
                            message = resp,
                            code = it.raw().code()
                        )
                    }
                    OperationResult.Error(
                        exception = errorString
                    )
                }
            }
        } catch (exception: Exception) {
            // handled by the generic error below
        }
        return OperationResult.Error(
            exception = NetworkMessage("", 0)
        )
    }

    /**
     * First of the reservation methods. From here on, the fallback Error carries the message
     * "Error de conexion" and still uses code 0. It fetches office data for userId, filtered by
     * typeFilter.
     */
    override suspend fun getSedeReserveSite(
        userId: String,
        typeFilter: String
    ): OperationResult<ReserveOficce> {
        Log.e("response 123: ", "prueba")
        try {
            val response = ApiClientOAuthCert.OAuthInterfaceCert().getSedeReserveSite(
                userId,
                typeFilter
            )

            // This runs before the null check, so a missing response is logged as the text null.
            // Log.e writes at error priority.
            Log.e("response 123: ", response.toString())

            response?.let {
                return if (
                    it.raw().code() == 200 && it.isSuccessful && it.body() != null
                ) {
                    OperationResult.Success(
                        ReserveOficceResponse.toReserveOficce(
                            it.body() as ReserveOficceResponse
                        )
                    )
                } else {
                    val errorResponse = Constants.parseError(it)
                    // As in the earlier methods, exception is null when no exceptionMessage
                    // can be parsed. The "Error de conexion" fallback below is not used in that
                    // case.
                    OperationResult.Error(
                        exception = errorResponse?.exceptionMessage?.let { e ->
                            NetworkMessage(
                                message = e,
                                code = it.raw().code()
                            )
                        }
                    )
                }
            }
        } catch (exception: Exception) {
            // handled by the generic error below
        }
        // Covers both a null response and a caught exception. Real HTTP statuses are never 0, so
        // the code marks this case apart from errors that came from a server reply.
        return OperationResult.Error(
            exception = NetworkMessage("Error de conexion", 0)
        )
    }

    /**
     * Same flow as getSedeReserveSite, with an extra idFilter. The result uses the same
     * ReserveOficce model, so one converter serves the site, schedule, block and floor queries.
     */
    override suspend fun getScheduleReserveSite(
        userId: String,
        typeFilter: String,
        idFilter: String
    ): OperationResult<ReserveOficce> {
        try {
            val response = ApiClientOAuthCert.OAuthInterfaceCert().getScheduleReserveSite(
                userId,
                typeFilter,
                idFilter
            )
            response?.let {
                return if (
                    it.raw().code() == 200 && it.isSuccessful && it.body() != null
                ) {
                    OperationResult.Success(
                        ReserveOficceResponse.toReserveOficce(
                            it.body() as ReserveOficceResponse
                        )
                    )
                } else {
                    // The error branch matches getSedeReserveSite. It returns a NetworkMessage
                    // with the parsed exceptionMessage and the raw status, or a null exception
                    // when no message is parsed.
                    val errorResponse = Constants.parseError(it)
                    OperationResult.Error(
                        exception = errorResponse?.exceptionMessage?.let { e ->
                            NetworkMessage(
                                message = e,
                                code = it.raw().code()
                            )
                        }
                    )
                }
            }
        } catch (exception: Exception) {
            // handled by the generic error below
        }
        return OperationResult.Error(
            exception = NetworkMessage("Error de conexion", 0)
        )
    }

    /**
     * Adds idSchedule to the schedule query's arguments and passes all four through in this order.
     * The client method's parameter order must match, because all four are Strings and the
     * compiler would not catch a swap.
     */
    override suspend fun getBlockReserveSite(
        userId: String,
        typeFilter: String,
        idFilter: String,
        idSchedule: String
    ): OperationResult<ReserveOficce> {
        try {
            val response = ApiClientOAuthCert.OAuthInterfaceCert().getBlockReserveSite(
                userId,
                typeFilter,
                idFilter,
                idSchedule
            )
            response?.let {
                return if (
                    it.raw().code() == 200 && it.isSuccessful && it.body() != null
                ) {
                    OperationResult.Success(
                        ReserveOficceResponse.toReserveOficce(
                            it.body() as ReserveOficceResponse
                        )
                    )
                } else {
                    val errorResponse = Constants.parseError(it)
                    OperationResult.Error(
                        exception = errorResponse?.exceptionMessage?.let { e ->
                            NetworkMessage(
                                message = e,
                                code = it.raw().code()
                            )
                        }
                    )
                }
            }
        } catch (exception: Exception) {
            // handled by the generic error below
        }
        return OperationResult.Error(
            exception = NetworkMessage("Error de conexion", 0)
        )
    }

    /**
     * Takes exactly the same four arguments as getBlockReserveSite. It differs only in the client
     * endpoint it calls.
     */
    override suspend fun getFloorReserveSite(
        userId: String,
        typeFilter: String,
        idFilter: String,
        idSchedule: String
    ): OperationResult<ReserveOficce> {
        try {
            val response = ApiClientOAuthCert.OAuthInterfaceCert().getFloorReserveSite(
                userId,
                typeFilter,
                idFilter,
                idSchedule
            )
            response?.let {
                return if (
                    it.raw().code() == 200 && it.isSuccessful && it.body() != null
                ) {
                    OperationResult.Success(
                        ReserveOficceResponse.toReserveOficce(
                            it.body() as ReserveOficceResponse
                        )
                    )
                } else {
                    val errorResponse = Constants.parseError(it)
                    OperationResult.Error(
                        exception = errorResponse?.exceptionMessage?.let { e ->
                            NetworkMessage(
                                message = e,
                                code = it.raw().code()
                            )
                        }
                    )
                }
            }
        } catch (exception: Exception) {
            // handled by the generic error below
        }
        return OperationResult.Error(
            exception = NetworkMessage("Error de conexion", 0)
        )
    }

    /**
     * Submits a reservation body through the client's setGenerateReservation. A 200 body is
     * converted to GenerateReservationPlace, and other statuses become an Error with the server
     * message and status.
     */
    override suspend fun setGenerateReserve(body: GenerateReservationRequest):
            OperationResult<GenerateReservationPlace> {
        try {
            val response = ApiClientOAuthCert.OAuthInterfaceCert().setGenerateReservation(body)
            response?.let {
                return if (
                    it.raw().code() == 200 && it.isSuccessful && it.body() != null
                ) {
                    OperationResult.Success(
                        GenerateReservationPlaceResponse.toGenerateReservationPlace(
                            it.body() as GenerateReservationPlaceResponse
                        )
                    )
                } else {
                    val errorResponse = Constants.parseError(it)
                    OperationResult.Error(
                        exception = errorResponse?.exceptionMessage?.let { e ->
                            NetworkMessage(
                                message = e,
                                code = it.raw().code()
                            )
                        }
                    )
                }
            }
        } catch (exception: Exception) {
            // handled by the generic error below
        }
        return OperationResult.Error(
            exception = NetworkMessage("Error de conexion", 0)
        )
    }

    /**
     * Cancelling returns the same GenerateReservationPlace model as creating a reservation,
     * through the same converter, so callers read both outcomes as one type.
     */
    override suspend fun setCancelReservation(body: CancelReservationRequest):
            OperationResult<GenerateReservationPlace> {
        try {
            val response = ApiClientOAuthCert.OAuthInterfaceCert().setCancelReservation(body)
            response?.let {
                return if (
                    it.raw().code() == 200 && it.isSuccessful && it.body() != null
                ) {
                    OperationResult.Success(
                        GenerateReservationPlaceResponse.toGenerateReservationPlace(
                            it.body() as GenerateReservationPlaceResponse
                        )
                    )
                } else {
                    val errorResponse = Constants.parseError(it)
                    OperationResult.Error(
                        exception = errorResponse?.exceptionMessage?.let { e ->
                            NetworkMessage(
                                message = e,
                                code = it.raw().code()
                            )
                        }
                    )
                }
            }
        } catch (exception: Exception) {
            // handled by the generic error below
        }
        return OperationResult.Error(
            exception = NetworkMessage("Error de conexion", 0)
        )
    }

    /**
     * Lists the reservations for a single userId. This is the only reservation query that takes
     * just one argument.
     */
    override suspend fun getReservations(userId: String):
            OperationResult<ReservationsData> {
        try {
            val response = ApiClientOAuthCert.OAuthInterfaceCert().getReservations(userId)
            response?.let {
                return if (
                    it.raw().code() == 200 && it.isSuccessful && it.body() != null
                ) {
                    // ReservationsDataResponse.toReservationsData builds the domain model from the
                    // body. As elsewhere, an exception thrown during conversion turns into the
                    // generic fallback instead of a Success.
                    OperationResult.Success(
                        ReservationsDataResponse.toReservationsData(
                            it.body() as ReservationsDataResponse
                        )
                    )
                } else {
                    val errorResponse = Constants.parseError(it)
                    OperationResult.Error(
                        exception = errorResponse?.exceptionMessage?.let { e ->
                            NetworkMessage(
                                message = e,
                                code = it.raw().code()
                            )
                        }
                    )
                }
            }
        } catch (exception: Exception) {
            // handled by the generic error below
        }
        // This is the final fallback, the same as in the other reservation methods. It is reached
        // on a null response or on any caught exception, and always carries code 0.
        return OperationResult.Error(
            exception = NetworkMessage("Error de conexion", 0)
        )
    }
}
