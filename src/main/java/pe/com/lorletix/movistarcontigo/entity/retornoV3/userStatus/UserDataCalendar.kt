/*
 * Serializable user profile with optional health and course flags; email is the only non-null
 * field, and the companion provides an extension that copies an instance field by field.
 */
package pe.com.lorletix.movistarcontigo.entity.retornoV3.userStatus

import java.io.Serializable

class UserDataCalendar (

    val email: String,
    val idssff: String?,
    val name: String?,
    val country: String?,
    val workstream: String?,

    val enable: Boolean?,
    val healthStatus: Boolean?,
    val course: Boolean?,
    val vaccine: Boolean?,

    val nonRisk: Boolean?,
    val customRest: Boolean?,

):Serializable{
    companion object {
        /**
         * Passes each property to the constructor in declared order, which gives a new instance
         * that shares the same references; callers need the companion extension in scope to use
         * it.
         */
        fun UserDataCalendar.toMapUserDataCalendar(): UserDataCalendar{
            return  UserDataCalendar(this.email,
                this.idssff,
                this.name,
                this.country,
                this.workstream,
                this.enable,
                this.healthStatus,
                this.course,
                this.vaccine,
                this.nonRisk,
                this.customRest,)
        }
    }
}
