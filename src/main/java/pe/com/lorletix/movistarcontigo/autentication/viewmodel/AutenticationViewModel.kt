/*
 * Exposes the OTP token request to the UI as LiveData. Each call to generateTokenOTP builds a new
 * liveData block that runs the repository's suspend call on Dispatchers.IO and emits its single
 * Result once it is observed.
 */
package pe.com.lorletix.movistarcontigo.autentication.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData

import kotlinx.coroutines.Dispatchers

import pe.com.lorletix.movistarcontigo.autentication.pojos.ResponseToken
import pe.com.lorletix.movistarcontigo.util.rest.Result

class AutenticationViewModel: ViewModel() {
    private val repository = AutenticationRepository()

    fun generateTokenOTP(documentType: String, documentNumber: String): LiveData<Result<ResponseToken>> =
        liveData(Dispatchers.IO) {
            emit(repository.generateTokenOTP(documentType, documentNumber))
        }

}
