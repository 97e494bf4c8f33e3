/*
 * Reads poll data from the file repository as a plain call, and sends survey listing, survey
 * retrieval and answer submission to the network repository as suspend calls.
 */
package pe.com.lorletix.usecase.usecases

import pe.com.lorletix.movistarcontigo.entity.poll.Survey
import pe.com.lorletix.usecase.repository.file.AppFileRepository
import pe.com.lorletix.usecase.repository.network.PollNetworkRepository

class PollUseCase(
    private val appFileRepository: AppFileRepository,
    private val pollNetworkRepository: PollNetworkRepository
) {

    fun getDataPoll() = appFileRepository.getDataPoll()

    /**
     * The repository method is spelled getSurvry, and this wrapper exposes it as getSurvey.
     */
    suspend fun getSurvey(idUser: String) = pollNetworkRepository.getSurvry(idUser)

    suspend fun getRetriveSurvey(id: String, codeClass: String, idUser: String) =
        pollNetworkRepository.getRetriveSurvey(id, codeClass, idUser)

    suspend fun setAnswerPoll(body: Survey) = pollNetworkRepository.setAnswerPoll(body)

}
