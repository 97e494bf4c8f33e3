/*
 * Serializable poll section whose fields default to zero, empty text or empty lists; only
 * questions can be reassigned after construction.
 */
package pe.com.lorletix.movistarcontigo.entity.poll

import java.io.Serializable

data class Sections(
    val idSection: Int?=0,
    val numSection: Int?=0,
    val typeSection: String?="",
    val title: String?="",
    val footer: String?="",
    val content: String?="",
    val redirectTo: Int?=0,
    var questions: List<QuestionsPoll>? = mutableListOf(),
    val actions: List<ActionsPoll>? = mutableListOf()
): Serializable
