/*
 * Bundles the sede list and the transport-type list at the top of the response. Each list is
 * converted through its own class's toList, which converts every nested city, local, transport and
 * type. A null list stays null.
 */
package pe.com.lorletix.movistarcontigo.repository.network.model.response.personalpass.form2

import java.io.Serializable
import pe.com.lorletix.movistarcontigo.entity.personalpass.form2.UbigeoInformation

data class UbigeoInformationResponse (
    val sede: List<SedeResponse>? = mutableListOf(),
    val transport: List<TransportTypeResponse>? = mutableListOf()
): Serializable {
    companion object{
        fun toUbigeoInformation(response: UbigeoInformationResponse): UbigeoInformation{
            return UbigeoInformation(
                if(response.sede != null) SedeResponse.toList(response.sede) else null,
                if (response.transport != null) TransportTypeResponse.toList(response.transport) else null)
        }
    }
}
