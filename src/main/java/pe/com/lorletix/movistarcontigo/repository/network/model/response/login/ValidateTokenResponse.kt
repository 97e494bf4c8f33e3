/*
 * Maps a token validation response into a ValidateToken entity, copying id, href and token as they
 * are and converting the nested related party through RelatedPartyResponse.toRelatedParty.
 */
package pe.com.lorletix.movistarcontigo.repository.network.model.response.login

import java.io.Serializable

import pe.com.lorletix.movistarcontigo.entity.login.ValidateToken

data class ValidateTokenResponse(

    val id: String? = "",

    val href: String? = "",

    val token: String? = "",

    val relatedParty: RelatedPartyResponse? = null

) : Serializable{
    companion object {
        fun toValidateToken(response: ValidateTokenResponse): ValidateToken = ValidateToken(
            id = response.id,
            href = response.href,
            token = response.token,
            relatedParty = response.relatedParty?.let { RelatedPartyResponse.toRelatedParty(it) }
        )
    }
}
