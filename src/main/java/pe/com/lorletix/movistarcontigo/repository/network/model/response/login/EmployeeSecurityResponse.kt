/*
 * Holds the employee profile returned by the login service and maps it onto the EmployeeSecurity
 * entity. Each nullable field defaults to an empty string, false or zero. The exception is
 * management, which is non-null with no default, so Kotlin callers must always supply it.
 */
package pe.com.lorletix.movistarcontigo.repository.network.model.response.login

import java.io.Serializable

import pe.com.lorletix.movistarcontigo.entity.login.EmployeeSecurity

data class EmployeeSecurityResponse(
        val documentNumber: String? = "",
        val fullName: String? = "",
        val firstName: String? = "",
        val shortName: String? = "",
        val initials: String? = "",
        val email: String? = "",
        val sex: String? = "",
        val clase: String? = "",
        val category: String? = "",
        val profile: String? = "",
        val cip: String? = "",
        val vicePresidency: String? = "",
        val direction: String? = "",
        val management: String,
        val legalEnity: String? = "",
        val phone: String? = "",
        val isFlexPlace: Boolean? = false,
        val documentInfo: String? = "",
        val idUser: Int? = 0
) : Serializable {
    companion object {
        /**
         * The first four values are passed by position, so they depend on the entity's constructor
         * order. Because all four are String?, reordering that constructor would swap them without
         * a compile error. All other values are passed by name and copied as they are, nulls
         * included.
         */
        fun toEmployeeSecurity(response: EmployeeSecurityResponse): EmployeeSecurity {
            // initials is left to the entity's default
            return EmployeeSecurity(
                    response.documentNumber,
                    response.fullName,
                    response.firstName,
                    response.shortName,
                    email = response.email,
                    sex = response.sex,
                    clase = response.clase,
                    category = response.category,
                    profile = response.profile,
                    cip = response.cip,
                    vicePresidency = response.vicePresidency,
                    direction = response.direction,
                    management = response.management,
                    legalEnity = response.legalEnity,
                    phone = response.phone,
                    isFlexPlace = response.isFlexPlace,
                    documentInfo = response.documentInfo,
                    idUser = response.idUser
            )
        }
    }
}
