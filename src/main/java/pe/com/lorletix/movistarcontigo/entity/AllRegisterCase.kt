/*
 * Pairs a list of Experience entries with an ErrorObject, each given an empty default.
 */
package pe.com.lorletix.movistarcontigo.entity

import java.io.Serializable

data class AllRegisterCase(
    val experienceList: List<Experience>? = mutableListOf(),
    val exception: ErrorObject? = ErrorObject()
): Serializable
