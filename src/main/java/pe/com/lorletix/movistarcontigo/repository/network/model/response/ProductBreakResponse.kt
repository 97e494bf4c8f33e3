/*
 * Maps a product-break reply into the ProductBreak entity, built either from productTypeList plus
 * the inherited message or from the inherited exception. Both functions return null when their
 * source field is null.
 */
package pe.com.lorletix.movistarcontigo.repository.network.model.response

import pe.com.lorletix.movistarcontigo.entity.ErrorObject
import pe.com.lorletix.movistarcontigo.entity.ProductBreak
import pe.com.lorletix.movistarcontigo.repository.network.model.BaseResponse
import pe.com.lorletix.movistarcontigo.repository.network.model.ErrorObjectResponse

class ProductBreakResponse(
    val productTypeList: List<TypeListResponse>? = arrayListOf()
) : BaseResponse() {

    companion object {
        fun toProductBreak(obj: ProductBreakResponse) =
            obj.run {
                productTypeList?.let {
                    // ProductTypeListResponse.toProductTypeList converts the TypeListResponse
                    // list, and if it returns null the whole result is null.
                    ProductTypeListResponse.toProductTypeList(
                        it
                    )
                }?.let {
                    ProductBreak(
                        message?.let {
                            MessageResponse.toMessage(
                                it
                            )
                        },
                        ErrorObject(),
                        it.toMutableList()
                    )
                }
            }

        fun toExcepcion(obj: ProductBreakResponse) =
            obj.run {
                exception?.let {
                    ErrorObjectResponse.toErrorObject(
                        it
                    )
                }?.let {
                    ProductBreak(
                        null,
                        it
                    )
                }
            }
    }
}
