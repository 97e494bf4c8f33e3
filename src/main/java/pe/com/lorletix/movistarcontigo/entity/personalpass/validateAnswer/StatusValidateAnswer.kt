/*
 * Serializable status result combining an access type, steps and display strings.
 */
package pe.com.lorletix.movistarcontigo.entity.personalpass.validateAnswer

import java.io.Serializable
import java.util.ArrayList

data class StatusValidateAnswer(
	val typeAccess: TypeAccess? = null,
	val steps: List<StepsAnswer>? = ArrayList(),
	val mainTitle: String? = "",
	val icons: String? = "",
	val dateReport: String? = ""
) : Serializable
