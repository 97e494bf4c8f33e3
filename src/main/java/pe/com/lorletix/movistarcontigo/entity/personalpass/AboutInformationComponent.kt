/*
 * Holds an optional AboutInformation and an optional Message together as a serializable value;
 * both default to null.
 */
package pe.com.lorletix.movistarcontigo.entity.personalpass

import java.io.Serializable

import pe.com.lorletix.movistarcontigo.entity.AboutInformation
import pe.com.lorletix.movistarcontigo.entity.Message

data class AboutInformationComponent(
    val aboutInformation: AboutInformation? = null,
    val message: Message? = null
) : Serializable
