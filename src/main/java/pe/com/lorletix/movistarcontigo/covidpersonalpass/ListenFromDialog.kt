/*
 * Dialog callback: doSendFormPoll receives the question list, and validateMoreRetry takes no
 * arguments.
 */
package pe.com.lorletix.movistarcontigo.covidpersonalpass

import pe.com.lorletix.movistarcontigo.entity.personalpass.QuestionPersonalPass

interface ListenFromDialog {
    fun doSendFormPoll(listQuestions: List<QuestionPersonalPass>)

    fun validateMoreRetry()
}
