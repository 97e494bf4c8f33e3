package pe.com.lorletix.movistarcontigo.util.rest

import pe.com.lorletix.movistarcontigo.autentication.pojos.ResponseToken
import pe.com.lorletix.movistarcontigo.chatbot.model.ChatBotHistoryResponse
import pe.com.lorletix.movistarcontigo.chatbot.model.ChatBotMessageResponse
import pe.com.lorletix.movistarcontigo.chatbot.model.ChatBotPost
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The services of the older screens that call through [BaseRepository] (field visits, ambassador,
 * the older chat, news, vacations and flexplace). Each URL is absolute, on the host that
 * repository/network/Constants names for its service.
 */
interface ApiService {

    @GET("https://core.backend.example/security/token/otp")
    suspend fun generateTokenOTP(
        @Query("documentType") documentType: Int,
        @Query("documentNumber") documentNumber: String
    ): Response<ResponseToken>

    @POST("https://chatbot.backend.example/chatbot/question")
    suspend fun postQuestion(@Body chatBotPost: ChatBotPost): Response<ChatBotMessageResponse>

    @GET("https://chatbot.backend.example/chatbot/history")
    suspend fun listHistoryChatBot(): Response<ChatBotHistoryResponse>
}
