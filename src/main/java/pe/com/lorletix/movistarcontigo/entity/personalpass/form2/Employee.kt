/*
 * Holds one employee record: every property is nullable and defaults to 0, an empty string or
 * false, so an instance can be built with no arguments and filled in through named ones.
 */
package pe.com.lorletix.movistarcontigo.entity.personalpass.form2

import java.io.Serializable

/**
 * As a data class, equals, hashCode and copy cover every listed property, and the Int, String and
 * Boolean properties are all serializable types.
 */
data class Employee(
    val id: Int?=0,
    val nationalId: String?="",
    val name: String?="",
    val email: String?="",
    val idSSFF: String?="",
    val locationGroup: String?="",
    val legalEntity: String?="",
    val idSupervisor: String?="",
    val departmentCode: String?="",
    val spaternal: String?="",
    val smaternal: String?="",
    val documentNumber: String?="",
    val fullName: String?="",
    val firstName: String?="",
    val shortName: String?="",
    val initials: String?="",
    val sex: String?="",
    val clase: String?="",
    val category: String?="",
    val profile: String?="",
    val cip: String?="",
    val vicePresidency: String?="",
    val direction: String?="",
    val management: String?="",
    val legalEnity: String?="",
    val phone : String ?="",
    val isFlexPlace: Boolean? = false,
    val documentInfo:String? = "",
    val idUser : Int? = 0
): Serializable
