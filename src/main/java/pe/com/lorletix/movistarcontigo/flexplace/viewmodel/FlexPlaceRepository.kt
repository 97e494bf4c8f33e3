/*
 * Sends the popup answer through the ApiService client and returns the outcome as a Result built
 * by BaseRepository's safeApiCall.
 */
package pe.com.lorletix.movistarcontigo.flexplace.viewmodel

import pe.com.lorletix.movistarcontigo.pojos.GenericResponse
import pe.com.lorletix.movistarcontigo.util.rest.ApiService
import pe.com.lorletix.movistarcontigo.util.rest.Apifactory
import pe.com.lorletix.movistarcontigo.util.rest.BaseRepository
import pe.com.lorletix.movistarcontigo.util.rest.Result

class FlexPlaceRepository : BaseRepository() {

    /**
     * Taken from Apifactory once, when the repository is created.
     */
    private var client: ApiService = Apifactory.apiService


    suspend fun flexPlacePopup(answer: Boolean): Result<GenericResponse> {
        return safeApiCall { client.flexPlacePopup(answer) }
    }
}
