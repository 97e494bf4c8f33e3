/*
 * Pairs a token string, its id and href, with an optional RelatedParty.
 */
package pe.com.lorletix.movistarcontigo.entity.login

data class ValidateToken (
    val id: String? = "",
    val href: String? = "",
    val token: String? = "",
    val relatedParty: RelatedParty? = null
)
