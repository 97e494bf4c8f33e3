/*
 * Wraps a list of improvement fronts together with the exception and message inherited from
 * BaseResponse. Two companion converters build the ImprovementFront entity, one for the error case
 * and one for the success case.
 */
package pe.com.lorletix.movistarcontigo.repository.network.model.response

import pe.com.lorletix.movistarcontigo.entity.ImprovementFront
import pe.com.lorletix.movistarcontigo.repository.network.model.BaseResponse
import pe.com.lorletix.movistarcontigo.repository.network.model.ErrorObjectResponse
import pe.com.lorletix.movistarcontigo.repository.network.model.GenericClassResponse

/**
 * [ImprovementFrontResponse] metodo "toImprovementFront()" conversor de Response a Entity.
 */

class ImprovementFrontResponse(
    val fronts: List<GenericClassResponse>
): BaseResponse() {

    companion object{

        /**
         * Returns null when no exception is present; otherwise it returns an entity that carries
         * only the converted error.
         */
        fun toExcepcion(response: ImprovementFrontResponse): ImprovementFront? {
            return response.exception?.let { ErrorObjectResponse.toErrorObject(it) }
                ?.let {
                    ImprovementFront(
                        exception = it
                    )
                }
        }

        fun toImprovementFront(response: ImprovementFrontResponse): ImprovementFront? {
            return response.fronts?.let {
                GenericClassResponse().toList(it)
            }?.let {
                // The message is converted only when present, and the fronts come from the list
                // built by GenericClassResponse.toList.
                ImprovementFront(
                    message = response.message?.let { message -> MessageResponse.toMessage(message) },
                    fronts = it
                )
            }
        }

    }

}
