/*
 * Implements EmbassadorCasesNetworkRepository by calling AppApi endpoints and wrapping each
 * Retrofit response in an OperationResult. All three methods follow one pattern: call the
 * endpoint, accept only HTTP 200 with a non-null body, and map that body into a domain entity. Any
 * other response becomes an error built from Constants.parseError. Only the injected AppApi is
 * held between calls.
 */
package pe.com.lorletix.movistarcontigo.repository.network.api

import pe.com.lorletix.movistarcontigo.entity.BenefitsHome
import pe.com.lorletix.movistarcontigo.entity.embassador.EmbassadorSubModules
import pe.com.lorletix.movistarcontigo.repository.network.AppApi
import pe.com.lorletix.movistarcontigo.repository.network.Constants
import pe.com.lorletix.movistarcontigo.repository.network.model.response.embassador.BenefitsHomeResponse
import pe.com.lorletix.movistarcontigo.repository.network.model.response.embassador.EmbassadorSubModulesResponse
import pe.com.lorletix.usecase.repository.network.EmbassadorCasesNetworkRepository
import pe.com.lorletix.usecase.repository.network.NetworkMessage
import pe.com.lorletix.usecase.repository.network.OperationResult

class AmbassadorNetwork(private val appApi: AppApi) :
    EmbassadorCasesNetworkRepository {

    /**
     * Success needs all three checks: a raw code of exactly 200, isSuccessful, and a non-null
     * body.
     */
    override suspend fun getBenefitHome(): OperationResult<BenefitsHome> {
        return try {
            val response = appApi.getBenefitHome()
            if (response.raw().code() == Constants.RESPONSE_SERVICE_OK && response.isSuccessful && response.body() != null ) {
                // If the body is not a BenefitsHomeResponse, the cast throws, and the outer catch
                // turns that into the generic error.
                val result =   BenefitsHomeResponse.toBenefitsHome ( ( response.body() ) as BenefitsHomeResponse )
                OperationResult.Success(result)
            } else {
                // When exceptionMessage is present, the Error carries it with the HTTP code; when
                // it is null, the Error holds a null exception, so callers must handle both forms.
                val result = Constants.parseError(response)
                OperationResult.Error(
                    exception = if(result.exceptionMessage!=null) NetworkMessage("${result.exceptionMessage}", response.raw().code()) else null
                )
            }
        } catch (ex: Exception) {
            // Any thrown exception, such as a network or conversion failure, becomes empty text
            // with code 0, which keeps it apart from HTTP errors that keep their real code.
            OperationResult.Error(exception = NetworkMessage("", 0))
        }
    }

    /**
     * Same flow as getBenefitHome against the mobile benefits endpoint; both map into
     * BenefitsHome.
     */
    override suspend fun getBenefitMobile(): OperationResult<BenefitsHome> {
        return try {
            val response = appApi.getBenefitMobil()
            if (response.raw().code() == Constants.RESPONSE_SERVICE_OK && response.isSuccessful && response.body() != null ) {
                val result =   BenefitsHomeResponse.toBenefitsHome ( ( response.body() ) as BenefitsHomeResponse )
                OperationResult.Success(result)
            } else {
                val result = Constants.parseError(response)
                OperationResult.Error(
                    exception = if(result.exceptionMessage!=null) NetworkMessage("${result.exceptionMessage}", response.raw().code()) else null
                )
            }
        } catch (ex: Exception) {
            OperationResult.Error(exception = NetworkMessage("", 0))
        }
    }

    /**
     * Same flow again, mapping the body through EmbassadorSubModulesResponse instead.
     */
    override suspend fun getListSubModules(): OperationResult<EmbassadorSubModules> {
        return try {
            val response = appApi.getListSubModules()
            if (response.raw().code() == Constants.RESPONSE_SERVICE_OK && response.isSuccessful && response.body() != null ) {
                val result =   EmbassadorSubModulesResponse.toEmbassadorSubModules ( ( response.body() ) as EmbassadorSubModulesResponse )
                OperationResult.Success(result)
            } else {
                val result = Constants.parseError(response)
                OperationResult.Error(
                    exception = if(result.exceptionMessage!=null) NetworkMessage("${result.exceptionMessage}", response.raw().code()) else null
                )
            }
        } catch (ex: Exception) {
            OperationResult.Error(exception = NetworkMessage("", 0))
        }
    }

}
