/*
 * Fetches the notification list from the REST service, running the call inside the base
 * repository's safeApiCall so callers receive a Result of NotificationResponse.
 */
package pe.com.lorletix.movistarcontigo.notifications.viewmodel

import pe.com.lorletix.movistarcontigo.notifications.NotificationResponse
import pe.com.lorletix.movistarcontigo.util.rest.ApiService
import pe.com.lorletix.movistarcontigo.util.rest.Apifactory
import pe.com.lorletix.movistarcontigo.util.rest.BaseRepository
import pe.com.lorletix.movistarcontigo.util.rest.Result

class NotificationRepository : BaseRepository() {

    /**
     * Taken from Apifactory once, when the repository is created.
     */
    private var client: ApiService = Apifactory.apiService

    suspend fun listNotification(): Result<NotificationResponse> =
        safeApiCall {
            client.listNotification()
        }
}
