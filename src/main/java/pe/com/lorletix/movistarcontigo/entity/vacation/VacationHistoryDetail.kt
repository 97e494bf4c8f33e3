/*
 * Serializable wrapper holding a nullable list of history detail entries, which is empty by
 * default.
 */
package pe.com.lorletix.movistarcontigo.entity.vacation

import java.io.Serializable

data class VacationHistoryDetail (
    val sources: MutableList<VacationHistoryDetailSources>? = mutableListOf()
): Serializable
