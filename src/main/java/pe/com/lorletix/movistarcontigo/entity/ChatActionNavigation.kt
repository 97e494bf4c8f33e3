/*
 * Mutable serializable action flag with optional navigation; defaults are false and null.
 */
package pe.com.lorletix.movistarcontigo.entity

import java.io.Serializable

data class ChatActionNavigation(
    var isAction: Boolean?=false,
    var navigation: ChatNavigation?= null): Serializable
