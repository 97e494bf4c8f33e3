/*
 * Holds a reserve response, a user id and its offices, and maps it to the ReserveOficce entity.
 */
package pe.com.lorletix.movistarcontigo.repository.network.model.response.reservePlace

import java.io.Serializable

import pe.com.lorletix.movistarcontigo.entity.reservePlace.ReserveOficce

data class ReserveOficceResponse(

    var userId: String? = "",

    var offices: List<OfficeResponse>? = listOf()

) : Serializable{

    companion object {
        /**
         * A null offices list stays null; otherwise it is copied to a mutable list for
         * OfficeResponse.toList, and the result is copied again.
         */
        fun toReserveOficce (response: ReserveOficceResponse) : ReserveOficce {
            return ReserveOficce(
                userId = response.userId,
                offices = response.offices?.let { OfficeResponse.toList(it.toMutableList()) }?.toMutableList()
            )
        }
    }
}
