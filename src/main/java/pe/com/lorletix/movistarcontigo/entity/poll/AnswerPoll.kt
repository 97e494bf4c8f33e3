/*
 * Groups answer forms, empty by default; unlike most sibling poll models, it isn't Serializable.
 */
package pe.com.lorletix.movistarcontigo.entity.poll

data class AnswerPoll(val form : List<FormAnswerPoll>? = arrayListOf())
