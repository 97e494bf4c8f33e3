/*
 * Backs the Sami chatbot screens: each method asks SamiUseCase for one thing inside execute or
 * executeLoading and posts the answer to its own LiveData, while every error goes to the shared
 * _onMessageError. The topics call feeds two targets: getBoxtop posts the whole TopicsChat for the
 * chips, while getQuslificationSami picks only the rating options out of the same response.
 * History arrives page by page, and an empty page also raises the isEmptyList flag.
 */
package pe.com.lorletix.movistarcontigo.chatbot.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import pe.com.lorletix.movistarcontigo.BaseViewModel
import pe.com.lorletix.movistarcontigo.entity.DashboardSami
import pe.com.lorletix.movistarcontigo.entity.QualificationGetSami
import pe.com.lorletix.movistarcontigo.entity.chatsami.Conversations
import pe.com.lorletix.movistarcontigo.entity.chatsami.QualificationSami
import pe.com.lorletix.movistarcontigo.entity.chatsami.Sami2ChatHistory
import pe.com.lorletix.movistarcontigo.entity.chatsami.SubTopics
import pe.com.lorletix.movistarcontigo.entity.chatsami.TopicsChat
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

    /**
     * A response with no data or no rating options posts nothing, so observers of
     * getQualificationSami keep their previous value.
     */
    fun getQuslificationSami() = execute {
        when (val result = samiUseCase.getTopicsSamiChat()) {
            is OperationResult.Success -> result.data?.qualificationSami?.let { qualificationSamiLiveData.postValue(it) }
            is OperationResult.Error -> _onMessageError.postValue(result.exception)
        }
    }

    fun setQualificationSami(body: SendQualificationRequest) = execute {
        post(samiUseCase.setQualificationSami(body), setQualifitcionSami)
    }

    /**
     * A Success whose data is null reaches target as null, unlike the methods here that skip null
     * parts before posting.
     */
    private fun <T> post(result: OperationResult<T>, target: MutableLiveData<T>) {
        when (result) {
            is OperationResult.Success -> target.postValue(result.data)
            is OperationResult.Error -> _onMessageError.postValue(result.exception)
        }
    }

    // The Sami home: featured topics and their frequent questions.
    val dashBoardSami = MutableLiveData<DashboardSami>()

    fun getDashBoardSami_2() = executeLoading {
        // A response with no dashboard posts nothing, so the screen keeps what it already showed.
        when (val result = samiUseCase.getDashBoardSami()) {
            is OperationResult.Success -> result.data.dashboard?.let { dashBoardSami.postValue(it) }
            is OperationResult.Error -> _onMessageError.postValue(result.exception)
        }
    }

    // The chat: its history by pages (page 0 the newest), the topic chips and their sub-topics.
    val history2SamiChat = MutableLiveData<List<Conversations>>()
    val boxTopChatSami = MutableLiveData<TopicsChat>()
    val subTopicsChatSami = MutableLiveData<List<SubTopics>>()

    fun isEmptyList(): LiveData<Boolean> = _isEmptyList

    /** An empty page tells there is no older history (isEmptyList). */
    fun historySamiChat(page: Int) = executeLoading {
        when (val result = samiUseCase.getSami2HistoryChat(page)) {
            is OperationResult.Success -> {
                // The empty list is still posted, so the history observer runs too. For example,
                // when pages 0 to 2 hold history, asking for page 3 sets isEmptyList to true and
                // posts an empty list.
                if (result.data.conversations.isEmpty()) _isEmptyList.postValue(true)
                history2SamiChat.postValue(result.data.conversations)
            }
            is OperationResult.Error -> _onMessageError.postValue(result.exception)
        }
    }

    /**
     * Calls the same getTopicsSamiChat as getQuslificationSami; each of the two methods calls it
     * separately.
     */
    fun getBoxtop() = execute {
        post(samiUseCase.getTopicsSamiChat(), boxTopChatSami)
    }

    fun getSubTopics(idTopic: String) = execute {
        // A null subtopics list becomes an empty one, so observers always get a list and never
        // null.
        when (val result = samiUseCase.getSubTopicsSamiChat(idTopic)) {
            is OperationResult.Success -> subTopicsChatSami.postValue(result.data.subtopics ?: arrayListOf())
            is OperationResult.Error -> _onMessageError.postValue(result.exception)
        }
    }
}
