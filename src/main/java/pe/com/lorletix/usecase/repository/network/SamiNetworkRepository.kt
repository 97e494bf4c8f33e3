/*
 * Declares the suspend network calls for the chat assistant: sending a question, loading topics
 * and subtopics, two kinds of chat history, a dashboard and a rating. Each call wraps its payload
 * in OperationResult rather than returning it bare.
 */
package pe.com.lorletix.usecase.repository.network

import pe.com.lorletix.movistarcontigo.entity.QualificationGetSami
import pe.com.lorletix.movistarcontigo.entity.SamiChatHistory
import pe.com.lorletix.movistarcontigo.entity.SamiChatMessage
import pe.com.lorletix.movistarcontigo.repository.network.model.request.SamiChatRequest
import pe.com.lorletix.movistarcontigo.entity.chatsami.HomeDashboardSami
import pe.com.lorletix.movistarcontigo.entity.chatsami.Sami2ChatHistory
import pe.com.lorletix.movistarcontigo.entity.chatsami.TopicsChat
import pe.com.lorletix.movistarcontigo.entity.request.QuestionSamiChatRequest
import pe.com.lorletix.movistarcontigo.entity.request.SendQualificationRequest

interface SamiNetworkRepository {
    suspend fun setQuestionSami(question: SamiChatRequest): OperationResult<SamiChatMessage>
    suspend fun getSamiHistoryChat(): OperationResult<SamiChatHistory>
    suspend fun getTopicsSamiChat(): OperationResult<TopicsChat>
    suspend fun getSubTopicsSamiChat(idTopic: String): OperationResult<TopicsChat>
    /**
     * Unlike the unpaged history above, this one takes a page number, so callers fetch this
     * history in slices.
     */
    suspend fun getSami2HistoryChat(page: Int): OperationResult<Sami2ChatHistory>
    suspend fun getDashBoard(): OperationResult<HomeDashboardSami>
    suspend fun getQualificationSAmi(body: SendQualificationRequest): OperationResult<QualificationGetSami>
    /**
     * Returns the same history type as the paged call, not the single SamiChatMessage that
     * setQuestionSami returns.
     */
    suspend fun setQueryChat(query: QuestionSamiChatRequest): OperationResult<Sami2ChatHistory>
}
