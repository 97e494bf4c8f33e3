/*
 * Serializable step pairing a title with its IndicationAccess items; both are nullable and default
 * to empty.
 */
package pe.com.lorletix.movistarcontigo.entity.personalpass.validateAnswer

import java.io.Serializable
import java.util.ArrayList

import pe.com.lorletix.movistarcontigo.entity.personalpass.IndicationAccess

data class StepsAnswer(
	val title: String? = "",
	val indication: List<IndicationAccess>? = ArrayList()
) : Serializable
