package pe.com.lorletix.movistarcontigo.entity

import java.io.Serializable

/**
 * isEnabled defaults to false when omitted.
 */
data class ChatPrompt(val key: Int? = 0,
                      val type: String? = "",
                      val description: String? = "",
                      var isEnabled: Boolean?=false
                      ) : Serializable
