/*
 * Pairs an optional detail with an ubication string and converts them into a DefaultInformation
 * entity, handing the detail to DetailResponse's converter.
 */
package pe.com.lorletix.movistarcontigo.repository.network.model.response.personalpass.form2

import java.io.Serializable

import pe.com.lorletix.movistarcontigo.entity.personalpass.form2.DefaultInformation

data class DefaultInformationResponse(
    val detail: DetailResponse? = null,
    val ubication: String? = ""
): Serializable {

    companion object {
        fun toDefaultInformation(response: DefaultInformationResponse) : DefaultInformation
        {
            // A null detail skips conversion and stays null, and ubication is passed unchanged.
            return DefaultInformation(response.detail?.let { DetailResponse.toDetail(it) }, response.ubication)
        }
    }

}
