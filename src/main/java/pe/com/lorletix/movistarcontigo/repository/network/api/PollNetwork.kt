/*
 * Implements the poll network repository by calling AppApi for three survey operations and turning
 * each HTTP response into an OperationResult. Every method follows one path: send the request,
 * then treat the response as a success only when the raw code is 200, isSuccessful is true and the
 * body is non-null. A successful body is mapped into a domain entity by the matching response
 * type's companion converter. Any other response goes through Constants.parseError; the request
 * URL and HTTP code are attached to the parsed object, and its exceptionMessage plus its Firebase
 * error-log conversion become the NetworkMessage. Thrown exceptions and null responses yield an
 * Error carrying a NetworkMessage with code 0.
 */
package pe.com.lorletix.movistarcontigo.repository.network.api

import android.content.Context
import pe.com.lorletix.movistarcontigo.entity.poll.AnswerPoll
import pe.com.lorletix.movistarcontigo.entity.poll.Poll
import pe.com.lorletix.movistarcontigo.entity.poll.RetrieveList
import pe.com.lorletix.movistarcontigo.entity.poll.Survey
import pe.com.lorletix.movistarcontigo.repository.network.AppApi
import pe.com.lorletix.movistarcontigo.repository.network.Constants
import pe.com.lorletix.movistarcontigo.repository.network.model.ErrorObjectResponse
import pe.com.lorletix.movistarcontigo.repository.network.model.response.poll.AnswerPollResponse
import pe.com.lorletix.movistarcontigo.repository.network.model.response.poll.PollResponse
import pe.com.lorletix.movistarcontigo.repository.network.model.response.poll.RetrieveListResponse
import pe.com.lorletix.movistarcontigo.repository.utils.LogUtils
import pe.com.lorletix.usecase.repository.network.NetworkMessage
import pe.com.lorletix.usecase.repository.network.OperationResult
import pe.com.lorletix.usecase.repository.network.PollNetworkRepository

