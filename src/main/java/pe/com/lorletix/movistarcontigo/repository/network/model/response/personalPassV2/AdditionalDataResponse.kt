/*
 * Converts entry pass additional data into AdditionalData entities: toAdditionalData maps one item
 * and passes its nested data list to DataEntryPassResponse.toList, while toList maps a whole list.
 */
package pe.com.lorletix.movistarcontigo.repository.network.model.response.personalPassV2

import java.io.Serializable

import pe.com.lorletix.movistarcontigo.entity.personalPassV2.getEntryPass.AdditionalData

data class AdditionalDataResponse(

    val code: String? = "",

    val value: String? = "",

    val data: List<DataEntryPassResponse>? = null

) : Serializable{
    companion object {
        fun toAdditionalData(response: AdditionalDataResponse): AdditionalData = AdditionalData(
            code = response.code,
            value = response.value,
            data = response.data?.let { DataEntryPassResponse.toList(it) }
        )

        /**
         * Keeps input order and length, so an empty list gives an empty list and three items give
         * three entities.
         */
        fun toList(responses: List<AdditionalDataResponse>): List<AdditionalData> {
            val result = mutableListOf<AdditionalData>()

            for (item in responses) {
                result.add(toAdditionalData(item))
            }

            return result
        }
    }
}
