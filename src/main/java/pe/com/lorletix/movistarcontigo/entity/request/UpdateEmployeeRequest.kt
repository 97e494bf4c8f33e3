/*
 * Serializable request carrying one read-only phone string, defaulting to empty.
 */
package pe.com.lorletix.movistarcontigo.entity.request

import java.io.Serializable

data class UpdateEmployeeRequest (
        val phoneActive: String? = ""
) : Serializable
