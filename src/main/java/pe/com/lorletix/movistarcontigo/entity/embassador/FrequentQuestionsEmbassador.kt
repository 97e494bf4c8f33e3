/*
 * Top of the frequent questions tree: groups, then questions, then steps, each list starting
 * empty.
 */
package pe.com.lorletix.movistarcontigo.entity.embassador

data class FrequentQuestionsEmbassador(var frequentQuestions: MutableList<FrequentQuestions> = mutableListOf())
