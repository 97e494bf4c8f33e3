package pe.com.lorletix.movistarcontigo.chatbot.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import pe.com.lorletix.movistarcontigo.BaseViewModel
import pe.com.lorletix.movistarcontigo.entity.QualificationGetSami
import pe.com.lorletix.movistarcontigo.entity.chatsami.QualificationSami
import pe.com.lorletix.movistarcontigo.entity.chatsami.Sami2ChatHistory
import pe.com.lorletix.movistarcontigo.entity.request.QuestionSamiChatRequest
import pe.com.lorletix.movistarcontigo.entity.request.SendQualificationRequest
import pe.com.lorletix.usecase.repository.network.OperationResult
import pe.com.lorletix.usecase.usecases.SamiUseCase

/** The Sami chatbot: its dashboard, topics and conversation. */
class ChatBotViewModel(private val samiUseCase: SamiUseCase) : BaseViewModel() {

    /** Sami's answer to the last message sent. */
    val chatMessage = MutableLiveData<Sami2ChatHistory>()

    fun setChatMessage(body: QuestionSamiChatRequest) = execute {
        post(samiUseCase.setQuestionSami(body), chatMessage)
    }

    // Rating of Sami (the home's popup): the rating options come with the topics.
    private val qualificationSamiLiveData = MutableLiveData<QualificationSami>()
    /** The server's answer to a sent rating. */
    val setQualifitcionSami = MutableLiveData<QualificationGetSami>()

    fun getQualificationSami(): LiveData<QualificationSami> = qualificationSamiLiveData

    fun getQuslificationSami() = execute {
        when (val result = samiUseCase.getTopicsSamiChat()) {
            is OperationResult.Success -> result.data?.qualificationSami?.let { qualificationSamiLiveData.postValue(it) }
            is OperationResult.Error -> _onMessageError.postValue(result.exception)
        }
    }

    fun setQualificationSami(body: SendQualificationRequest) = execute {
        post(samiUseCase.setQualificationSami(body), setQualifitcionSami)
    }

    private fun <T> post(result: OperationResult<T>, target: MutableLiveData<T>) {
        when (result) {
            is OperationResult.Success -> target.postValue(result.data)
            is OperationResult.Error -> _onMessageError.postValue(result.exception)
        }
    }
}
