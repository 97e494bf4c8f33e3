/*
 * Holds one device's brand, model, specs, price, stock and image URL as serializable values.
 */
package pe.com.lorletix.movistarcontigo.entity.discountPhones

import java.io.Serializable

/**
 * Every field is nullable but defaults to zero or empty, so a no-argument constructor exists.
 */
data class Lista (
    val id: Int?=0,
    val brand: String? = "",
    val model: String? = "",
    val screen: String? = "",
    val memory: String? = "",
    val storage: String? = "",
    val camera: String? = "",
    val price: Double? = 0.0,
    val url_image: String? = "",
    val stock: Int? = 0,
    val aditional_information: String? = "",
) : Serializable
