/*
 * Sends the click-to-call request off the main thread and reports back through a listener. One
 * instance serves the whole process and holds the application context. clickToCall starts a
 * coroutine in a new MainScope, makes the call on Dispatchers.IO, then resumes on the main thread
 * to choose which callback to invoke.
 */
package pe.com.lorletix.movistarcontigo.util.rest.service

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pe.com.lorletix.movistarcontigo.pojos.NetworkMessage
import pe.com.lorletix.movistarcontigo.repository.network.Constants
import pe.com.lorletix.movistarcontigo.util.rest.Apifactory
import java.util.HashMap

/**
 * The ambassador channel's click-to-call request: the customer's phone and the offer's code
 * (Constants.CLICK_TO_CALL_HOME or CLICK_TO_CALL_MT). The answer reaches the listener on the main
 * thread: the response under KEY_RESPONSE, or a NetworkMessage under KEY_ERROR.
 */
class AmbassadorService private constructor(private val context: Context) {

    interface AmbassadorListener {
        fun onServiceOK(map: HashMap<String, out Any>)
        fun onServiceError(map: HashMap<String, *>)
    }

    fun clickToCall(listener: AmbassadorListener, phone: String, code: Int) {
        MainScope().launch {
            val result = withContext(Dispatchers.IO) {
                // runCatching turns a network or conversion exception into a null response. That
                // null then takes the error branch with an empty message and code 0.
                runCatching { Apifactory.apiService.clickToCall(mapOf("phone" to phone, "code" to code)) }
            }
            val response = result.getOrNull()
            val body = response?.body()
            if (response != null && response.isSuccessful && body != null) {
                listener.onServiceOK(hashMapOf(KEY_RESPONSE to body))
            } else {
                val message = response?.let {
                    runCatching { Constants.parseErrorString(it) }.getOrNull()
                } ?: ""
                listener.onServiceError(hashMapOf(KEY_ERROR to NetworkMessage(message, response?.code() ?: 0)))
            }
        }
    }

    companion object {
        const val KEY_RESPONSE = "KEY_RESPONSE"
        const val KEY_ERROR = "KEY_ERROR"

        @Volatile
        private var instance: AmbassadorService? = null

        fun getInstance(context: Context): AmbassadorService =
            instance ?: synchronized(this) {
                instance ?: AmbassadorService(context.applicationContext).also { instance = it }
            }
    }
}
