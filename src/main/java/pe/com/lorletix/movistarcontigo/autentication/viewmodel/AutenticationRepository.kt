/*
 * Requests an OTP token for an identity document through the shared ApiService, with
 * BaseRepository's safeApiCall wrapping the call into a Result.
 */
package pe.com.lorletix.movistarcontigo.autentication.viewmodel

import pe.com.lorletix.movistarcontigo.autentication.pojos.ResponseToken
import pe.com.lorletix.movistarcontigo.util.rest.ApiService
import pe.com.lorletix.movistarcontigo.util.rest.Apifactory
import pe.com.lorletix.movistarcontigo.util.rest.BaseRepository
import pe.com.lorletix.movistarcontigo.util.rest.Result

class AutenticationRepository: BaseRepository() {

    private var client: ApiService = Apifactory.apiService

    suspend fun generateTokenOTP(documentType: String, documentNumber: String): Result<ResponseToken> =
        safeApiCall {
            client.generateTokenOTP(
                Integer.parseInt(documentType),
                documentNumber
            )
        }


}
