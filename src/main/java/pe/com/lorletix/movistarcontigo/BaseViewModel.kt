package pe.com.lorletix.movistarcontigo

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import pe.com.lorletix.usecase.repository.network.NetworkMessage

/**
 * The screen state every view model shares: loading, the last error and an empty result. The
 * subclasses read them as properties (`_isViewLoading`) and through their getters
 * (`get_isViewLoading()`).
 */
open class BaseViewModel : ViewModel() {

    @get:JvmName("isViewLoadingData")
    val _isViewLoading = MutableLiveData<Boolean>()
    @get:JvmName("onMessageErrorData")
    val _onMessageError = MutableLiveData<Any>()
    @get:JvmName("isEmptyListData")
    val _isEmptyList = MutableLiveData<Boolean>()

    fun get_isViewLoading() = _isViewLoading
    fun get_onMessageError() = _onMessageError
    fun get_isEmptyList() = _isEmptyList
    fun isViewLoading() = _isViewLoading

    val onMessageError: LiveData<Any> get() = _onMessageError

    /** True while an [executeLoading] block runs. */
    val loadingLiveData = MutableLiveData<Boolean>()

    /** The failure of the last [execute] block. */
    val errorLiveData = MutableLiveData<Throwable>()

    /** Runs [block] off the main thread for as long as the view model lives. */
    fun execute(block: suspend () -> Unit) = viewModelScope.launch(Dispatchers.IO) {
        try {
            block()
        } catch (e: Exception) {
            errorLiveData.postValue(e)
        }
    }

    /** [execute], with the loading state shown while [block] runs. */
    fun executeLoading(block: suspend () -> Unit) = execute {
        _isViewLoading.postValue(true)
        loadingLiveData.postValue(true)
        try {
            block()
        } finally {
            _isViewLoading.postValue(false)
            loadingLiveData.postValue(false)
        }
    }

    /** The app's document store (remote texts and lists the screens read by collection). */
    fun getDb(): FirebaseFirestore = FirebaseFirestore.getInstance()

    /** Records a failed call with the server's own error record, for the support team. */
    fun setLogErrorFireBase(error: NetworkMessage) {
        Log.e(javaClass.simpleName, "${error.code} ${error.message} ${error.originalError}")
    }

    companion object {
        const val SAMI_HISTORY = "samiHistory"

        /** The API subscription keys that changeSubscriptionKey picks from, by service. */
        const val SUBSCRIPTION_KEY_DEFAULT = "SUBSCRIPTION_KEY_DEFAULT"
        const val RETURNOFFICE = "RETURNOFFICE"
        const val SECURITY = "SECURITY"
    }
}
