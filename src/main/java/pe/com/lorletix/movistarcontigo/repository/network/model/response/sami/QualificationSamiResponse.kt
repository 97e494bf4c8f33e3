/*
 * Converts the network form of a sami qualification into the QualificationSami entity, copying id,
 * icon and active and passing options to OptionsResponse.toList.
 */
package pe.com.lorletix.movistarcontigo.repository.network.model.response.sami

import java.io.Serializable

import pe.com.lorletix.movistarcontigo.entity.chatsami.QualificationSami

data class QualificationSamiResponse(
    val id: Int? = 0,
    val icon: String? = "",
    val active: Boolean? = false,
    val options: List<OptionsResponse>? = arrayListOf()
):Serializable {
    companion object {
        fun toQualificationSami(response: QualificationSamiResponse): QualificationSami{
            // A null options list stays null; only a non-null list is copied to a mutable list and
            // converted.
            return QualificationSami(id = response.id, icon = response.icon, active = response.active, options = response.options?.let{
                OptionsResponse.toList(it.toMutableList())
            })
        }
    }
}
