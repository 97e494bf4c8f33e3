package pe.com.lorletix.movistarcontigo.entity.retornoV3.userStatus

import java.io.Serializable

/**
 * Serializable holder of user data and restrictions; defaults are null and a new empty mutable
 * list.
 */
data class UserStatus (

    val userdata: UserDataCalendar? = null,
    val restriction: MutableList<RestrictionCalendar>? = mutableListOf(),


):Serializable{
}
