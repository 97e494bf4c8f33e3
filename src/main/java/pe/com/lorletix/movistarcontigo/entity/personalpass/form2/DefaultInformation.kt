package pe.com.lorletix.movistarcontigo.entity.personalpass.form2

import java.io.Serializable

/**
 * Like the other form classes, this one implements Serializable.
 */
data class DefaultInformation(
    val detail: Detail? = null,
    val ubication: String? = ""
) : Serializable
