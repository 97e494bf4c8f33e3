/*
 * Implements the dashboard network repository on top of AppApi, where each method sends one
 * request and maps the response model into a domain entity. getDashBoard, getManagement and
 * setQualitySami run their call synchronously with execute(), so they block the calling thread.
 * getManagementClassSealed is a suspend function that wraps its outcome in OperationResult. When
 * no body arrives, the blocking methods return either an empty entity or, for the dashboard, one
 * built from the error body, while the suspend method returns an Error.
 */
package pe.com.lorletix.movistarcontigo.repository.network.api

import org.json.JSONObject
import pe.com.lorletix.movistarcontigo.entity.DashBoardBase
import pe.com.lorletix.movistarcontigo.entity.Managements
import pe.com.lorletix.movistarcontigo.entity.Message
import pe.com.lorletix.movistarcontigo.entity.QualitySami
import pe.com.lorletix.movistarcontigo.repository.network.AppApi
import pe.com.lorletix.movistarcontigo.repository.network.Constants
import pe.com.lorletix.movistarcontigo.repository.network.model.ErrorObjectResponse
import pe.com.lorletix.movistarcontigo.repository.network.model.response.dashboard.DashBoardBaseResponse
import pe.com.lorletix.movistarcontigo.repository.network.model.response.dashboard.ManagementsResponse
import pe.com.lorletix.movistarcontigo.repository.network.model.response.dashboard.QualitySamiResponse
import pe.com.lorletix.usecase.repository.network.DashBoardNetworkRepository
import pe.com.lorletix.usecase.repository.network.NetworkMessage
import pe.com.lorletix.usecase.repository.network.OperationResult

class DashBoardNetwork(private val appApi: AppApi): DashBoardNetworkRepository {

    /**
     * Returns the mapped body when one is present. Otherwise it parses the error body as JSON,
     * reads its "exception" field (itself a JSON string), deserializes that into
     * ErrorObjectResponse and lets toExcepcion2 build the DashBoardBase, so callers receive an
     * entity in both cases.
     */
    override fun getDashBoard(): DashBoardBase {
        val call = appApi.getDashBoard()
        val response = call.execute()
        if (response.body() != null) {
            return  DashBoardBaseResponse.toDashBoardBase(response.body()!!)!!
        }else{
            call.cancel()
            val obj = JSONObject(response.errorBody()?.string())
            val excepcion:String = obj.getString("exception") ?:""
            return DashBoardBaseResponse.toExcepcion2(Constants.jsonStringToObject(excepcion, ErrorObjectResponse::class.java) as ErrorObjectResponse)!!
        }
    }

    override fun getManagement(): Managements {
        val response = appApi.getManagement().execute()
        return if (response.body() != null) {
            ManagementsResponse.toManagements(response.body()!!)
        }else{
            // A missing body yields a Managements with an empty list rather than an error, so
            // callers cannot tell a failed call from having no managements.
            Managements(ArrayList())
        }
    }

    override suspend fun getManagementClassSealed(): OperationResult<Managements> {
        return try {
            appApi.getManagementClassSealed()?.let {
                // Success needs the raw code to be exactly 200, isSuccessful to be true and a body
                // to be present. For example, a 201 with a body, or a 204, falls to the error
                // branch.
                if (it.raw().code() == 200 && it.isSuccessful && it.body() != null){
                    val responseFinal = ManagementsResponse.toManagements(it.body()!!)
                    OperationResult.Success(responseFinal)
                }else{
                    // If parseError returns null or has no exceptionMessage, the Error carries
                    // null instead of a NetworkMessage.
                    OperationResult.Error(Constants.parseError(it)?.exceptionMessage?.let { it1 -> NetworkMessage(message = it1, codeHTTP = it.raw().code() ) } )
                }
            } ?: OperationResult.Error(NetworkMessage(codeHTTP = 0, message = ""))
        }catch (  ex : Exception){
            OperationResult.Error(NetworkMessage(codeHTTP = 0, message = ""))
        }

    }

    override fun setQualitySami(assessment: Int): QualitySami {
        val response = appApi.setQualitySami(assessment).execute()
        return if (response.body() != null) {
            QualitySamiResponse.toQualitySami(response.body()!!)
        }else{
            QualitySami(Message("", ""))
        }
    }
}
