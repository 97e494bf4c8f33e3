/*
 * Recursive serializable node: each Content may nest a list of child Content entries, forming a
 * tree.
 */
package pe.com.lorletix.movistarcontigo.entity.health

import java.io.Serializable

data class Content(
    var title: String? = "",
    var type: String? = "",
    var value: String? = "",
    var content: MutableList<Content>? = mutableListOf()
) : Serializable
