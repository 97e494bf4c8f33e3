/*
 * Carries a transport's id, name, details, code and type from the network, and passes them field
 * by field, nulls included, into the Transport entity.
 */
package pe.com.lorletix.movistarcontigo.repository.network.model.response.personalpass.form2

import java.io.Serializable
import pe.com.lorletix.movistarcontigo.entity.personalpass.form2.Transport

data class TransportResponse(
    val id :Int?= 0,
    val name: String?= "",
    val details:String?= "",
    val code:String?= "",
    val type:String?= ""
) : Serializable{
    companion object {
        fun toTransport(response: TransportResponse): Transport {
            return Transport(
                response.id,
                response.name,
                response.details,
                response.code,
                response.type
            )
        }
    }
}
