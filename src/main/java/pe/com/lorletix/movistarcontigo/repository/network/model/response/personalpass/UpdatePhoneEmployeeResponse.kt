/*
 * Wraps an optional employee detail and a phoneActive string from a network reply, then builds an
 * UpdatePhoneEmployee entity by converting the detail and copying the string.
 */
package pe.com.lorletix.movistarcontigo.repository.network.model.response.personalpass

import java.io.Serializable

import pe.com.lorletix.movistarcontigo.entity.personalpass.UpdatePhoneEmployee
import pe.com.lorletix.movistarcontigo.repository.network.model.response.EmployeeResponse

data class UpdatePhoneEmployeeResponse(
    val details: EmployeeResponse? = null,
    val phoneActive: String? = ""
): Serializable {

    companion object {
        fun toUpdatePhoneEmployee(response: UpdatePhoneEmployeeResponse) : UpdatePhoneEmployee
        {
            // A null details stays null instead of reaching EmployeeResponse.toEmployee, and
            // phoneActive passes through unchanged, so a null there also reaches the entity.
            return UpdatePhoneEmployee(
                details = response.details?.let { EmployeeResponse.toEmployee(it) },
                phoneActive = response.phoneActive)
        }
    }

}
