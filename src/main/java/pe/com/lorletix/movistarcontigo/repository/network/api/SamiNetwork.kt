/*
 * Implements the chat repository over HTTP. Each method makes one request, turns a successful body
 * into a domain entity through the matching response class's converter, and wraps it in
 * OperationResult.Success. Two calls use the injected appApi. The rest get an interface from
 * ApiClientOAuth and send the stored document number with the fixed type "DNI". A failed status
 * becomes OperationResult.Error holding the parsed server message and status code, and a thrown
 * exception becomes an Error with an empty message and code 0.
 */
package pe.com.lorletix.movistarcontigo.repository.network.api

import android.content.Context
import android.content.SharedPreferences

import pe.com.lorletix.movistarcontigo.entity.QualificationGetSami
import pe.com.lorletix.movistarcontigo.entity.SamiChatHistory
import pe.com.lorletix.movistarcontigo.entity.SamiChatMessage
import pe.com.lorletix.movistarcontigo.repository.network.model.request.SamiChatRequest
import pe.com.lorletix.movistarcontigo.entity.chatsami.HomeDashboardSami
import pe.com.lorletix.movistarcontigo.entity.chatsami.Sami2ChatHistory
import pe.com.lorletix.movistarcontigo.entity.chatsami.TopicsChat
import pe.com.lorletix.movistarcontigo.entity.request.QuestionSamiChatRequest
import pe.com.lorletix.movistarcontigo.entity.request.SendQualificationRequest
import pe.com.lorletix.movistarcontigo.repository.network.ApiClientOAuth
import pe.com.lorletix.movistarcontigo.repository.network.AppApi
import pe.com.lorletix.movistarcontigo.repository.network.Constants
import pe.com.lorletix.movistarcontigo.repository.network.model.response.QualificationGetSamiResponse
import pe.com.lorletix.movistarcontigo.repository.network.model.response.sami.Sami2ChatHistoryResponse
import pe.com.lorletix.movistarcontigo.repository.network.model.response.sami.SamiChatHistoryResponse
import pe.com.lorletix.movistarcontigo.repository.network.model.response.sami.SamiChatMessageResponse
import pe.com.lorletix.movistarcontigo.repository.network.model.response.sami.TopicsChatResponse
import pe.com.lorletix.movistarcontigo.repository.network.model.response.sami.dashboard.HomeDashboardSamiResponse
import pe.com.lorletix.movistarcontigo.repository.utils.LogUtils
import pe.com.lorletix.usecase.repository.network.NetworkMessage
import pe.com.lorletix.usecase.repository.network.OperationResult
import pe.com.lorletix.usecase.repository.network.SamiNetworkRepository

/**
 * mContext is used only to open the preferences file below. appApi serves getSamiHistoryChat and
 * setQuestionSami only.
 */
