/*
 * Serializable wrapper for a nullable country list that defaults to an empty list.
 */
package pe.com.lorletix.movistarcontigo.entity.personalpass

import java.io.Serializable

data class CountryMulti(
    val countries : List<Countries>? = arrayListOf()
) : Serializable
