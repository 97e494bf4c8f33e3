/*
 * Holds one local as received from the network and converts it, alone or in a list, into the Local
 * entity; toList maps each element through toLocal, keeping input order.
 */
package pe.com.lorletix.movistarcontigo.repository.network.model.response.personalpass.form2

import java.io.Serializable
import pe.com.lorletix.movistarcontigo.entity.personalpass.form2.Local

data class LocalResponse(
    val id:Int?= 0,
    val code:String?= "",
    val name:String?= "",
    val province:String?= "",
    val district:String?= "",
    val locationGroup:String? = ""
) : Serializable{
    companion object {
        fun toLocal(response: LocalResponse): Local {
            // Only province and district are replaced by an empty string when null; id, code, name
            // and locationGroup are passed on unchanged, nulls included.
            return Local(
                response.id,
                response.code,
                response.name,
                response.province ?: "",
                response.district ?: "",
                response.locationGroup
            )
        }

        fun toList(responses: List<LocalResponse>): List<Local> {
            val locales = mutableListOf<Local>()
            for (local in responses) {
                locales.add(toLocal(local))
            }
            return locales
        }
    }
}
