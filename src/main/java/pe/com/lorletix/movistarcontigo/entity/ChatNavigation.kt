/*
 * Serializable chat navigation target: action, module and sub-module, each a nullable string.
 */
package pe.com.lorletix.movistarcontigo.entity

import java.io.Serializable

data class ChatNavigation(var action:String? = "",
                          var module:String? = "",
                          var subModule:String? = ""): Serializable
