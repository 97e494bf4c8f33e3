/*
 * Holds one legal identity record (country, legal entity, and national ID with its type) and
 * converts single records or lists of them into LegalId entities.
 */
package pe.com.lorletix.movistarcontigo.repository.network.model.response.login

import java.io.Serializable

import pe.com.lorletix.movistarcontigo.entity.login.LegalId

data class LegalIdResponse(
        val country: String? = "",
        val legalEntity: String? = "",
        val nationalIDType: String? = "",
        val nationalID: String? = ""
) : Serializable {
    companion object {
        fun toLegalId(response: LegalIdResponse): LegalId {
            return LegalId(
                    response.country,
                    response.legalEntity,
                    response.nationalIDType,
                    response.nationalID
            )
        }

        fun toList(response: List<LegalIdResponse>): List<LegalId> {
            val eList = mutableListOf<LegalId>()
            // Each element is converted with toLegalId and appended to eList in input order, so an
            // empty input returns an empty list.
            response.map {
                eList.add(toLegalId(it))
            }
            return eList
        }
    }
}
