/*
 * Converts a serializable network response for a titled list of steps into the ArraySteps entity,
 * either one at a time or as a whole list, and hands the nested content to
 * ArrayContentResponse.toList for conversion.
 */
package pe.com.lorletix.movistarcontigo.repository.network.model.response

import java.io.Serializable

import pe.com.lorletix.movistarcontigo.entity.personalpass.ArraySteps
import pe.com.lorletix.movistarcontigo.repository.network.model.response.sami.ArrayContentResponse

data class ArrayStepsResponse(
        var title: String? = "",
        var arrayContent: List<ArrayContentResponse>? = arrayListOf(),
        var showBullet: Boolean? = false
) : Serializable {
    companion object {
        fun toArraySteps(response: ArrayStepsResponse): ArraySteps {
            return ArraySteps(
                    response.title,
                    response.arrayContent?.let { ArrayContentResponse.toList(it.toMutableList()) },
                    response.showBullet
            )
        }

        /**
         * Keeps the input order, and empty input gives an empty list.
         */
        fun toList(response: List<ArrayStepsResponse>): List<ArraySteps> {
            val list = arrayListOf<ArraySteps>()
            response.forEach {
                list.add(toArraySteps(it))
            }
            return list
        }
    }
}
