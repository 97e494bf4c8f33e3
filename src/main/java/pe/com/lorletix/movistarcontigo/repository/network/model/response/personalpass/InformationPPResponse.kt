/*
 * Holds one personal-pass information item as received and turns it into the InformationPP entity
 * through the companion's converter, which hands the nested indication to
 * IndicationAccessResponse's own converter.
 */
package pe.com.lorletix.movistarcontigo.repository.network.model.response.personalpass

import java.io.Serializable

import pe.com.lorletix.movistarcontigo.entity.personalpass.InformationPP
import pe.com.lorletix.movistarcontigo.entity.personalpass.StatusAccess

data class InformationPPResponse(
    val id: Int? = 0,
    val title: String? = "",
    val description: String? = "",
    val type: StatusAccess? = null,
    val indication: IndicationAccessResponse? = null
) : Serializable {
    companion object {
        /**
         * When indication is null, the converter is skipped and null goes to the entity.
         */
        fun toInformationPP(response: InformationPPResponse): InformationPP = InformationPP(
            response.id,
            response.title,
            response.description,
            response.type,
            response.indication?.let { IndicationAccessResponse.toIndicationAccess(it) }
        )
    }
}
