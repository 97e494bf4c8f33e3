/*
 * Implements the health network repository with three suspend methods that fetch the health
 * dashboard, the submodules of a module id and the sections of a submodule id through AppApi. Each
 * method maps the body into a domain entity wrapped in OperationResult. All three follow one
 * pattern: success needs raw HTTP code 200, isSuccessful and a non-null body, and any other
 * response becomes an Error built from Constants.parseError with the HTTP code. A null response or
 * a thrown exception becomes an Error with codeHTTP 0. The context is used only to open a private
 * SharedPreferences file when the object is constructed.
 */
package pe.com.lorletix.movistarcontigo.repository.network.api

import android.content.Context
import android.content.SharedPreferences
import pe.com.lorletix.movistarcontigo.entity.health.DashBoardModules
import pe.com.lorletix.movistarcontigo.entity.health.SectionsModule
import pe.com.lorletix.movistarcontigo.entity.health.SubModules
import pe.com.lorletix.movistarcontigo.repository.network.AppApi
import pe.com.lorletix.movistarcontigo.repository.network.Constants
import pe.com.lorletix.movistarcontigo.repository.network.model.response.health.DashBoardModulesResponse
import pe.com.lorletix.movistarcontigo.repository.network.model.response.health.SectionsModuleResponse
import pe.com.lorletix.movistarcontigo.repository.network.model.response.health.SubModulesResponse
import pe.com.lorletix.usecase.repository.network.HealthNetworkRepository
import pe.com.lorletix.usecase.repository.network.NetworkMessage
import pe.com.lorletix.usecase.repository.network.OperationResult

class HealthNetwork(private val appApi: AppApi, private val mContext: Context): HealthNetworkRepository {

    /**
     * Opened eagerly at construction, so mContext must already be usable when HealthNetwork is
     * created.
     */
    val sharedPreferences: SharedPreferences =
        mContext.getSharedPreferences("quallarix.movistar.pe.com.quallarix", Context.MODE_PRIVATE)

    override suspend fun getDashBoard(): OperationResult<DashBoardModules> {

       // Any exception thrown by the request or by the mapping is caught below and reported with
       // codeHTTP 0, the same as a null response, so callers cannot tell these two cases apart.
       return try {
           appApi.getDashBoardHealth()?.let {
               if (it.raw().code() == 200 && it.isSuccessful && it.body() != null){
                   val responseFinal = DashBoardModulesResponse.toDashBoardModules(it.body()!!)
                   OperationResult.Success(responseFinal)
               }else{
                   // When parseError returns null or has no exceptionMessage, the Error holds
                   // null, so callers must handle a missing NetworkMessage.
                   OperationResult.Error(Constants.parseError(it)?.exceptionMessage?.let { it1 -> NetworkMessage(message = it1, codeHTTP = it.raw().code() ) } )
               }
           } ?: OperationResult.Error(NetworkMessage(codeHTTP = 0, message = ""))
        }catch (  ex : Exception){
           OperationResult.Error(NetworkMessage(codeHTTP = 0, message = ""))
        }

    }

    /**
     * id selects the module whose submodules are requested, and the result follows the same
     * success and error mapping as getDashBoard.
     */
    override suspend fun getDashBoardMSubodules(id: Int): OperationResult<SubModules> {
       return try {
            appApi.getDashBoardModulesHealth(id)?.let {
                if (it.raw().code() == 200 && it.isSuccessful && it.body() != null){
                    val responseFinal = SubModulesResponse.toSubModules(it.body()!!)
                    OperationResult.Success(responseFinal)
                }else{
                    OperationResult.Error(Constants.parseError(it)?.exceptionMessage?.let { it1 -> NetworkMessage(message = it1, codeHTTP = it.raw().code() ) } )
                }
        } ?: OperationResult.Error(NetworkMessage(codeHTTP = 0, message = ""))
       }catch (  ex : Exception){
           OperationResult.Error(NetworkMessage(codeHTTP = 0, message = ""))
       }
    }

    /**
     * subModules is a submodule id passed directly to AppApi.getSections, and the result is
     * handled the same way as in the other two methods.
     */
    override suspend fun getSections(subModules: Int): OperationResult<SectionsModule> {
        return try {
            appApi.getSections(subModules)?.let {
                if (it.raw().code() == 200 && it.isSuccessful && it.body() != null){
                    val responseFinal = SectionsModuleResponse.toSectionsModule(it.body()!!)
                    OperationResult.Success(responseFinal)
                }else{
                    OperationResult.Error(Constants.parseError(it)?.exceptionMessage?.let { it1 -> NetworkMessage(message = it1, codeHTTP = it.raw().code() ) } )
                }
            } ?: OperationResult.Error(NetworkMessage(codeHTTP = 0, message = ""))
        }catch (  ex : Exception){
            OperationResult.Error(NetworkMessage(codeHTTP = 0, message = ""))
        }
    }
}
