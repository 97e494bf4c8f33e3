/*
 * Serializable module entry with id, description, image and section, all nullable with defaults.
 */
package pe.com.lorletix.movistarcontigo.entity.health

import java.io.Serializable

data class Modules(
    var id: Int? = 0,
    var description: String? = "",
    var image: String? = "",
    var section: String? = ""
) : Serializable
