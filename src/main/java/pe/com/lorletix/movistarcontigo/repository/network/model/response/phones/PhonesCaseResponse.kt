/*
 * Models one phone in a list response and converts single items or whole lists into Lista
 * entities. toList walks its input in order and calls toType on each item. toType replaces each
 * null field with zero, 0.0 or empty text.
 */
package pe.com.lorletix.movistarcontigo.repository.network.model.response.phones

import java.io.Serializable

import pe.com.lorletix.movistarcontigo.entity.discountPhones.Lista

class PhonesCaseResponse(
    val id: Int? = 0,
    val brand: String? = "",
    val model: String? = "",
    val screen: String? = "",
    val memory: String? = "",
    val storage: String? = "",
    val camera: String? = "",
    val price: Double? = 0.0,
    val url_image: String? = "",
    val stock: Int? = 0,
    val aditional_information: String? = ""
) : Serializable {
    companion object {
        /**
         * The output keeps the input's size and order: three responses give three Lista objects,
         * and an empty input gives an empty list.
         */
        fun toList(responses: List<PhonesCaseResponse>): List<Lista> {
            val list = ArrayList<Lista>()
            responses.forEach {
                list.add(toType(it))
            }
            return list
        }

        /**
         * Uses the same positional mapping as PhoneCaseResponseById, so the argument order must
         * follow Lista's constructor.
         */
        fun toType(response: PhonesCaseResponse) =
            Lista(
                response.id ?: 0,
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
