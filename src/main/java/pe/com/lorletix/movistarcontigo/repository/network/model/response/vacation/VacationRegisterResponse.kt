/*
 * Carries the server's reply to a vacation registration and turns it into a VacationRegister
 * entity by copying its five fields unchanged, nulls included.
 */
package pe.com.lorletix.movistarcontigo.repository.network.model.response.vacation

import java.io.Serializable

import pe.com.lorletix.movistarcontigo.entity.vacation.VacationRegister

data class VacationRegisterResponse(
    val errors: String? = "",
    val state: String? = "",
    val id: Int? = 0,
    val message: String? = "",
    val type: Int? = 0
) : Serializable {
    companion object {
        /**
         * This is a one-to-one copy, so no field is checked or given a default here.
         */
        fun toVacationRegister(response: VacationRegisterResponse): VacationRegister {
            return VacationRegister(
                errors = response.errors,
                state = response.state,
                id = response.id,
                message = response.message,
                type = response.type
            )
        }
    }
}
