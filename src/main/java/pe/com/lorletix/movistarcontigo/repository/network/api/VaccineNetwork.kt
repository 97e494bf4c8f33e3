/*
 * Adapts the AppApi vaccine endpoints into OperationResult values for the use-case layer. Each
 * method calls the API and checks the response. A 200 response with a body is converted through
 * its response model into Success. Any other response becomes an Error built from the parsed error
 * body's exceptionMessage and the HTTP code. Coroutine cancellation is rethrown, while any other
 * exception becomes an Error with code 0.
 */
package pe.com.lorletix.movistarcontigo.repository.network.api

import pe.com.lorletix.movistarcontigo.entity.request.RegisterVaccineRequest
import pe.com.lorletix.movistarcontigo.entity.vaccine.RegisterVaccine
import pe.com.lorletix.movistarcontigo.entity.vaccine.Vaccine
import pe.com.lorletix.movistarcontigo.repository.network.AppApi
import pe.com.lorletix.movistarcontigo.repository.network.Constants
import pe.com.lorletix.movistarcontigo.repository.network.model.response.vaccine.RegisterVaccineResponse
import pe.com.lorletix.movistarcontigo.repository.network.model.response.vaccine.VaccineResponse
import pe.com.lorletix.usecase.repository.network.NetworkMessage
import pe.com.lorletix.usecase.repository.network.OperationResult
import pe.com.lorletix.usecase.repository.network.VaccineNetworkRepository
import java.util.concurrent.CancellationException

class VaccineNetwork(private val appApi: AppApi): VaccineNetworkRepository {
    override suspend fun getVaccine(idUser: String): OperationResult<Vaccine>{
        try {
            val response = appApi.getVaccine(idUser)
            if(null != response){
                // Requires the raw code to be exactly 200 and the body to be non-null, so a 201,
                // or a 204 with no body, falls into the error branch.
                if(response.raw().code() == 200 && response.isSuccessful && null != response.body()){
                    return OperationResult.Success(VaccineResponse.toVaccine(response.body() as VaccineResponse))
                } else {
                    // If parseError returns null or carries no exceptionMessage, errorMessage
                    // stays null and the Error holds no NetworkMessage.
                    val errorMessage = Constants.parseError(response)?.exceptionMessage?.let {
                        NetworkMessage(it, response.raw().code())
                    }
                    return OperationResult.Error(errorMessage)
                }
            }
        } catch (e: CancellationException){
            // Caught before the general Exception handler so that cancellation propagates to the
            // calling scope instead of being turned into an Error result.
            throw e
        } catch (e: Exception){
            return OperationResult.Error(NetworkMessage(e.message ?: "", 0))
        }
        // Reached when the response is null; code 0 (also used for exceptions) means no HTTP
        // status was obtained.
        return OperationResult.Error(NetworkMessage("", 0))
    }

    override suspend fun setVaccine(body: RegisterVaccineRequest): OperationResult<RegisterVaccine>{
        try {
            val response = appApi.setVaccine(body)
            if(null != response){
                // Same exact-200 and non-null body check as getVaccine.
                if(response.raw().code() == 200 && response.isSuccessful && null != response.body()){
                    return OperationResult.Success(RegisterVaccineResponse.toRegisterVaccine(response.body() as RegisterVaccineResponse))
                } else {
                    val errorMessage = Constants.parseError(response)?.exceptionMessage?.let {
                        NetworkMessage(it, response.raw().code())
                    }
                    return OperationResult.Error(errorMessage)
                }
            }
        } catch (e: CancellationException){
            throw e
        } catch (e: Exception){
            return OperationResult.Error(NetworkMessage(e.message ?: "", 0))
        }
        return OperationResult.Error(NetworkMessage("", 0))
    }
}
