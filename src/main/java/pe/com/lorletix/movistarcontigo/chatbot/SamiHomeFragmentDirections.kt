/*
 * Builds the navigation request for the chat action. actionSamiChat wraps a message whose
 * arguments bundle carries it under "valueMessage", with action_sami_chat as the action id.
 */
package pe.com.lorletix.movistarcontigo.chatbot

import android.os.Bundle
import androidx.navigation.NavDirections
import pe.com.lorletix.movistarcontigo.R

class SamiHomeFragmentDirections private constructor() {
  private data class ActionSamiChat(val valueMessage: String) : NavDirections {
    override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("valueMessage", this.valueMessage)
      return result
    }

    override fun getActionId(): Int = R.id.action_sami_chat
  }

  companion object {
    fun actionSamiChat(valueMessage: String): NavDirections = ActionSamiChat(valueMessage)
  }
}
