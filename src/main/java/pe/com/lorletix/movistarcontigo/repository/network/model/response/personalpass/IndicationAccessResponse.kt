/*
 * Maps network access indications into IndicationAccess entities, singly or by list, converting
 * each item's actions through ActionsAccessResponse.toList.
 */
package pe.com.lorletix.movistarcontigo.repository.network.model.response.personalpass

import java.io.Serializable

import pe.com.lorletix.movistarcontigo.entity.personalpass.IndicationAccess

data class IndicationAccessResponse(val title: String? = "",
                                    val active: String? = "",
                                    val actions: MutableList<ActionsAccessResponse>? = null)
    : Serializable {

    companion object {
        fun toIndicationAccess(response: IndicationAccessResponse):IndicationAccess {
            return IndicationAccess(response.title,
                    response.active,
                    response.actions?.let { ActionsAccessResponse.toList(it) })
        }
        /**
         * Returns a new list in input order, one entity per element; empty input gives an empty
         * list.
         */
        fun toList(responses:MutableList<IndicationAccessResponse>): MutableList<IndicationAccess>{
            val result = mutableListOf<IndicationAccess>()
            responses.forEach {
                result.add(toIndicationAccess(it))
            }
            return result
        }
    }
}
