/*
 * Holds the status fields of a network response, plus an optional error object and an optional
 * message, and can be sent across as Serializable. toBase builds the Base entity from it: it
 * copies the four plain fields unchanged and passes the two nested objects through their own
 * converters.
 */
package pe.com.lorletix.movistarcontigo.repository.network.model

import java.io.Serializable
import pe.com.lorletix.movistarcontigo.entity.Base
import pe.com.lorletix.movistarcontigo.repository.network.model.response.MessageResponse

open class BaseResponse(
    val code: String? = "",
    val description: String? = "",
    val errorType: String? = "",
    val success:Boolean? = false,
    var exception: ErrorObjectResponse? = null,
    val message: MessageResponse? = null
) : Serializable{
    companion object {
        fun toBase(responseBase: BaseResponse) : Base {
            return Base(
                code = responseBase.code,
                description = responseBase.description,
                errorType = responseBase.errorType,
                success = responseBase.success,
                exception = if(responseBase.exception == null ) null else ErrorObjectResponse.toErrorObject(responseBase.exception!!),
                message = if(responseBase.message == null ) null else MessageResponse.toMessage(responseBase.message)
            )
        }
    }
}
