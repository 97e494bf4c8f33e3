/*
 * A titled group of `Questions`, nested inside `FrequentQuestionsEmbassador`; both fields are
 * mutable and default to empty.
 */
package pe.com.lorletix.movistarcontigo.entity.embassador

data class FrequentQuestions(var title: String = "", var questions: MutableList<Questions> = mutableListOf())
