/*
 * Holds one location record: a code, father and son fields, a description, three generic values, a
 * status and a start date.
 */
package pe.com.lorletix.movistarcontigo.entity.personalPassV2

import java.io.Serializable

/**
 * Serializable, so instances can go through Java object serialization; active is the only mutable
 * property and defaults to false.
 */
data class LocationSede(
    val code: String?= "",
    val father: String? ="",
    val son: String? ="",
    val description: String? ="",
    val value1: String? ="",
    val value2: String? ="",
    val value3: String? ="",
    val status: String? ="",
    val startDate: String? = "",
    var active: Boolean? = false
):Serializable
