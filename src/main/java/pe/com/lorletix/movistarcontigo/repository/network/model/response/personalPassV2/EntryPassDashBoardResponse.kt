/*
 * Maps the entry-pass dashboard network response into the EntryPassDashBoard entity. The nested
 * pass and the additional-data list are handed to their own response mappers before the entity is
 * built.
 */
package pe.com.lorletix.movistarcontigo.repository.network.model.response.personalPassV2

import java.io.Serializable

import pe.com.lorletix.movistarcontigo.entity.personalPassV2.getEntryPass.EntryPassDashBoard

/**
 * Every field is nullable, and the defaults fill only arguments left out of the constructor, so an
 * explicit null stays null.
 */
data class EntryPassDashBoardResponse(
    val idUser: String? = "",
    val pass: Boolean? = false,
    val token: String? = "",
    val status: String? = "",
    val startDate: String? = "",
    val endDate: String? = "",
    val entryPass: EntryPassResponse? = null,
    val description: String? = "",
    val additionalData: List<AdditionalDataResponse>? = mutableListOf()
): Serializable {
    companion object{
        /**
         * Scalar fields are copied as they are, nulls included; entryPass and additionalData are
         * converted only when present, and otherwise the entity gets null.
         */
        fun toEntryPassDashBoard(response: EntryPassDashBoardResponse): EntryPassDashBoard{
            return EntryPassDashBoard(
                idUser = response.idUser,
                pass = response.pass,
                token = response.token,
                status = response.status,
                startDate = response.startDate,
                endDate = response.endDate,
                entryPass = response.entryPass?.let { EntryPassResponse.toEntryPass(it) },
                description = response.description,
                additionalData = response.additionalData?.let { AdditionalDataResponse.toList(it) }
            )
        }
    }
}