class SamiNetwork (private val appApi: AppApi,
                         private val mContext: Context) : SamiNetworkRepository {

    /**
     * Opened once at construction in private mode. The ApiClientOAuth-based methods read
     * documentNumber from it on every call rather than caching it, so each request sends whatever
     * value is stored at that moment.
     */
    val sharedPreferences: SharedPreferences = mContext.getSharedPreferences(
        "quallarix.movistar.pe.com.quallarix", Context.MODE_PRIVATE
    )

    /**
     * Fetches the dashboard for the stored document. A 200 with a body maps to Success. A 401 is
     * logged and then gives the same Error as any other status. Exceptions are caught at the end.
     */
    override suspend fun getDashBoard(): OperationResult<HomeDashboardSami> {
        try {
            val api = ApiClientOAuth.OAuthInterface()
            // getString falls back to the empty default when the key is absent. toString turns the
            // nullable result into a non-null String for the request.
            val documentSami = (sharedPreferences.getString("documentNumber","").toString())
            val userReq = api.getDashBoardSami(documentSami,"DNI")
            userReq?.let { userData ->
                return when {
                    // All three checks must hold. For example, a 200 whose body is null fails the
                    // last check and falls to the else branch, and a 204 fails the first.
                    userData.raw().code() == 200 && userData.isSuccessful && userData.body() != null -> {
                        // The !! cannot throw here, because the condition above already checked
                        // body() against null.
                        val data = HomeDashboardSamiResponse.toHomeDashboardSami(userData.body()!!)
                        OperationResult.Success(data)
                    } userData.raw().code() == 401 -> {
                    // This branch only adds the log line; the result it returns is built exactly
                    // as in the else branch.
                    LogUtils().v("UNAUTHORIZED: ", userData.raw().code().toString())
                    // If parseError or its exceptionMessage yields null, the let is skipped and
                    // the Error carries null instead of a NetworkMessage.
                    OperationResult.Error(
                        Constants.parseError(userData)?.exceptionMessage?.let {
                            NetworkMessage(
                                it,
                                userData.raw().code()
                            )
                        }
                    )
                }
                    else -> OperationResult.Error(
                        Constants.parseError(userData)?.exceptionMessage?.let {
                            NetworkMessage(
                                it,
                                userData.raw().code()
                            )
                        }
                    )
                }
            }
        } catch (ex: Exception) {
            // Ends every exception path, including one thrown while converting the body. Status 0
            // is not an HTTP code, so it marks a failure that has no status of its own.
            return OperationResult.Error(NetworkMessage("", 0))
        }
    }

    /**
     * Uses the injected appApi with no document parameter and has no 401 branch. An unauthorized
     * reply therefore goes through the generic error mapping without being logged.
     */
    override suspend fun getSamiHistoryChat(): OperationResult<SamiChatHistory> {
        try {
            val chatHistory = appApi.getSamiHistoryChat()
            chatHistory?.let { userData ->
                return when {
                    userData.raw().code() == 200 && userData.isSuccessful && userData.body() != null -> {
                        val data = SamiChatHistoryResponse.toSamiChatHistory(userData.body()!!)
                        OperationResult.Success(data)
                    }
                    else -> OperationResult.Error(
                        Constants.parseError(userData)?.exceptionMessage?.let {
                            // Pairs the server's message with the HTTP status of this response.
                            NetworkMessage(
                                it,
                                userData.raw().code()
                            )
                        }
                    )
                }
            }
        } catch (ex: Exception) {
            // Same fallback as the other methods: empty message, code 0.
            return OperationResult.Error(NetworkMessage("", 0))
        }
    }

    /**
     * Success and failure are mapped the same way as the other appApi call.
     */
    override suspend fun setQuestionSami(question: SamiChatRequest): OperationResult<SamiChatMessage> {
        try {
            // The request object is sent as given; no document number or type is added for this
            // endpoint.
            val questionResponse = appApi.postQuestion(question)
            questionResponse?.let { userData ->
                return when {
                    userData.raw().code() == 200 && userData.isSuccessful && userData.body() != null -> {
                        val data = SamiChatMessageResponse.toSamiChatMessageResponse(userData.body()!!)
                        OperationResult.Success(data)
                    }
                    else -> OperationResult.Error(
                        Constants.parseError(userData)?.exceptionMessage?.let {
                            // A non-200 status or an empty body lands here, mapped the same way as
                            // in getSamiHistoryChat.
                            NetworkMessage(
                                it,
                                userData.raw().code()
                            )
                        }
                    )
                }
            }
        } catch (ex: Exception) {
            // Exceptions thrown by the call or by the converter both end here.
            return OperationResult.Error(NetworkMessage("", 0))
        }
    }

    /**
     * Loads one page of history. page is passed through unchanged, and this method does not check
     * its range.
     */
    override suspend fun getSami2HistoryChat(page: Int): OperationResult<Sami2ChatHistory> {
        try {
            val api = ApiClientOAuth.OAuthInterface()
            val documentSami = (sharedPreferences.getString("documentNumber","").toString())
            // The argument order is document, type, then page.
            val chatHistory = api.getHistorySamiChat(documentSami, "DNI", page)
            chatHistory?.let { userData ->
                return when {
                    userData.raw().code() == 200 && userData.isSuccessful && userData.body() != null -> {
                        // This is the same converter setQueryChat uses, so both methods return a
                        // Sami2ChatHistory.
                        val data = Sami2ChatHistoryResponse.toSami2ChatHistory(userData.body()!!)
                        OperationResult.Success(data)
                    }
                    // Logs the 401 and then builds the same Error as the else branch.
                    userData.raw().code() == 401 -> {
                        LogUtils().v("UNAUTHORIZED: ", userData.raw().code().toString())
                        OperationResult.Error(
                            Constants.parseError(userData)?.exceptionMessage?.let {
                                NetworkMessage(
                                    it,
                                    userData.raw().code()
                                )
                            }
                        )
                    }
                    else -> OperationResult.Error(
                        Constants.parseError(userData)?.exceptionMessage?.let {
                            // When parseError cannot read a message, the Error carries null.
                            NetworkMessage(
                                it,
                                userData.raw().code()
                            )
                        }
                    )
                }
            }
        } catch (ex: Exception) {
            // Any exception, including one thrown during conversion, gives code 0.
            return OperationResult.Error(NetworkMessage("", 0))
        }
    }

    /**
     * Posts a question and gets back a Sami2ChatHistory rather than a single message. Unlike the
     * history fetch, a 401 has no logging branch here.
     */
    override suspend fun setQueryChat(query: QuestionSamiChatRequest): OperationResult<Sami2ChatHistory> {
        try {
            val api = ApiClientOAuth.OAuthInterface()
            val documentSami = (sharedPreferences.getString("documentNumber","").toString())
            // The query comes after document and type here, while setQualitification puts its body
            // first.
            val questionResponse = api.setQuestionSamiChat(documentSami,"DNI",query)
            questionResponse?.let { userData ->
                return when {
                    userData.raw().code() == 200 && userData.isSuccessful && userData.body() != null -> {
                        // The converter shared with getSami2HistoryChat.
                        val data = Sami2ChatHistoryResponse.toSami2ChatHistory(userData.body()!!)
                        OperationResult.Success(data)
                    }
                    else -> OperationResult.Error(
                        Constants.parseError(userData)?.exceptionMessage?.let {
                            NetworkMessage(
                                it,
                                userData.raw().code()
                            )
                        }
                    )
                }
            }
        } catch (ex: Exception) {
            // Same exception fallback as the rest of the class.
            return OperationResult.Error(NetworkMessage("", 0))
        }
    }

    /**
     * Topics and subtopics share TopicsChatResponse.toTopics, so both return TopicsChat.
     */
    override suspend fun getTopicsSamiChat(): OperationResult<TopicsChat> {
        try {
            val api = ApiClientOAuth.OAuthInterface()
            val documentSami = (sharedPreferences.getString("documentNumber","").toString())
            // Only document and type are sent. Compare getSubTopicsSamiChat, which adds the topic
            // id first.
            val userReq =api.getTopicsSamiChat(documentSami,"DNI")
            userReq?.let { userData ->
                return when {
                    userData.raw().code() == 200 && userData.isSuccessful && userData.body() != null -> {
                        val data = TopicsChatResponse.toTopics(userData.body()!!)
                        OperationResult.Success(data)
                    }
                    // Logs the status, then maps it exactly like the else branch.
                    userData.raw().code() == 401 -> {
                        LogUtils().v("UNAUTHORIZED: ", userData.raw().code().toString())
                        OperationResult.Error(
                            Constants.parseError(userData)?.exceptionMessage?.let {
                                NetworkMessage(
                                    it,
                                    userData.raw().code()
                                )
                            }
                        )
                    }
                    else -> OperationResult.Error(
                        Constants.parseError(userData)?.exceptionMessage?.let {
                            // The status code is kept with the message, so the caller gets both.
                            NetworkMessage(
                                it,
                                userData.raw().code()
                            )
                        }
                    )
                }
            }
        } catch (ex: Exception) {
            // Code 0 here means an exception was thrown, not an HTTP status.
            return OperationResult.Error(NetworkMessage("", 0))
        }
    }

    /**
     * idTopic is sent first and is not checked. An empty or unknown id is left to the server, and
     * its error reply is mapped below.
     */
    override suspend fun getSubTopicsSamiChat(idTopic: String): OperationResult<TopicsChat> {
        try {
            val api = ApiClientOAuth.OAuthInterface()
            val documentSami = (sharedPreferences.getString("documentNumber","").toString())
            // The argument order is topic id, document, type.
            val userReq =api.getSubTopicsSamiChat(idTopic,documentSami,"DNI")
            userReq?.let { userData ->
                return when {
                    userData.raw().code() == 200 && userData.isSuccessful && userData.body() != null -> {
                        val data = TopicsChatResponse.toTopics(userData.body()!!)
                        // The same converter as getTopicsSamiChat, so subtopics come back in the
                        // same TopicsChat shape.
                        OperationResult.Success(data)
                    }
                    // As in the other methods, the 401 case differs only by the log line.
                    userData.raw().code() == 401 -> {
                        LogUtils().v("UNAUTHORIZED: ", userData.raw().code().toString())
                        OperationResult.Error(
                            Constants.parseError(userData)?.exceptionMessage?.let {
                                NetworkMessage(
                                    it,
                                    userData.raw().code()
                                )
                            }
                        )
                    }
                    else -> OperationResult.Error(
                        Constants.parseError(userData)?.exceptionMessage?.let {
                            // A null parse result gives an Error with no NetworkMessage.
                            NetworkMessage(
                                it,
                                userData.raw().code()
                            )
                        }
                    )
                }
            }
        } catch (ex: Exception) {
            // Exception fallback with code 0.
            return OperationResult.Error(NetworkMessage("", 0))
        }
    }

    /**
     * Despite the get prefix, this sends a rating and reads back the stored qualification.
     */
    override suspend fun getQualificationSAmi(body: SendQualificationRequest): OperationResult<QualificationGetSami> {
        try {
            val api = ApiClientOAuth.OAuthInterface()
            val documentSami = (sharedPreferences.getString("documentNumber","").toString())
            // Here the request body comes before the document and type.
            val userReq = api.setQualitification(body,documentSami,"DNI")
            userReq?.let { userData ->
                return when {
                    // Unlike every other method, success requires status 201. A 200 reply, even
                    // with a body, fails this check and is returned by the else branch as an
                    // Error.
                    userData.raw().code() == 201 && userData.isSuccessful && userData.body() != null -> {
                        val data = QualificationGetSamiResponse.toQualificationSami(userData.body()!!)
                        OperationResult.Success(data)
                    }
                    // Logs the 401 and returns the same Error the else branch would.
                    userData.raw().code() == 401 -> {
                        LogUtils().v("UNAUTHORIZED: ", userData.raw().code().toString())
                        OperationResult.Error(
                            Constants.parseError(userData)?.exceptionMessage?.let {
                                NetworkMessage(
                                    it,
                                    userData.raw().code()
                                )
                            }
                        )
                    }
                    else -> OperationResult.Error(
                        Constants.parseError(userData)?.exceptionMessage?.let {
                            // Any status other than 201 or 401, or a 201 without a body, is mapped
                            // here.
                            NetworkMessage(
                                it,
                                userData.raw().code()
                            )
                        }
                    )
                }
            }
        } catch (ex: Exception) {
            // Exceptions from the call or the converter end here with code 0.
            return OperationResult.Error(NetworkMessage("", 0))
        }
    }
}
