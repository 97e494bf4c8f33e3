/*
 * Serializable pair of a code and a description; both are nullable strings that default to empty.
 */
package pe.com.lorletix.movistarcontigo.entity

import java.io.Serializable

data class Message(val code: String? = "",
                   val description: String? = "") : Serializable {
}
