/*
 * Serializable holder of a HealthQX list with success, status, message and error fields; every
 * field has a default, so it can be built with no arguments.
 */
package pe.com.lorletix.movistarcontigo.entity

import java.io.Serializable

data class HealthPlanQX(
        val healthQX: List<HealthQX>? = ArrayList(),
        val success: Boolean? = false,
        val status: Int? = 0,
        val message: Message? = null,
        val exception: ErrorObject = ErrorObject()) : Serializable
