/*
 * Serializable per-user pass summary holding status, token, start and end date strings, and
 * EntryPass details.
 */
package pe.com.lorletix.movistarcontigo.entity.personalPassV2.getEntryPass

import java.io.Serializable

/**
 * additionalData defaults to an empty list, while entryPass defaults to null.
 */
data class EntryPassDashBoard (
    val idUser: String? = "",
    val pass: Boolean? = false,
    val token: String? = "",
    val status: String? = "",
    val startDate: String? = "",
    val endDate: String? = "",
    val entryPass: EntryPass? = null,
    val description: String? = "",
    val additionalData: List<AdditionalData>? = ArrayList()
): Serializable
