/*
 * Maps a network-break reply into the NetworkBreak entity, built either from networkTypeList and
 * the inherited message or from the inherited exception. Unlike the list mappers beside it,
 * toNetworkBreak always builds an entity.
 */
package pe.com.lorletix.movistarcontigo.repository.network.model.response

import pe.com.lorletix.movistarcontigo.entity.ErrorObject
import pe.com.lorletix.movistarcontigo.entity.NetworkBreak
import pe.com.lorletix.movistarcontigo.repository.network.model.BaseResponse
import pe.com.lorletix.movistarcontigo.repository.network.model.ErrorObjectResponse

data class NetworkBreakResponse(
    val networkTypeList: List<TypeListResponse>? = arrayListOf()
) : BaseResponse() {

    companion object {
        fun toNetworkBreak(obj: NetworkBreakResponse) =
            obj.run {
                NetworkBreak(
                    message?.let { MessageResponse.toMessage(it) },
                    ErrorObject(),
                    networkTypeList?.let {
                        TypeListResponse().toList(
                            it
                        )
                    }
                )
            }

        fun toExcepcion(obj: NetworkBreakResponse) =
            obj.run {
                // toExcepcion returns null when exception is null.
                exception?.let {
                    ErrorObjectResponse.toErrorObject(
                        it
                    )
                }?.let {
                    NetworkBreak(
                        null,
                        it
                    )
                }
            }
    }
}
