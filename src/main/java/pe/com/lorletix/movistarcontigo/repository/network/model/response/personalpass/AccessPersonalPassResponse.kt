/*
 * Converts a network access response, which also carries the BaseResponse fields, into an
 * AccessPersonalPass entity, leaving the nested access to AccessResponse's converter.
 */
package pe.com.lorletix.movistarcontigo.repository.network.model.response.personalpass

import pe.com.lorletix.movistarcontigo.entity.personalpass.AccessPersonalPass
import pe.com.lorletix.movistarcontigo.repository.network.model.BaseResponse

data class AccessPersonalPassResponse(
    val access: AccessResponse? = null
) : BaseResponse(){
    companion object{
        /**
         * A null access stays null in the entity instead of failing.
         */
        fun toAccessPersonalPass(response: AccessPersonalPassResponse): AccessPersonalPass {
            return AccessPersonalPass(
                access = response.access?.let { AccessResponse.toAccessResponse(it)}
            )
        }
    }
}
