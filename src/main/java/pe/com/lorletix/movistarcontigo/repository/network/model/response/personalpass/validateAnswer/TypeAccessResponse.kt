/*
 * Maps a TypeAccessResponse into a TypeAccess entity by copying id, name and active as they are;
 * StatusValidateAnswerResponse relies on this mapper for its typeAccess.
 */
package pe.com.lorletix.movistarcontigo.repository.network.model.response.personalpass.validateAnswer

import java.io.Serializable

import pe.com.lorletix.movistarcontigo.entity.personalpass.validateAnswer.TypeAccess

data class TypeAccessResponse(
    val id: Int? = 0,
    val name: String? = "",
    val active: Boolean? = false,
): Serializable {
    companion object {
        /**
         * No defaulting happens here, so a null field stays null in the entity.
         */
        fun toTypeAccess(response: TypeAccessResponse): TypeAccess {
            return TypeAccess(
                id = response.id,
                name = response.name,
                active  = response.active
            )
        }
    }
}
