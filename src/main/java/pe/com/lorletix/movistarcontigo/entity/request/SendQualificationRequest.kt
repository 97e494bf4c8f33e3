/*
 * Serializable rating payload of four integer ids, a star count and a free-text comment, all
 * defaulting to zero or empty.
 */
package pe.com.lorletix.movistarcontigo.entity.request

import java.io.Serializable

data class SendQualificationRequest (
    var idSamiQualification: Int? = 0,
    var idEmployee: Int? = 0,
    var idOptionSelected: Int? = 0,
    var idItemSelected: Int? = 0,
    var stars: Int? = 0,
    var commentary: String? = ""
) : Serializable
