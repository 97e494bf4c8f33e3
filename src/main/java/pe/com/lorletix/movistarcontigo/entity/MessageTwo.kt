/*
 * Serializable wrapper of one nullable Message with no default, so every construction must pass
 * it.
 */
package pe.com.lorletix.movistarcontigo.entity

import java.io.Serializable

data class MessageTwo(val message: Message?) : Serializable
