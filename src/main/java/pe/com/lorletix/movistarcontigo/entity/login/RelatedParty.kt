/*
 * Describes a party with text fields for identity and contact, plus an optional list of LegalId
 * entries.
 */
package pe.com.lorletix.movistarcontigo.entity.login

data class RelatedParty (
    val id: String? = "",
    val href: String? = "",
    val name: String? = "",
    val email: String? = "",
    val description: String? = "",
    val legalId: List<LegalId>? = null
)
