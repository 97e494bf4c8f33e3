/*
 * Holds one form's question list, which defaults to an empty list.
 */
package pe.com.lorletix.movistarcontigo.entity.poll

data class FormAnswerPoll(
    val questions : List<QuestionsPoll>? = arrayListOf()
) : java.io.Serializable
