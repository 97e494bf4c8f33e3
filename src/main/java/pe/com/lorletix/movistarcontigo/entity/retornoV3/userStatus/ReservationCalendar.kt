/*
 * Serializable data class for one reservation entry: recurrenceid is the only field without a
 * default, and rdate is the only mutable field.
 */
package pe.com.lorletix.movistarcontigo.entity.retornoV3.userStatus

import java.io.Serializable

data class ReservationCalendar (

    val id: Int? = 0,
    val period: String? = "",
    val typec: String? = "",
    val activated: Boolean? = false,


    val recurrenceid: Int?,
    var rdate :String = "",

    val flat: String? = "",
    val site: String? = "",
    val tower: String? = "",
    val campus: String? = "",


):Serializable
