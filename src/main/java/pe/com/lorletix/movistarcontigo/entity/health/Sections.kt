/*
 * Serializable titled section that holds a list of Content nodes.
 */
package pe.com.lorletix.movistarcontigo.entity.health

import java.io.Serializable

data class Sections(
    var title: String? = "",
    var content: MutableList<Content>? = mutableListOf()

) : Serializable
