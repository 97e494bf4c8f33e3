/*
 * Wraps a nullable reservation list that defaults to empty, and offers helpers that hand such a
 * list on either as is or copied.
 */
package pe.com.lorletix.movistarcontigo.repository.network.model.response.retornoV3

import java.io.Serializable

import pe.com.lorletix.movistarcontigo.entity.retornoV3.MyReservation

class MyReservationsResponse(val myReservations: MutableList<MyReservation>? = mutableListOf()) : Serializable {
    companion object {

        fun toMyReservations(response: MutableList<MyReservation>): MutableList<MyReservation> = response

        /**
         * Copies the elements into a new list in the same order, so adding to or removing from the
         * result leaves the input untouched.
         */
        fun toList(responses: MutableList<MyReservation>): MutableList<MyReservation> {
            val list = mutableListOf<MyReservation>()
            responses.forEach {
                list.add(it)
            }
            return list
        }

    }
}
