/*
 * Serializable holder of an AboutInformation list, an accessMain number and a topicAndroid string,
 * defaulting to empty or zero.
 */
package pe.com.lorletix.movistarcontigo.entity.personalpass

import java.io.Serializable

import pe.com.lorletix.movistarcontigo.entity.AboutInformation

data class AboutInformationData(
    val aboutInformation: List<AboutInformation>? = arrayListOf(),
    val accessMain: Int? = 0,
    val topicAndroid: String? = ""
) : Serializable
