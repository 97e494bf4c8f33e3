/*
 * Same shape as Sami2ChatHistory but holds Conversations2 entries; the list is required.
 */
package pe.com.lorletix.movistarcontigo.entity.chatsami

import java.io.Serializable

data class Sami2ChatHistory2(
    val conversations: List<Conversations2>
) : Serializable
