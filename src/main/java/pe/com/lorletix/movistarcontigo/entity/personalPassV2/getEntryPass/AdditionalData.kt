/*
 * Serializable code/value pair; its optional data list holds nested DataEntryPass entries.
 */
package pe.com.lorletix.movistarcontigo.entity.personalPassV2.getEntryPass

import java.io.Serializable

data class AdditionalData (
    val code: String? = "",
    val value: String? = "",
    val data: List<DataEntryPass>? = null
): Serializable
