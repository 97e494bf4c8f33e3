/*
 * Carries a related party from a network response and maps it field by field into a RelatedParty
 * entity, handing its legal id list to LegalIdResponse.toList for conversion.
 */
package pe.com.lorletix.movistarcontigo.repository.network.model.response.login

import java.io.Serializable

import pe.com.lorletix.movistarcontigo.entity.login.RelatedParty

data class RelatedPartyResponse(

    val id: String? = "",

    val href: String? = "",

    val name: String? = "",

    val email: String? = "",

    val description: String? = "",

    val legalId: List<LegalIdResponse>? = null

) : Serializable{
    companion object {
        fun toRelatedParty(response: RelatedPartyResponse): RelatedParty = RelatedParty(
            id = response.id,
            href = response.href,
            name = response.name,
            email = response.email,
            description = response.description,
            legalId = response.legalId?.let { LegalIdResponse.toList(it) }
        )
    }
}
