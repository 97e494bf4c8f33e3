/*
 * Serializable section model that carries both a list of ZonesOffice and a single zone field.
 */
package pe.com.lorletix.movistarcontigo.entity.reservePlace

import java.io.Serializable

/**
 * The zone field defaults to a new ZonesOffice rather than null. On a default instance it
 * therefore holds an object with a zero id and empty strings.
 */
data class SectionsOficce(var id: Int? = 0,
                          var name: String? = "",
                          var description: String? = "",
                          var capacity: Int? = 0,
                          var select: Boolean? = false,
                          var zones: MutableList<ZonesOffice>? = ArrayList(),
                          var zone: ZonesOffice? = ZonesOffice())
    : Serializable
