/*
 * Three nullable strings defaulting to empty, kept Serializable for Java serialization.
 */
package pe.com.lorletix.movistarcontigo.entity.chatsami

import java.io.Serializable

data class ActionsChat(
    val type: String? = "",
    val title: String? = "",
    val value: String? = "",
) : Serializable{
}
