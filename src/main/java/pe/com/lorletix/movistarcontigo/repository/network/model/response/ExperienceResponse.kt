/*
 * Maps a Gson-decoded experience item to the Experience entity and turns each null field into 0 or
 * an empty string. The companion helpers convert one item or a whole list. They also wrap an error
 * object from the response into an Experience built with just that exception.
 */
package pe.com.lorletix.movistarcontigo.repository.network.model.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import pe.com.lorletix.movistarcontigo.entity.Experience
import pe.com.lorletix.movistarcontigo.repository.network.model.BaseResponse
import pe.com.lorletix.movistarcontigo.repository.network.model.ErrorObjectResponse

@Keep
data class ExperienceResponse(
    @SerializedName("answer") val answer: String? = "",
    @SerializedName("orden") val orden: Int? = 0,
    @SerializedName("question") val question: String? = "",
    @SerializedName("title") val title: String? = "",
    @SerializedName("type") val type: String? = ""
) : BaseResponse () {
    companion object {
        fun toExperience(response: ExperienceResponse) = Experience(
            orden = response.orden ?: 0,
            question = response.question ?: "",
            title = response.title ?: "",
            type = response.type ?: ""
        )


        /**
         * A null list yields an empty list, not null. Otherwise each item is converted in its
         * original order.
         */
        fun toExperienceList(list: List<ExperienceResponse>?): List<Experience> {
            val result = arrayListOf<Experience>()
            if (list != null) {
                for (doc in list) {
                    result.add(toExperience(doc))
                }
            }
            return result
        }

        // Transformador de excepcion.
        fun toExcepcion(response: ExperienceResponse): Experience? {
            // The inherited exception is converted only when present, so the method returns null
            // when the response carries no error.
            val exception  = response.exception?.let { ErrorObjectResponse.toErrorObject(it) }
            if (exception != null) {
                return Experience(exception = exception)
            }
            return null
        }

        fun toExcepcionError(response: ErrorObjectResponse): Experience {
            return Experience(exception = ErrorObjectResponse.toErrorObject(response))
        }
    }
}
