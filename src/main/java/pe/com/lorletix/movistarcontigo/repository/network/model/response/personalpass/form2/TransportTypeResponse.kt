/*
 * Converts a transport together with its list of transport types into the TransportType entity. It
 * reuses TransportResponse.toTransport for the first part and TypeTransportResponse.toList for the
 * second. toList maps each element in input order.
 */
package pe.com.lorletix.movistarcontigo.repository.network.model.response.personalpass.form2

import java.io.Serializable
import pe.com.lorletix.movistarcontigo.entity.personalpass.form2.TransportType

data class TransportTypeResponse(
    val transport: TransportResponse,
    val transportType: List<TypeTransportResponse>? = mutableListOf()
) : Serializable {
    companion object {
        fun toTransportType(response: TransportTypeResponse): TransportType {
            // Unlike SedeResponse, a null transportType list is passed on as null rather than as
            // an empty list.
            return TransportType(
                TransportResponse.toTransport(response.transport),
                if (response.transportType != null) TypeTransportResponse.toList(response.transportType) else null
            )
        }

        fun toList(responses : List<TransportTypeResponse>):List<TransportType>{
            val listTransportType = mutableListOf<TransportType>();
            for(transportType in responses){
                listTransportType.add(toTransportType(transportType))
            }
            return listTransportType
        }
    }

}
