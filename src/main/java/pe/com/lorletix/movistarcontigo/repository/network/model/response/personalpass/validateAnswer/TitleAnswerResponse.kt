/*
 * Maps a TitleAnswerResponse field by field into a TitleAnswer entity.
 */
package pe.com.lorletix.movistarcontigo.repository.network.model.response.personalpass.validateAnswer

import java.io.Serializable

import pe.com.lorletix.movistarcontigo.entity.personalpass.validateAnswer.TitleAnswer

/**
 * When a constructor argument is omitted, numeric fields default to 0 and strings to empty;
 * explicit nulls are kept and pass through the mapper as null.
 */
data class TitleAnswerResponse(
    val id: Int? = 0,
    val name: String? = "",
    val icons: String? = "",
    val order: Int? = 0,
) : Serializable {
    companion object {
        fun toTitleAnswer(response: TitleAnswerResponse): TitleAnswer {
            return TitleAnswer(
                id = response.id,
                name = response.name,
                icons = response.icons,
                order = response.order
            )
        }
    }
}
