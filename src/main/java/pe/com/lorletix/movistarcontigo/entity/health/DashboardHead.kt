/*
 * Serializable header record whose fields match those of Modules, though it is a separate type.
 */
package pe.com.lorletix.movistarcontigo.entity.health

import java.io.Serializable

data class DashboardHead(
    var id: Int? = 0,
    var description: String? = "",
    var image: String? = "",
    var section: String? = ""
) : Serializable
