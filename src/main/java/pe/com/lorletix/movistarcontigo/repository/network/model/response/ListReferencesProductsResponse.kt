/*
 * Maps a network reply carrying product references into the ListReferencesProducts entity, with
 * one companion function for the success body and one for the error body. Both read the message
 * and exception fields inherited from BaseResponse through obj.run. Callers choose which mapper to
 * call, and each one returns null when its source field is null.
 */
package pe.com.lorletix.movistarcontigo.repository.network.model.response

import pe.com.lorletix.movistarcontigo.entity.ListReferencesProducts
import pe.com.lorletix.movistarcontigo.repository.network.model.BaseResponse
import pe.com.lorletix.movistarcontigo.repository.network.model.ErrorObjectResponse
import pe.com.lorletix.movistarcontigo.repository.network.model.GenericClassResponse

data class ListReferencesProductsResponse(
    val products: List<GenericClassResponse>? = arrayListOf()
) : BaseResponse() {

    companion object {
        fun toListReferencesProducts(obj: ListReferencesProductsResponse) =
            obj.run {
                // If products is null, or GenericClassResponse().toList returns null, the chain
                // stops and the function returns null even when a message is present.
                products?.let {
                    GenericClassResponse().toList(
                        it
                    ) ?: null
                }?.let {
                    ListReferencesProducts(
                        message?.let { it1 ->
                            MessageResponse.toMessage(
                                it1
                            )
                        },
                        it
                    )
                }
            }

        fun toExcepcion(obj: ListReferencesProductsResponse) =
            obj.run {
                exception?.let {
                    ErrorObjectResponse.toErrorObject(
                        it
                    )
                }?.let {
                    ListReferencesProducts(
                        null,
                        null,
                        it
                    )
                }
            }
    }
}
