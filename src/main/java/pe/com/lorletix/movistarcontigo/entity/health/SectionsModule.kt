/*
 * Serializable wrapper holding a nullable list of Sections, empty by default.
 */
package pe.com.lorletix.movistarcontigo.entity.health

import java.io.Serializable

data class SectionsModule(val sections: MutableList<Sections>? = mutableListOf() )
    : Serializable
