/*
 * Maps an ambassador response, with four contact strings and three type lists, into an
 * AmbassadorGet entity through one companion converter.
 */
package pe.com.lorletix.movistarcontigo.repository.network.model.response

import java.io.Serializable

import pe.com.lorletix.movistarcontigo.entity.AmbassadorGet

data class AmbassadorGetResponse(
    var ambassadorDni: String? = "",
    var ambassadorEmail: String? = "",
    var ambassadorName: String? = "",
    var ambassadorPhone: String? = "",
    var typeNetwork: TypeListResponse? = TypeListResponse(),
    var typeProduct: TypeListResponse? = TypeListResponse(),
    var typeQuery: TypeListResponse? = TypeListResponse()
) : Serializable {
    companion object {
        /**
         * Every null string becomes an empty string, so AmbassadorGet always receives non-null
         * text. Each null type list stays null, and each present one goes through
         * TypeListResponse.toTypeList. Example: ambassadorEmail = null gives ambassadorEmail = "".
         */
        fun toAmbassadorGet(response:AmbassadorGetResponse): AmbassadorGet {
            return AmbassadorGet(
                ambassadorDni = response.ambassadorDni?: "",
                ambassadorEmail = response.ambassadorEmail?: "",
                ambassadorName = response.ambassadorName?: "",
                ambassadorPhone = response.ambassadorPhone?: "",
                typeNetwork = response.typeNetwork?.let { TypeListResponse.toTypeList(it) },
                typeProduct = response.typeProduct?.let { TypeListResponse.toTypeList(it) },
                typeQuery = response.typeQuery?.let { TypeListResponse.toTypeList(it) }
            )
        }
    }
}
