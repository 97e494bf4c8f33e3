/*
 * Forwards chat, history, topic and qualification calls to the network repository as suspend
 * calls. It also reads top chat box data from the file repository as a plain call that can throw
 * IOException.
 */
package pe.com.lorletix.usecase.usecases

import java.io.IOException

import pe.com.lorletix.movistarcontigo.entity.request.QuestionSamiChatRequest
import pe.com.lorletix.movistarcontigo.entity.request.SendQualificationRequest
import pe.com.lorletix.usecase.repository.file.AppFileRepository
import pe.com.lorletix.usecase.repository.network.SamiNetworkRepository

class SamiUseCase(
    private val samiNetworkRepository: SamiNetworkRepository,
    private val appFileRepository: AppFileRepository
) {

    suspend fun getDashBoardSami() = samiNetworkRepository.getDashBoard()

    suspend fun getSamiHistoryChat() = samiNetworkRepository.getSamiHistoryChat()

    /**
     * Unlike getSamiHistoryChat, this history read takes a page number and passes it straight
     * through.
     */
    suspend fun getSami2HistoryChat(page: Int) = samiNetworkRepository.getSami2HistoryChat(page)

    suspend fun setQuestionSami(question: QuestionSamiChatRequest) = samiNetworkRepository.setQueryChat(question)

    suspend fun getTopicsSamiChat() = samiNetworkRepository.getTopicsSamiChat()

    suspend fun getSubTopicsSamiChat(idTopic: String) = samiNetworkRepository.getSubTopicsSamiChat(idTopic)

    /**
     * Despite the set name here, the qualification body is sent through the repository's
     * getQualificationSAmi.
     */
    suspend fun setQualificationSami(body: SendQualificationRequest) =
        samiNetworkRepository.getQualificationSAmi(body)

    /**
     * Declares IOException for Java callers, because Kotlin has no checked exceptions and Kotlin
     * callers are not forced to catch it.
     */
    @Throws(IOException::class)
    fun getBoxTopChat() = appFileRepository.getBoxTopChat()
}