class PollNetwork(
    private val appApi: AppApi,
    private val mContext: Context
) : PollNetworkRepository {
    /**
     * The whole body is one try expression, so an exception thrown by the request, by the mapping
     * or by error parsing returns the code-0 Error.
     */
    override suspend fun getSurvry(idUser: String): OperationResult<RetrieveList> =
        try {
            val response = appApi?.getSurvey(idUser)
            if (response == null) {
                OperationResult.Error(
                    NetworkMessage("", 0)
                )
            } else if (response.raw().code() == 200 && response.isSuccessful && response.body() != null) {
                // The cast relies on AppApi declaring RetrieveListResponse as this call's body
                // type.
                val toRetriveList = RetrieveListResponse.toRetrieveList(response.body() as RetrieveListResponse)
                OperationResult.Success(toRetriveList)

            } else {
                // If parseError returns null, the ?. chains below are skipped and the resulting
                // Error carries null.
                var errorObjectResponse = Constants.parseError(response)
                // The URL and the numeric HTTP code are stored as strings, for example "404", so
                // the log entry identifies the failing endpoint.
                errorObjectResponse?.url = response.raw().request().url().toString()
                errorObjectResponse?.httpCode = response.raw().code().toString()
                // A NetworkMessage is built only when exceptionMessage is non-null; otherwise
                // error stays null.
                val error: NetworkMessage? =
                    errorObjectResponse?.exceptionMessage?.let {
                        // The inner let rebinds it to the whole error object, shadowing the
                        // message string from the outer let.
                        val errorLogFireBase = errorObjectResponse?.let {
                            ErrorObjectResponse.toErrorLogFireBase(it)
                        }
                        NetworkMessage(
                            it,
                            response.raw().code(),
                            errorMessage = errorLogFireBase
                        )
                    }

                OperationResult.Error(
                    error
                )


            }
        } catch (e: Exception) {
            OperationResult.Error(
                NetworkMessage("", 0)
            )
        }


    /**
     * The request and the response handling sit in separate try blocks. A failing request returns
     * the code-0 Error, while a failure during handling parses the error body again.
     */
    override suspend fun getRetriveSurvey(
        id: String,
        codeClass: String,
        idUser: String
    ): OperationResult<Poll> {

        // An exception thrown by the request itself becomes an Error result with an empty message.
        val response = try {
            appApi?.getRetriveSurvey(id, codeClass, idUser)
        } catch (e: Exception) {
            return OperationResult.Error(
                NetworkMessage("", 0)
            )
        }
        // A null response skips this block and reaches the elvis return below, which gives the
        // code-0 Error.
        response?.let {
            try {
                return if (it.raw().code() == 200 && it.isSuccessful && it.body() != null) {
                    val toPoll = PollResponse.toPoll(it.body() as PollResponse)
                    OperationResult.Success(toPoll)


                } else {

                    var errorObjectResponse = Constants.parseError(response)
                    errorObjectResponse?.url = response.raw().request().url().toString()
                    errorObjectResponse?.httpCode = response.raw().code().toString()
                    val error: NetworkMessage? =
                        errorObjectResponse?.exceptionMessage?.let {
                            val errorLogFireBase = errorObjectResponse?.let {
                                ErrorObjectResponse.toErrorLogFireBase(it)
                            }
                            NetworkMessage(
                                it,
                                response.raw().code(),
                                errorMessage = errorLogFireBase
                            )
                        }

                    OperationResult.Error(
                        error
                    )

                }
            } catch (e: Exception) {
                // Repeats the error-body parsing, so an exception while mapping a 200 body still
                // reports any message the server sent. An exception thrown inside this catch is
                // not caught and propagates to the caller.
                LogUtils().v("getRetriveSurvey-Exception  ", e.toString())
                var errorObjectResponse = Constants.parseError(response)
                errorObjectResponse?.url = response.raw().request().url().toString()
                errorObjectResponse?.httpCode = response.raw().code().toString()
                val error: NetworkMessage? =
                    errorObjectResponse?.exceptionMessage?.let {
                        val errorLogFireBase = errorObjectResponse?.let {
                            ErrorObjectResponse.toErrorLogFireBase(it)
                        }
                        NetworkMessage(
                            it,
                            response.raw().code(),
                            errorMessage = errorLogFireBase
                        )
                    }

                return OperationResult.Error(
                    error
                )
            }


        } ?: return OperationResult.Error(
            NetworkMessage("", 0)
        )

    }

    /**
     * Sends the answered Survey. Unlike getRetriveSurvey, an exception during response handling
     * returns the code-0 Error instead of parsing the error body.
     */
    override suspend fun setAnswerPoll(body: Survey): OperationResult<AnswerPoll> {
        // As in getRetriveSurvey, an exception from the request itself becomes an Error result.
        // Here the catch returns an empty message instead of parsing the error body.
        val response = try {
            appApi?.sendAnswerPoll(body)
        } catch (e: Exception) {
            return OperationResult.Error(
                NetworkMessage("", 0)
            )
        }
        response?.let {
            try {
                return if (it.raw().code() == 200 && it.isSuccessful && it.body() != null) {
                    val toAnswerPollResponse = AnswerPollResponse.toAnswerPoll(it.body() as AnswerPollResponse)
                    OperationResult.Success(toAnswerPollResponse)

                } else {
                    var errorObjectResponse = Constants.parseError(response)
                    errorObjectResponse?.url = response.raw().request().url().toString()
                    errorObjectResponse?.httpCode = response.raw().code().toString()
                    // Logs the parsed error object, or null, before the message is built from it.
                    LogUtils().v("parseError-mesage    ",errorObjectResponse.toString())
                    val error: NetworkMessage? =
                        errorObjectResponse?.exceptionMessage?.let {
                            val errorLogFireBase = errorObjectResponse?.let {
                                ErrorObjectResponse.toErrorLogFireBase(it)
                            }
                            NetworkMessage(
                                it,
                                response.raw().code(),
                                errorMessage = errorLogFireBase
                            )
                        }

                    return OperationResult.Error(
                        error
                    )

                }
            } catch (e: Exception) {

                return OperationResult.Error(
                    NetworkMessage("", 0)
                )
            }


        } ?: return OperationResult.Error(
            NetworkMessage("", 0)
        )


    }

}
