/*
 * Mutable, serializable payload that describes a case to register, with customer contact details,
 * problem, solution and improvement texts, two flags and a nested ambassador block. Every property
 * is a nullable var with a default, so an empty instance can be built first and filled field by
 * field.
 */
package pe.com.lorletix.movistarcontigo.entity

import java.io.Serializable

data class RegisterCaseRequest(
    var referenceProduct: String? = "",
    var solutionDescription: String? = "",
    var improvementDescription: String? = "",
    var isSendChannelAmbassador: Boolean? = false,
    var customerDocument: String? = "",
    var customerExperience: String? = "",
    var ambassador: AmbassadorRequest? = AmbassadorRequest(),
    var problemDescription: String? = "",
    var customerPhone: String? = "",
    var referenceSolution: String? = "",
    var referenceTime: String? = "",
    var improvementFront: String? = "",
    var isBrokenCase: Boolean? = false,
    var caseCode: String? = "",
): Serializable {
    /**
     * Ambassador contact and query details. The outer ambassador field defaults to an empty
     * instance of this class rather than to null.
     */
    data class AmbassadorRequest(
        var ambassadorEmail: String? = "",
        var ambassadorPhone: String? = "",
        var typeProduct: String? = "",
        var typeNetwork: String? = "",
        var typeQuery: String? = "",
        var ambassadorName: String? = "",
        var ambassadorDni: String? = "",
    ): Serializable
}
