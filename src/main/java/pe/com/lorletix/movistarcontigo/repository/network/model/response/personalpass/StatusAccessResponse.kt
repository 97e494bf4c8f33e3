/*
 * Carries an id and a name from a network reply and copies both, nulls included, into a
 * StatusAccess entity through the companion's converter.
 */
package pe.com.lorletix.movistarcontigo.repository.network.model.response.personalpass

import java.io.Serializable

import pe.com.lorletix.movistarcontigo.entity.personalpass.StatusAccess

data class StatusAccessResponse(
    val id: Int? = 0,
    val name: String? = ""
): Serializable {

    companion object {
        fun toStatusAccess(response: StatusAccessResponse) : StatusAccess
        {
            return StatusAccess(response.id, response.name)
        }
    }

}
