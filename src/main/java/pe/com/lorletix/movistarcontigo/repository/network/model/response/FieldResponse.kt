/*
 * Holds a field item decoded by Gson and copies it into FieldEntity.
 */
package pe.com.lorletix.movistarcontigo.repository.network.model.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import pe.com.lorletix.movistarcontigo.entity.personalpass.FieldEntity

@Keep
data class FieldResponse(
        @SerializedName("title") val title: String? = "",
        @SerializedName("factor") val factor: Int? = 0,
        @SerializedName("value") val value: String? = "",
        @SerializedName("typeContent") val typeContent: String? = ""
) {
    companion object {
        /**
         * Properties are copied one-to-one with no defaults, unlike the experience converter, so a
         * null here stays null in the entity.
         */
        fun toField(response: FieldResponse) = FieldEntity(
                title = response.title,
                factor = response.factor,
                value = response.value,
                typeContent = response.typeContent
        )
    }
}
