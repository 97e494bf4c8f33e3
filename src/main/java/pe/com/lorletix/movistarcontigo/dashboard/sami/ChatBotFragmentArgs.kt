/*
 * Carries the single required string argument "valueMessage" for the chat bot screen through a
 * navigation Bundle. toBundle writes it under that key, and fromBundle reads it back and rejects a
 * missing or null value.
 */
package pe.com.lorletix.movistarcontigo.dashboard.sami

import android.os.Bundle

import androidx.navigation.NavArgs

data class ChatBotFragmentArgs(
        val valueMessage: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("valueMessage", this.valueMessage)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChatBotFragmentArgs {
            bundle.classLoader = ChatBotFragmentArgs::class.java.classLoader
            // Throws IllegalArgumentException both when the key is absent and when it maps to
            // null, so a returned instance always holds a non-null message.
            val __valueMessage : String?
            if (bundle.containsKey("valueMessage")) {
                __valueMessage = bundle.getString("valueMessage")
                if (__valueMessage == null) {
                    throw IllegalArgumentException("Argument \"valueMessage\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"valueMessage\" is missing and does not have an android:defaultValue")
            }
            return ChatBotFragmentArgs(__valueMessage)
        }
    }
}
