/*
 * Serializable office with a capacity, a selection flag, and schedule and section lists.
 */
package pe.com.lorletix.movistarcontigo.entity.reservePlace

import java.io.Serializable
import java.util.ArrayList

/**
 * Each instance gets its own empty ArrayList defaults for both lists.
 */
data class Oficce(
    var id: Int? = 0,
    var name: String? = "",
    var description: String? = "",
    var capacity: Int? = 0,
    var select: Boolean? = false,
    var schedules: List<SchedulesOffice>? = ArrayList(),
    var sections: List<SectionsOficce>? = ArrayList()
) : Serializable
