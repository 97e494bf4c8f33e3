/*
 * Serializable record of country, legal entity and national ID type and number, with var fields
 * that can change after construction.
 */
package pe.com.lorletix.movistarcontigo.entity.login

import java.io.Serializable

data class LegalId
    (
    var country: String? = "",
    var legalEntity: String? = "",
    var nationalIDType: String? = "",
    var nationalID: String? = ""
): Serializable
