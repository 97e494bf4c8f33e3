/*
 * Result of registering a case: exception, unlike the other fields, is non-null and defaults to an
 * empty ErrorObject.
 */
package pe.com.lorletix.movistarcontigo.entity

import java.io.Serializable

data class RegisterOnlyCase(
    val caseCode: Int? = 0,
    val success: Boolean? = false,
    val message: Message? = null,
    val exception: ErrorObject = ErrorObject(),
) : Serializable
