/*
 * Carries the equipment, order and user ids, quantity, total price and status for one order;
 * status defaults to true, numbers to zero.
 */
package pe.com.lorletix.movistarcontigo.entity.discountPhones

import java.io.Serializable

data class RegisterPhoneOrderRequest (
    var id_equipement: Int? =0,
    var id_order: Int? =0,
    var id_user: Int? =0,
    var quantity: Int? =0,
    var status: Boolean? =true,
    var total_price: Double? =0.0
):Serializable
