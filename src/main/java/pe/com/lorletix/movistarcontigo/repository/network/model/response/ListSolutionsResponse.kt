/*
 * Maps a solutions reply into the ListSolutions entity, with one companion function per outcome.
 * toListSolutions uses the solutions list and the inherited message, while toExcepcion uses the
 * inherited exception. Each returns null when the field it depends on is null.
 */
package pe.com.lorletix.movistarcontigo.repository.network.model.response

import pe.com.lorletix.movistarcontigo.entity.ErrorObject
import pe.com.lorletix.movistarcontigo.entity.ListSolutions
import pe.com.lorletix.movistarcontigo.repository.network.model.BaseResponse
import pe.com.lorletix.movistarcontigo.repository.network.model.ErrorObjectResponse
import pe.com.lorletix.movistarcontigo.repository.network.model.GenericClassResponse

data class ListSolutionsResponse(
    val solutions: List<GenericClassResponse>
) : BaseResponse() {

    companion object {
        fun toListSolutions(obj: ListSolutionsResponse) =
            obj.run {
                solutions?.let {
                    GenericClassResponse().toList(
                        it
                    ) ?: null
                }?.let {
                    // Success results carry an empty ErrorObject() in the error slot, not null.
                    ListSolutions(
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

        fun toExcepcion(obj: ListSolutionsResponse) =
            obj.run {
                exception?.let {
                    ErrorObjectResponse.toErrorObject(
                        it
                    )
                }?.let {
                    // Failure results have a null message and no solutions argument, and the
                    // mapped error sits second.
                    ListSolutions(null, it)
                }
            }
    }
}
