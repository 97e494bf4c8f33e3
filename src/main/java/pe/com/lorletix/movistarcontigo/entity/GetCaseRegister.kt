/*
 * Models a registered case that nests an AmbassadorGet, four GenericClass references and an
 * ErrorObject, with defaults that allow a partly filled instance to be built.
 */
package pe.com.lorletix.movistarcontigo.entity

import java.io.Serializable

/**
 * Each default builds fresh nested objects for each instance. Exception is the only non-nullable
 * field. Serializing an instance also requires the nested AmbassadorGet and ErrorObject values to
 * be serializable.
 */
data class GetCaseRegister(
    val ambassador: AmbassadorGet? = AmbassadorGet(),
    val caseCode: Int? = 0,
    val customerExperience: Int? = 0,
    val customerPhone: String? = "",
    val customerDocument: String? = "",
    val improvementDescription: String? = "",
    val improvementFront: GenericClass? = GenericClass(),
    val isBrokenCase: Boolean? = false,
    val isSendChannelAmbassador: Boolean? = false,
    val problemDescription: String? = "",
    val referenceProduct: GenericClass? = GenericClass(),
    val referenceTime: GenericClass? = GenericClass(),
    val referenceSolution: GenericClass? = GenericClass(),
    val solutionDescription: String? = "",
    val exception: ErrorObject = ErrorObject(),
) : Serializable
