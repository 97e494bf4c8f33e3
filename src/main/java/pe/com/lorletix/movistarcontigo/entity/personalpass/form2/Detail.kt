/*
 * Serializable record holding two Local values, a transport and an employee; nested objects
 * default to null, strings to empty, and id to zero.
 */
package pe.com.lorletix.movistarcontigo.entity.personalpass.form2

import java.io.Serializable

data class Detail(
    val id: Int? = 0,
    val locals: Local? = null,
    val transport: TypeTransport? = null,
    val floorNumber: String? = "",
    val employee: Employee? = null,
    val symptonsAnswer: String? = "",
    val localGroup: Local? = null,
    val otherIdUbication: String? = ""
) : Serializable
