/*
 * Holds a popup flag and terms text from a network reply and copies both, nulls included, into a
 * Security entity through the companion's converter.
 */
package pe.com.lorletix.movistarcontigo.repository.network.model.response.personalpass

import java.io.Serializable

import pe.com.lorletix.movistarcontigo.entity.personalpass.Security

data class SecurityRespone(
    val isPopup: Boolean? = false,
    val terms: String? = ""
): Serializable {

    companion object {
        fun toSecurity(response: SecurityRespone) : Security
        {
            return Security(response.isPopup, response.terms)
        }
    }

}
