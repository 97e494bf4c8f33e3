/*
 * Wraps one phone's details with a message and maps them to PhoneCaseById, handing the nested
 * equipo to PhoneCaseResponseById's mapper.
 */
package pe.com.lorletix.movistarcontigo.repository.network.model.response.phones

import java.io.Serializable

import pe.com.lorletix.movistarcontigo.entity.discountPhones.PhoneCaseById
import pe.com.lorletix.movistarcontigo.repository.network.model.response.MessageResponse

data class PhoneResponseById(
    var message: MessageResponse,
    val equipo : PhoneCaseResponseById? = PhoneCaseResponseById()
): Serializable {
    /**
     * A null equipo stays null in the entity instead of becoming a default Lista.
     */
    companion object {
        // The message keeps the entity's default value
        fun toPhoneGetCase(response: PhoneResponseById)=
            PhoneCaseById(
                equipo = response.equipo?.let { PhoneCaseResponseById.toGetCasePhoneByID(it) }
            )
    }
}
