/*
 * Maps about-information responses into AboutInformation entities, converting the nested field and
 * step responses through their own companion converters. toList applies the single-item conversion
 * to each element in input order.
 */
package pe.com.lorletix.movistarcontigo.repository.network.model.response

import java.io.Serializable
import java.util.ArrayList

import pe.com.lorletix.movistarcontigo.entity.AboutInformation

data class AboutInformationResponse(
    val field: FieldResponse? = null,
    val arraySteps: List<ArrayStepsResponse>? = ArrayList()
) : Serializable {
    companion object {
        /**
         * A null field or step list stays null. A present step list is converted, then copied into
         * a new mutable list.
         */
        fun toAboutInformation(response: AboutInformationResponse): AboutInformation {
            return AboutInformation(
                field = response.field?.let { FieldResponse.toField(it) },
                arraySteps = response.arraySteps?.let { ArrayStepsResponse.toList(it) }?.toMutableList()
            )
        }

        fun toList(
            response: List<AboutInformationResponse>
        ): List<AboutInformation> {
            val list = mutableListOf<AboutInformation>()
            response.forEach {
                list.add(toAboutInformation(it))
            }
            return list
        }
    }
}
