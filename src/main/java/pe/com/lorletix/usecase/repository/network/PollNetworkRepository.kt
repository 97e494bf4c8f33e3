/*
 * Declares suspending survey calls: submit answers as a Survey, retrieve one poll by three string
 * keys, and list surveys for a user. Only the poll read has a non-null payload.
 */
package pe.com.lorletix.usecase.repository.network

import pe.com.lorletix.movistarcontigo.entity.poll.AnswerPoll
import pe.com.lorletix.movistarcontigo.entity.poll.Poll
import pe.com.lorletix.movistarcontigo.entity.poll.RetrieveList
import pe.com.lorletix.movistarcontigo.entity.poll.Survey

interface PollNetworkRepository {

    suspend fun setAnswerPoll(body: Survey): OperationResult<AnswerPoll?>

    suspend fun getRetriveSurvey(id: String, codeClass: String, idUser: String): OperationResult<Poll>

    suspend fun getSurvry(idUser: String): OperationResult<RetrieveList?>
}
