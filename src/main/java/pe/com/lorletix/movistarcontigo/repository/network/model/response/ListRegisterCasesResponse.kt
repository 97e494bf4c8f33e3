/*
 * Turns a case-list reply into the ListRegisterCases entity, mapping the cases through
 * CaseResponse.toList and the message through MessageResponse.toMessage.
 */
package pe.com.lorletix.movistarcontigo.repository.network.model.response

import java.io.Serializable

import pe.com.lorletix.movistarcontigo.entity.ListRegisterCases

data class ListRegisterCasesResponse(
    var message: MessageResponse,
    var list: List<CaseResponse>? = arrayListOf()
) : Serializable {

    companion object {
        fun toListREgisterCases(obj: ListRegisterCasesResponse): ListRegisterCases? = obj.run {
            // A null list makes the whole result null, so the message is never returned on its
            // own.
            list?.let {
                CaseResponse.toList(
                    it
                )
            }
                ?.let {
                    ListRegisterCases(
                        message?.let { message1 -> MessageResponse.toMessage(message1) },
                        it
                    )
                }

        }
    }
}
