/*
 * Holds one employee record from a network response and converts it into the app's Employee
 * entity. Every property is nullable and has a default of zero, an empty string or false. Those
 * defaults apply only when a constructor argument is omitted, so an explicit null stays null. The
 * companion's toEmployee is the one conversion path, and it copies each value across unchanged.
 */
package pe.com.lorletix.movistarcontigo.repository.network.model.response.personalpass.form2

import java.io.Serializable

import pe.com.lorletix.movistarcontigo.entity.Employee

/**
 * Implementing Serializable lets an instance go through Java object serialization, as long as
 * every property type is serializable too.
 */
data class EmployeeResponse(
    val id: Int? = 0,
    val nationalId: String? = "",
    val name: String? = "",
    val email: String? = "",
    val idSSFF: String? = "",
    val locationGroup: String? = "",
    val legalEntity: String? = "",
    val idSupervisor: String? = "",
    val departmentCode: String? = "",
    val spaternal: String? = "",
    val smaternal: String? = "",
    val documentNumber: String? = "",
    val fullName: String? = "",
    val firstName: String? = "",
    val shortName: String? = "",
    val initials: String? = "",
    val sex: String? = "",
    val clase: String? = "",
    val category: String? = "",
    val profile: String? = "",
    val cip: String? = "",
    val vicePresidency: String? = "",
    val direction: String? = "",
    val management: String? = "",
    val legalEnity: String? = "",
    val phone: String? = "",
    val isFlexPlace: Boolean? = false,
    val documentInfo: String? = "",
    val idUser: Int? = 0
) : Serializable {

    companion object {
        /**
         * This is a companion function rather than an instance method, so callers pass the
         * response in explicitly, for example as a mapping function over a list of responses.
         */
        fun toEmployee(response: EmployeeResponse) : Employee {
            // Fields are matched by name, and nulls are passed straight through, so Employee must
            // accept nullable values for each one. legalEntity and legalEnity are separate
            // properties, and each is copied on its own.
            return Employee(
                id = response.id,
                nationalId = response.nationalId,
                name = response.name,
                email = response.email,
                idSSFF = response.idSSFF,
                locationGroup = response.locationGroup,
                legalEntity = response.legalEntity,
                idSupervisor = response.idSupervisor,
                departmentCode = response.departmentCode,
                spaternal = response.spaternal,
                smaternal = response.smaternal,
                documentNumber = response.documentNumber,
                fullName = response.fullName,
                firstName = response.firstName,
                shortName = response.shortName,
                initials = response.initials,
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
