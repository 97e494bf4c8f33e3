/*
 * Top-level survey response holding the survey, user and role ids, endpoint and time zone along
 * with its sections; toPoll builds the Survey entity from it.
 */
package pe.com.lorletix.movistarcontigo.repository.network.model.response.poll

import java.io.Serializable

import pe.com.lorletix.movistarcontigo.entity.poll.Survey

data class SurveyResponse(
        val idSurvey : Int? = 0,
        val idUser : Int? = 0,
        val idSurveyRole : Int? = 0,
        val endpointCall : String? = "",
        val timeZone : String? = "",
        val sections : List<SectionsResponse>? = arrayListOf()
) : Serializable {

    companion object {
        fun toPoll(response: SurveyResponse): Survey {
            return Survey(
                    response.idSurvey,
                    response.idUser,
                    response.idSurveyRole,
                    response.endpointCall,
                    response.timeZone,
                    response.sections?.let { SectionsResponse.toList(it) }
            )
        }

    }

}
