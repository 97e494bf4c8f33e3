/*
 * Carries a user's calendar data and restrictions from the network and converts them into a
 * UserStatus entity.
 */
package pe.com.lorletix.movistarcontigo.repository.network.model.response.retornoV3

import java.io.Serializable

import pe.com.lorletix.movistarcontigo.entity.retornoV3.userStatus.RestrictionCalendar
import pe.com.lorletix.movistarcontigo.entity.retornoV3.userStatus.UserDataCalendar
import pe.com.lorletix.movistarcontigo.entity.retornoV3.userStatus.UserStatus

class UserStatusResponse(val userdata: UserDataCalendar? = null,
                         val restriction: MutableList<RestrictionCalendar>? = mutableListOf()) : Serializable {

    companion object {

        /**
         * Both values go through unchanged, null included, and the restriction list is passed as
         * the same reference rather than a copy.
         */
        fun toUserStatus(response: UserStatusResponse): UserStatus {
            response.let {
                return UserStatus(
                        it.userdata,
                        it.restriction
                )
            }
        }

    }
}
