/*
 * Wraps a network title in the Indication entity, either singly or for a whole list via
 * toIndication.
 */
package pe.com.lorletix.movistarcontigo.repository.network.model.response.personalpass

import java.io.Serializable

import pe.com.lorletix.movistarcontigo.entity.personalpass.Indication

data class IndicationResponse(val title: String? = "")
    : Serializable {
    companion object {
        fun toIndication(response: IndicationResponse): Indication {
            return Indication(response.title)
        }
        /**
         * Result is a fresh list in input order; the input itself is left unchanged.
         */
        fun toList(response:MutableList<IndicationResponse>): MutableList<Indication> {
            val result = mutableListOf<Indication>()
            response.forEach {
                result.add(toIndication(it))
            }
            return result
        }
    }
}
