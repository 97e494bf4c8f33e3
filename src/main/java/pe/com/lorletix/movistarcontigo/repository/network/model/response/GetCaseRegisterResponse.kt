/*
 * Holds a case-register payload with nullable fields and converts it to the GetCaseRegister entity
 * through its companion. Null numbers, text and flags become 0, empty text or false. Nested
 * objects are converted by their own response classes, or stay null.
 */
package pe.com.lorletix.movistarcontigo.repository.network.model.response

import java.io.Serializable

import pe.com.lorletix.movistarcontigo.entity.GetCaseRegister
import pe.com.lorletix.movistarcontigo.repository.network.model.GenericClassResponse

/**
 * Every property is nullable but has a non-null default, so an instance built without arguments is
 * fully filled in; an explicit null can still be present and is handled by the converter.
 */
data class GetCaseRegisterResponse(
    val ambassador: AmbassadorGetResponse? = AmbassadorGetResponse(),
    val caseCode: Int? = 0,
    val customerExperience: Int? = 0,
    val customerPhone: String? = "",
    val customerDocument: String? = "",
    val improvementDescription: String? = "",
    val improvementFront: GenericClassResponse? = GenericClassResponse(),
    val isBrokenCase: Boolean? = false,
    val isSendChannelAmbassador: Boolean? = false,
    val problemDescription: String? = "",
    val referenceProduct: GenericClassResponse? = GenericClassResponse(),
    val referenceTime: GenericClassResponse? = GenericClassResponse(),
    val referenceSolution: GenericClassResponse? = GenericClassResponse(),
    val solutionDescription: String? = ""
) : Serializable {

    companion object {
        fun toGetCaseRegister(response: GetCaseRegisterResponse): GetCaseRegister {
            // Arguments are passed by position, so their order must match the GetCaseRegister
            // constructor. Swapping same-typed fields such as customerPhone and customerDocument
            // would compile and silently mix the data.
            return GetCaseRegister(
                response.ambassador?.let { AmbassadorGetResponse.toAmbassadorGet(it) },
                response.caseCode ?: 0,
                response.customerExperience ?: 0,
                response.customerPhone ?: "",
                response.customerDocument ?: "",
                response.improvementDescription ?: "",
                response.improvementFront?.let { GenericClassResponse.toGenericClass(it) },
                response.isBrokenCase ?: false,
                response.isSendChannelAmbassador ?: false,
                response.problemDescription ?: "",
                response.referenceProduct?.let { GenericClassResponse.toGenericClass(it) },
                response.referenceTime?.let { GenericClassResponse.toGenericClass(it) },
                response.referenceSolution?.let { GenericClassResponse.toGenericClass(it) },
                response.solutionDescription ?: "")
        }
    }
}
