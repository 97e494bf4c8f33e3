/*
 * Wraps a vaccine request in one nullable field named request, null by default.
 */
package pe.com.lorletix.movistarcontigo.entity.request

import java.io.Serializable

data class RegisterVaccineRequest(
    var request: VaccineRequest? = null
) : Serializable
