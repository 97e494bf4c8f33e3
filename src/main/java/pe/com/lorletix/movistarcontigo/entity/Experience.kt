/*
 * Serializable question entry that can carry an ErrorObject, which defaults to null rather than
 * empty.
 */
package pe.com.lorletix.movistarcontigo.entity

import java.io.Serializable

/**
 * Only answer is var, so it is the one field that can change after construction.
 */
data class Experience (
    var answer: String? = "",
    val code: Int? = 0,
    val orden: Int? = 0,
    val question: String? = "",
    val title: String? = "",
    val type:String? ="",
    val exception: ErrorObject? = null
    ) : Serializable{
}
