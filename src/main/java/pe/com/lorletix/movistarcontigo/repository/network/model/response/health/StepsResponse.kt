/*
 * Maps numbered step entries into Steps entities and copies step, description and image unchanged,
 * so null values pass through. ReservationResponse uses toList for its steps.
 */
package pe.com.lorletix.movistarcontigo.repository.network.model.response.health

import java.io.Serializable

import pe.com.lorletix.movistarcontigo.entity.health.Steps

data class StepsResponse(
    val step: Int? = 0,
    val description: String? = "",
    val image: String? = ""

) : Serializable {

    companion object {
        /**
         * The fields are passed by position, so their order must match the Steps constructor.
         */
        fun toSteps(response: StepsResponse): Steps {
            return Steps(
                response.step, response.description, response.image
            )
        }

        /**
         * Output order matches input order, and an empty input gives an empty list.
         */
        fun toList(response: List<StepsResponse>): List<Steps>? {
            val list: MutableList<Steps> = mutableListOf()
            response.map {
                list.add(toSteps(it))
            }
            return list
        }
    }

}
