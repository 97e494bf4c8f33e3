/*
 * Maps a nested tree of entry pass data into DataEntryPass entities, with toDataEntryPass and
 * toList calling each other so that every level is converted.
 */
package pe.com.lorletix.movistarcontigo.repository.network.model.response.personalPassV2

import java.io.Serializable

import pe.com.lorletix.movistarcontigo.entity.personalPassV2.getEntryPass.DataEntryPass

data class DataEntryPassResponse(

    val code: String? = "",

    val value: String? = "",

    val data: List<DataEntryPassResponse>? = mutableListOf()

) : Serializable {
    companion object {
        fun toDataEntryPass(response: DataEntryPassResponse): DataEntryPass = DataEntryPass(
            code = response.code,
            value = response.value,
            data = response.data?.let { toList(it) }
        )

        /**
         * The recursion goes as deep as the data is nested, one call per level.
         */
        fun toList(responses: List<DataEntryPassResponse>): List<DataEntryPass> {
            val result = mutableListOf<DataEntryPass>()

            for (item in responses) {
                result.add(toDataEntryPass(item))
            }

            return result
        }
    }
}
