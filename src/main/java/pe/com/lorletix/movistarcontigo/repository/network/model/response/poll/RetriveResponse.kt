/*
 * Holds one survey record from a network response (id, role, codes, time zone, active flag) and
 * copies it into the Retrive entity. toList runs toRetrive on each element and returns a new list
 * in input order.
 */
package pe.com.lorletix.movistarcontigo.repository.network.model.response.poll

import java.io.Serializable
import java.util.ArrayList

import pe.com.lorletix.movistarcontigo.entity.poll.Retrive

data class RetriveResponse(
        val id : Int? = 0,
        val surveyRole : Int? = 0,
        val codeSurvey : String? = "",
        val codeClass : String? = "",
        val timeZone : String? = "",
        val active : Int? = 0
) : Serializable {

    companion object {

        /**
         * Fields are passed by position, so this argument order must match the Retrive
         * constructor; null fields are passed through unchanged.
         */
        fun toRetrive(response: RetriveResponse): Retrive {
            return Retrive(
                    response.id,
                    response.surveyRole,
                    response.codeSurvey,
                    response.codeClass,
                    response.timeZone,
                    response.active
            )
        }

        fun toList(list: List<RetriveResponse>): List<Retrive> {
            return ArrayList<Retrive>().apply {
                list.forEach { r ->
                    this.add(
                            toRetrive(r)
                    )
                }
            }
        }

    }

}
