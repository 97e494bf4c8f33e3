/*
 * Holds one phone's details with nullable fields and maps them into a non-null Lista entity. Each
 * field defaults to zero, 0.0 or empty text. toGetCasePhoneByID swaps any null for that same
 * default and passes the eleven values to Lista in declaration order.
 */
package pe.com.lorletix.movistarcontigo.repository.network.model.response.phones

import java.io.Serializable

import pe.com.lorletix.movistarcontigo.entity.discountPhones.Lista

data class PhoneCaseResponseById (
    val id : Int ?= 0,
    val brand : String ?= "",
    val model : String ?= "",
    val screen : String ?= "",
    val memory : String ?= "",
    val storage : String ?= "",
    val camera : String ?= "",
    val price : Double ?= 0.0,
    val url_image : String ?= "",
    val stock : Int ?= 0,
    val aditional_information : String ?= ""
): Serializable {
    companion object {
        /**
         * Arguments are positional, so their order must match Lista's constructor; reordering
         * either side would silently shift values, such as brand into model.
         */
        fun toGetCasePhoneByID(response: PhoneCaseResponseById) =
            Lista (
                response.id ?: 0 ,
                response.brand ?: "",
                response.model ?: "",
                response.screen ?: "",
                response.memory ?: "",
                response.storage ?: "",
                response.camera ?: "",
                response.price ?: 0.0,
                response.url_image ?: "",
                response.stock ?: 0,
                response.aditional_information ?: ""
            )

    }
}
