/*
 * Holds a chat navigation target (action, module, sub-module) and copies it unchanged into a
 * ChatNavigation entity through the companion converter.
 */
package pe.com.lorletix.movistarcontigo.repository.network.model.response.sami

import java.io.Serializable

import pe.com.lorletix.movistarcontigo.entity.ChatNavigation

/**
 * Basic data class ChatNavigation
 */
data class ChatNavigationResponse(
        var action: String? = "",
        var module: String? = "",
        var subModule: String? = "") : Serializable {

    companion object {
        /**
         * transforms class response to entity
         */
        fun toChatNavigation(response: ChatNavigationResponse): ChatNavigation {
            // Arguments are positional, so their order must match the ChatNavigation constructor.
            return ChatNavigation(response.action, response.module, response.subModule)
        }
    }
}
