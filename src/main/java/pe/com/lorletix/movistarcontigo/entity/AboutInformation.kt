/*
 * Holds top and bottom title and description text, an optional bullet and field, a step list and a
 * button flag as one serializable value.
 */
package pe.com.lorletix.movistarcontigo.entity

import java.io.Serializable
import pe.com.lorletix.movistarcontigo.entity.personalpass.ArraySteps
import pe.com.lorletix.movistarcontigo.entity.personalpass.FieldEntity

/**
 * Every property has a default, so it can be built with no arguments; strings start empty, and
 * arraySteps starts as an empty mutable list.
 */
data class AboutInformation (
    val title: String? = "",
    val description: String? = "",
    val bullet: Bullet? = null,
    val titleBottom:String? = "",
    val descriptionBottom: String? = "",
    val showButton: Boolean? = false,
    val field: FieldEntity? = null,
    val arraySteps: MutableList<ArraySteps>? = mutableListOf()
): Serializable
