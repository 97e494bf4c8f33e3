/*
 * Declares reads of stored dashboard, chat and survey data. Only the survey read declares no
 * IOException.
 */
package pe.com.lorletix.usecase.repository.file

import java.io.IOException

import pe.com.lorletix.movistarcontigo.entity.BoxDashBoard
import pe.com.lorletix.movistarcontigo.entity.BoxTopChatSami
import pe.com.lorletix.movistarcontigo.entity.poll.Survey

interface AppFileRepository {
    @Throws(IOException::class)
    fun getBoxDashBoard(): BoxDashBoard

    @Throws(IOException::class)
    fun getBoxTopChat(): BoxTopChatSami

    /**
    Obtenemos la información ya configurado de la encuesta
     */
    fun getDataPoll(): Survey
}
