/*
 * Carries an employee's identity, organisation and contact data as one Serializable value, so it
 * can be stored or passed whole.
 */
package pe.com.lorletix.movistarcontigo.entity.login

import java.io.Serializable

/**
 * Every field except management is nullable with a default, so only management must be supplied
 * when constructing one; isFlexPlace defaults to false and idUser to 0.
 */
data class EmployeeSecurity(
    val documentNumber: String? = "",
    val fullName: String? = "",
    val firstName: String? = "",
    val shortName:String? = "",
    val initials:String? = "",
    val email:String? = "",
    val sex:String? = "",
    val clase: String? = "",
    val category: String? = "",
    val profile: String? = "",
    val cip: String? = "",
    val vicePresidency: String? = "",
    val direction: String? = "",
    val management: String,
    val legalEnity:String? = "",
    val phone:String? = "",
    val isFlexPlace: Boolean? = false,
    val documentInfo: String? = "",
    val idUser: Int? = 0
): Serializable
