/*
 * Pairs a GetCaseRegister detail with an ErrorObject, each built fresh when omitted.
 */
package pe.com.lorletix.movistarcontigo.entity

import java.io.Serializable

data class AllToFieldGetCase (
    val detail: GetCaseRegister? = GetCaseRegister(),
    val exception: ErrorObject? = ErrorObject()
): Serializable
