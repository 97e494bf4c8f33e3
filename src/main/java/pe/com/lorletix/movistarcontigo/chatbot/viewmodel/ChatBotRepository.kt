/*
 * Wraps the two chatbot REST calls, posting a question and fetching the chat history, so that each
 * one returns a Result. Both pass a lambda that invokes the shared ApiService to safeApiCall,
 * which is inherited from BaseRepository.
 */
package pe.com.lorletix.movistarcontigo.chatbot.viewmodel

import pe.com.lorletix.movistarcontigo.chatbot.model.ChatBotHistoryResponse
import pe.com.lorletix.movistarcontigo.chatbot.model.ChatBotMessageResponse
import pe.com.lorletix.movistarcontigo.chatbot.model.ChatBotPost
import pe.com.lorletix.movistarcontigo.util.rest.ApiService
import pe.com.lorletix.movistarcontigo.util.rest.Apifactory
import pe.com.lorletix.movistarcontigo.util.rest.BaseRepository
import pe.com.lorletix.movistarcontigo.util.rest.Result

class ChatBotRepository : BaseRepository() {

    private var client: ApiService = Apifactory.apiService

    /**
     * The request body is handed to the client unchanged, and the caller chooses the coroutine
     * context.
     */
    suspend fun postQuestion(chatBotPost: ChatBotPost): Result<ChatBotMessageResponse> {
        return safeApiCall(call = {
            client.postQuestion(chatBotPost)
        })
    }

    suspend fun listHistoryChatBot(): Result<ChatBotHistoryResponse> {
        return safeApiCall(
            call = {
                client.listHistoryChatBot()
            }
        )
    }

}
