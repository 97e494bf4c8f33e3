/*
 * Maps a network reply carrying time references into the ListReferencesTimes entity. It is built
 * either from the times list on success or from the inherited exception on failure. Both companion
 * functions read fields through obj.run and return null when their source is missing.
 */
package pe.com.lorletix.movistarcontigo.repository.network.model.response

import pe.com.lorletix.movistarcontigo.entity.ErrorObject
import pe.com.lorletix.movistarcontigo.entity.ListReferencesTimes
import pe.com.lorletix.movistarcontigo.repository.network.model.BaseResponse
import pe.com.lorletix.movistarcontigo.repository.network.model.ErrorObjectResponse
import pe.com.lorletix.movistarcontigo.repository.network.model.GenericClassResponse

data class ListReferencesTimesResponse(
    val times: List<GenericClassResponse>
) : BaseResponse() {

    companion object {
        fun toListReferencesTimes(obj: ListReferencesTimesResponse) =
            obj.run {
                times?.let {
                    GenericClassResponse().toList(
                        it
                    ) ?: null
                }?.let {
                    // The error slot gets a new ErrorObject() rather than null, while the message
                    // is mapped only when present.
                    ListReferencesTimes(
                        message?.let { it1 ->
                            MessageResponse.toMessage(
                                it1
                            )
                        },
                        ErrorObject(),
                        it
                    )
                }
            }

        fun toExcepcion(obj: ListReferencesTimesResponse) =
            obj.run {
                exception?.let {
                    ErrorObjectResponse.toErrorObject(
                        it
                    )
                }?.let {
                    // The message is null here, and the mapped error takes the second position.
                    ListReferencesTimes(
                        null,
                        it
                    )
                }
            }
    }
}
