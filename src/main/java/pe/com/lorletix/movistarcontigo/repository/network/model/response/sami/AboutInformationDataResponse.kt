/*
 * Holds the about-information payload together with its access and topic values, and converts it
 * into an AboutInformationData entity.
 */
package pe.com.lorletix.movistarcontigo.repository.network.model.response.sami

import java.io.Serializable

import pe.com.lorletix.movistarcontigo.entity.personalpass.AboutInformationData
import pe.com.lorletix.movistarcontigo.repository.network.model.response.AboutInformationResponse

data class AboutInformationDataResponse(
        val aboutInformation: MutableList<AboutInformationResponse>? = mutableListOf(),
        val accessMain: Int? = 0,
        val topicAndroid: String? = "") : Serializable {
    companion object {

        /**
         * A null aboutInformation stays null; otherwise the list is converted through
         * AboutInformationResponse.toList. accessMain and topicAndroid pass through as they are.
         */
        fun toAboutInformationData(response: AboutInformationDataResponse): AboutInformationData {
            response.let {
                return AboutInformationData(
                        it.aboutInformation?.let { it1 -> AboutInformationResponse.toList(it1) },
                        it.accessMain,
                        it.topicAndroid)
            }
        }

    }
}
