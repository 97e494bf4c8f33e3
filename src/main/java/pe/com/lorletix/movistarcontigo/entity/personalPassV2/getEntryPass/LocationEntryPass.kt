package pe.com.lorletix.movistarcontigo.entity.personalPassV2.getEntryPass

import java.io.Serializable
import pe.com.lorletix.movistarcontigo.entity.personalpass.form2.Transport

/**
 * Location entry pass
 */
data class LocationEntryPass(
    val city: String? = "",
    val campus: String? = "",
    val floor: String? = "",
    val transport : Transport? = null
): Serializable
