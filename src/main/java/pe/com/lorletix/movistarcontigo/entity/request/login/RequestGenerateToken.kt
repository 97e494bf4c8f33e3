/*
 * Carries a user plus flags for email delivery and validation type.
 */
package pe.com.lorletix.movistarcontigo.entity.request.login

data class RequestGenerateToken(
    val sendToEmail: Boolean? = false,
    val typeValidate: String? = "",
    var user: String? = ""
)
