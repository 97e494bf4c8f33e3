/*
 * Models an employee record from a network response and turns it into the Employee entity. Every
 * property is nullable with a default, so a caller can omit any of them. It implements
 * java.io.Serializable, so instances can be written with Java serialization. Conversion is a
 * companion function that copies each field into Employee one for one.
 */
package pe.com.lorletix.movistarcontigo.repository.network.model.response

import java.io.Serializable

import pe.com.lorletix.movistarcontigo.entity.Employee

/**
 * Omitted arguments fall back to empty string, 0 or false, but an explicit null is still kept.
 * legalEntity and legalEnity are separate properties, and each is copied on its own.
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
         * Each value is passed through as is, with no null check or default substitution here. The
         * first 23 arguments are positional, so they rely on Employee's parameter order.
         * Reordering those same-typed String parameters would silently swap values.
         */
        fun toEmployee(response: EmployeeResponse): Employee {
            // management and the trailing fields are passed by name
            return Employee(
                response.id,
                response.nationalId,
                response.name,
                response.email,
                response.idSSFF,
                response.locationGroup,
                response.legalEntity,
                response.idSupervisor,
                response.departmentCode,
                response.spaternal,
                response.smaternal,
                response.documentNumber,
                response.fullName,
                response.firstName,
                response.shortName,
                response.initials,
                response.sex,
                response.clase,
                response.category,
                response.profile,
                response.cip,
                response.vicePresidency,
                response.direction,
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
