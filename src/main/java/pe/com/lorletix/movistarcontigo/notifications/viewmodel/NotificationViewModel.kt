/*
 * Exposes the notification list to the UI as LiveData, loading it through NotificationRepository
 * on the IO dispatcher.
 */
package pe.com.lorletix.movistarcontigo.notifications.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import kotlinx.coroutines.Dispatchers
import pe.com.lorletix.movistarcontigo.notifications.NotificationResponse
import pe.com.lorletix.movistarcontigo.util.rest.Result

class NotificationViewModel : ViewModel() {

    private val repository = NotificationRepository()

    /**
     * The liveData builder starts its block when the LiveData gains an active observer, so the
     * request begins on first observation, not at construction.
     */
    val listNotification: LiveData<Result<NotificationResponse>> = liveData(Dispatchers.IO) {
        emit(repository.listNotification())
    }
}
