/*
 * Converts the location part of an entry pass into the LocationEntryPass entity, giving the nested
 * transport object to TransportResponse's mapper.
 */
package pe.com.lorletix.movistarcontigo.repository.network.model.response.personalPassV2

import java.io.Serializable

import pe.com.lorletix.movistarcontigo.entity.personalPassV2.getEntryPass.LocationEntryPass
import pe.com.lorletix.movistarcontigo.repository.network.model.response.personalpass.form2.TransportResponse

data class LocationEntryPassResponse(
    val city: String? = "",
    val campus: String? = "",
    val floor: String? = "",
    val transport: TransportResponse? = null,
): Serializable {
    companion object{
        /**
         * City, campus and floor are copied unchanged, so null or empty strings reach the entity
         * as they are; transport becomes null when it is absent.
         */
        fun toLocationEntryPass(response: LocationEntryPassResponse): LocationEntryPass{
            return LocationEntryPass(
                city = response.city,
                campus = response.campus,
                floor = response.floor,
                transport = response.transport?.let { TransportResponse.toTransport(it) }
            )
        }
    }
}
