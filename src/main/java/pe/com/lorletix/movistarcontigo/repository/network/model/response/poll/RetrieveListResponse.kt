/*
 * Converts a list of survey entries into a RetrieveList entity, leaving the per-entry mapping to
 * RetriveResponse.toList.
 */
package pe.com.lorletix.movistarcontigo.repository.network.model.response.poll

import java.io.Serializable

import pe.com.lorletix.movistarcontigo.entity.poll.RetrieveList

data class RetrieveListResponse (
        val surveyList: List<RetriveResponse>? = ArrayList()
): Serializable {
    companion object{
        /**
         * A null surveyList stays null rather than becoming an empty list.
         */
        fun toRetrieveList(response: RetrieveListResponse): RetrieveList{
            return RetrieveList(
                    surveyList = response.surveyList?.let { RetriveResponse.toList(it) }
            )
        }
    }
}
