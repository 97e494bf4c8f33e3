package pe.com.lorletix.movistarcontigo.entity.personalPassV2.getEntryPass

import java.io.Serializable
import pe.com.lorletix.movistarcontigo.entity.Employee

/**
 * Entry pass
 */
data class EntryPass (
    val contactCoronavirus : Boolean? = false,
    val employee: Employee? = null,
    val location: LocationEntryPass? = null
): Serializable
