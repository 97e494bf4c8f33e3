/*
 * Holds the chat screen's navigation arguments: a single required, non-null string message.
 * toBundle and fromBundle convert these arguments to and from a Bundle under the key
 * "valueMessage".
 */
package pe.com.lorletix.movistarcontigo.chatbot.fragment

import android.os.Bundle
import androidx.navigation.NavArgs

data class SamiChatFragmentArgs(
    val valueMessage: String

) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("valueMessage", this.valueMessage)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SamiChatFragmentArgs {
            // The class loader is set on the bundle before any value is read from it.
            bundle.setClassLoader(SamiChatFragmentArgs::class.java.classLoader)
            val __valueMessage : String?
            if (bundle.containsKey("valueMessage")) {
                __valueMessage = bundle.getString("valueMessage")
                if (__valueMessage == null) {
                    throw IllegalArgumentException("Argument \"valueMessage\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"valueMessage\" is missing and does not have an android:defaultValue")
            }
            return SamiChatFragmentArgs(__valueMessage)
        }
    }
}
