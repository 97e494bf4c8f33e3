/*
 * Adds a list of TypeListResponse items to BaseResponse and maps it to a QueryBreak entity in one
 * of two ways. One copies the converted inherited message and type list, the other keeps only the
 * converted exception.
 */
package pe.com.lorletix.movistarcontigo.repository.network.model.response

import pe.com.lorletix.movistarcontigo.entity.QueryBreak
import pe.com.lorletix.movistarcontigo.repository.network.model.BaseResponse
import pe.com.lorletix.movistarcontigo.repository.network.model.ErrorObjectResponse

data class QueryBreakResponse(
    val queryTypeList: List<TypeListResponse>
) : BaseResponse() {

    companion object {
        fun toNetworkBreak(response: QueryBreakResponse): QueryBreak {
            return QueryBreak(
                message = response.message?.let { MessageResponse.toMessage(it) },
                queryTypeList = TypeListResponse().toList(response.queryTypeList)
            )
        }

        fun toExcepcion(response: QueryBreakResponse): QueryBreak? {
            // The lambda parameter shadows the argument, so inside it response is the inherited
            // exception; a null exception or a null conversion result yields null.
            return response.exception?.let { response ->
                ErrorObjectResponse.toErrorObject(response)?.let { error ->
                    QueryBreak(
                        exception = error
                    )
                }
            }
        }
    }
}
