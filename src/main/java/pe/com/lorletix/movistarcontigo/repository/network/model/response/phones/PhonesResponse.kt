/*
 * Carries a message and a list of phone responses, and converts that list to a ListPhonesCases
 * entity through PhonesCaseResponse.toList.
 */
package pe.com.lorletix.movistarcontigo.repository.network.model.response.phones

import java.io.Serializable

import pe.com.lorletix.movistarcontigo.entity.discountPhones.ListPhonesCases
import pe.com.lorletix.movistarcontigo.repository.network.model.response.MessageResponse

class PhonesResponse(
    var message : MessageResponse,
    var lista : List<PhonesCaseResponse> ? = ArrayList()
) : Serializable {
    /**
     * A null lista becomes a null entity list, while an empty one maps to an empty list.
     */
    companion object {
        // The message keeps the entity's default value
        fun toListPhones(response: PhonesResponse) =
            ListPhonesCases(
                lista = response.lista?.let { PhonesCaseResponse.toList(it) }
            )
    }

    fun toException() = Unit
}
