/*
 * Recursive code/value node whose data list holds child nodes, or null.
 */
package pe.com.lorletix.movistarcontigo.entity.personalPassV2.getEntryPass

import java.io.Serializable

data class DataEntryPass (
    val code: String? = "",
    val value: String? = "",
    val data: List<DataEntryPass>? = null
): Serializable
