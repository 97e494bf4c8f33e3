/*
 * Serializable wrapper around a nullable list of request rows, empty by default.
 */
package pe.com.lorletix.movistarcontigo.entity.vacation

import java.io.Serializable

data class VacationRequest (
    val sources : MutableList<VacationRequestSources>? = mutableListOf()
) : Serializable {
}
