/*
 * Java-serializable country record; every field is nullable and defaults to zero, an empty string,
 * an empty list or null.
 */
package pe.com.lorletix.movistarcontigo.entity.personalpass

import java.io.Serializable

data class Countries(
    val id: Int? = 0,
    val name: String? = "",
    val timezone: String? = "",
    val imageFlag: String? = "",
    val legals: List<Legals>? = arrayListOf(),
    val loginType: LoginType? = null,
    val topicAndroid: String? = "",
    val accessMain: Int? = 0
) : Serializable
