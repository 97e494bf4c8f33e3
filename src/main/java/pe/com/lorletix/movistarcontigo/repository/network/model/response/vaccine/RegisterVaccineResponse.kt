/*
 * Holds a vaccine registration reply, an Int code and a message, both nullable with defaults, and
 * copies both into a RegisterVaccine entity.
 */
package pe.com.lorletix.movistarcontigo.repository.network.model.response.vaccine

import java.io.Serializable

import pe.com.lorletix.movistarcontigo.entity.vaccine.RegisterVaccine

data class RegisterVaccineResponse(
    var rpt: Int? = 0,
    var message: String? = "",
): Serializable {
    companion object {
        fun toRegisterVaccine(response: RegisterVaccineResponse): RegisterVaccine{
            return RegisterVaccine(response.rpt, response.message)
        }
    }
}
