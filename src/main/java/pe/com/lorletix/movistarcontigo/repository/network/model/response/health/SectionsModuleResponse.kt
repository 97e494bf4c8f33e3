/*
 * Turns a response carrying module sections into a SectionsModule entity, converting the sections
 * through SectionsResponse.toList.
 */
package pe.com.lorletix.movistarcontigo.repository.network.model.response.health

import pe.com.lorletix.movistarcontigo.entity.health.SectionsModule
import pe.com.lorletix.movistarcontigo.repository.network.model.BaseResponse

data class SectionsModuleResponse(

    val sections: MutableList<SectionsResponse>? = mutableListOf()

) : BaseResponse() {
    companion object {
        /**
         * Null sections give the entity a null list. Otherwise the result is copied into a new
         * mutable list.
         */
        fun toSectionsModule(response: SectionsModuleResponse): SectionsModule {
            return SectionsModule(
                response.sections?.let {
                    SectionsResponse.toList(it)
                }?.toMutableList()
            )
        }
    }

}
