/*
 * Exposes the chatbot repository to UI code as LiveData. Each request runs on the IO dispatcher
 * inside a liveData builder that emits a single Result.
 */
package pe.com.lorletix.movistarcontigo.chatbot.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import kotlinx.coroutines.Dispatchers
import pe.com.lorletix.movistarcontigo.chatbot.model.ChatBotHistoryResponse
import pe.com.lorletix.movistarcontigo.chatbot.model.ChatBotMessageResponse
import pe.com.lorletix.movistarcontigo.chatbot.model.ChatBotPost
import pe.com.lorletix.movistarcontigo.util.rest.Result

class ChatBotViewModelOld : ViewModel() {

    private val repository: ChatBotRepository = ChatBotRepository()

    /**
     * This LiveData is built once per ViewModel. Its request runs when it is first observed, and
     * later observers get the emitted value without the request running again.
     */
    val listHistoryChatBot: LiveData<Result<ChatBotHistoryResponse>> = liveData(Dispatchers.IO) {
        emit(repository.listHistoryChatBot())
    }

    /**
     * Each call builds a new LiveData, so every call sends its own request once that LiveData is
     * observed.
     */
    fun postQuestion(chatBotPost: ChatBotPost): LiveData<Result<ChatBotMessageResponse>> = liveData(Dispatchers.IO) {
        emit(repository.postQuestion(chatBotPost))
    }

}
