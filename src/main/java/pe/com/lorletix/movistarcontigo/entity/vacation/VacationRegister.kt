/*
 * Serializable result of a vacation registration; every field is nullable and defaults to an empty
 * string or zero.
 */
package pe.com.lorletix.movistarcontigo.entity.vacation

import java.io.Serializable

data class VacationRegister(
    val errors: String? = "",
    val state: String? = "",
    val id: Int? = 0,
    val message: String? = "",
    val type: Int? = 0
) : Serializable {
}
