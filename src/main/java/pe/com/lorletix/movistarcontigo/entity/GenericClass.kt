/*
 * Holds a flat record in which every field is nullable and defaults to zero, empty text, null or a
 * new empty list, so callers can build an instance with only the fields they have.
 */
package pe.com.lorletix.movistarcontigo.entity

import java.io.Serializable
import pe.com.lorletix.movistarcontigo.entity.personalpass.Legals
import pe.com.lorletix.movistarcontigo.entity.personalpass.LoginType

/**
 * Java serialization of an instance succeeds only if any LoginType and Legals objects it holds are
 * themselves serializable. The generated copy() is shallow, so a copy shares the same legals list
 * as the original.
 */
data class GenericClass(
    val id: Int? = 0,
    val img_of: Int? = 0,
    val name: String? = "",
    val description: String? = "",
    val code: String? = "",
    val url: String? = "",
    val event: String? = "",
    val descriptionTitle: String? = "",
    val province: String? = "",
    val district: String? = "",
    val locationGroup: String? = "",
    val loginType: LoginType? = null,
    val tokenDevice: String? = "",
    val accessMain: Int? = 0,
    val legals : MutableList<Legals>? = mutableListOf<Legals>(),
    val alwaysSave: String? = ""
) : Serializable
