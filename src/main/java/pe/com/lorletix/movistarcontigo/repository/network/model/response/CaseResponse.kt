/*
 * Converts serializable case responses into Case entities, either singly or in order as a list,
 * and replaces null fields with defaults.
 */
package pe.com.lorletix.movistarcontigo.repository.network.model.response

import java.io.Serializable

import pe.com.lorletix.movistarcontigo.entity.Case

data class CaseResponse(
    val caseCode: Int? = 0,
    val isUpdate: Boolean? = false,
    val phone: String? = ""
) : Serializable {
    companion object {
        fun toList(responses : List<CaseResponse>) : List<Case> {
            val list = arrayListOf<Case>()
            responses.forEach {
                list.add(toType(it))
            }
            return list
        }

        fun toType(response : CaseResponse) : Case {
            // Each null falls back to its own default, so a response with caseCode null, isUpdate
            // true and phone null yields Case(0, true, "").
            return Case(response.caseCode?: 0, response.isUpdate?: false, response.phone?: "")
        }
    }
}
