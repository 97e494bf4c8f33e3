/*
 * Converts a chat action-navigation response into a ChatActionNavigation entity. The nested
 * navigation is handed to ChatNavigationResponse.toChatNavigation.
 */
package pe.com.lorletix.movistarcontigo.repository.network.model.response.sami

import java.io.Serializable

import pe.com.lorletix.movistarcontigo.entity.ChatActionNavigation

data class ChatActionNavigationResponse(var isAction: Boolean? = false,
					var navigation: ChatNavigationResponse? = null
	) : Serializable {
	companion object {
		fun toChatActionNavigation(response: ChatActionNavigationResponse): ChatActionNavigation {
			return ChatActionNavigation(response.isAction,

				response.navigation?.let {
					ChatNavigationResponse.toChatNavigation(it)

				})
		}

	}

}
