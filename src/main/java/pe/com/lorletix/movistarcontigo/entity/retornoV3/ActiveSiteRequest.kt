/*
 * Immutable, serializable pair of a site id and its activation time string.
 */
package pe.com.lorletix.movistarcontigo.entity.retornoV3

import java.io.Serializable

class ActiveSiteRequest(
        val idsite: Int,
        val activateAt: String
): Serializable
