/*
 * Wraps an optional information item and turns it into InformationPersonalPass, leaving the inner
 * conversion to InformationPPResponse.
 */
package pe.com.lorletix.movistarcontigo.repository.network.model.response.personalpass

import java.io.Serializable

import pe.com.lorletix.movistarcontigo.entity.personalpass.InformationPersonalPass

data class InformationPersonalPassResponse(
    val information: InformationPPResponse? = null
) : Serializable {
    companion object {
        /**
         * A null information gives an entity built with null, without calling the inner converter.
         */
        fun toInformationPersonalPass(respopnse: InformationPersonalPassResponse): InformationPersonalPass = InformationPersonalPass(
            respopnse.information?.let { InformationPPResponse.toInformationPP(it) }
        )
    }
}
