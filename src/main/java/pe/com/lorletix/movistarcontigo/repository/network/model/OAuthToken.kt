/*
 * A serializable token that accepts both camelCase and snake_case access token fields, each
 * nullable.
 */
package pe.com.lorletix.movistarcontigo.repository.network.model

import java.io.Serializable

data class OAuthToken(
    val accessToken: String? = "",
    val access_token: String? = "",
): Serializable
