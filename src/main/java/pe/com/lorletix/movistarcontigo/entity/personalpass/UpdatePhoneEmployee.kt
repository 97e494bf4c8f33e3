/*
 * Pairs an optional Employee, null by default, with a phoneActive string that defaults to empty.
 */
package pe.com.lorletix.movistarcontigo.entity.personalpass

import java.io.Serializable

import pe.com.lorletix.movistarcontigo.entity.Employee

data class UpdatePhoneEmployee(

    val details: Employee? = null,

    val phoneActive: String? = ""

) : Serializable
