/*
 * Carries an order-count response with a message and converts it to an Orders entity, turning a
 * null count into 0; the message is not copied.
 */
package pe.com.lorletix.movistarcontigo.repository.network.model.response.phones

import java.io.Serializable

import pe.com.lorletix.movistarcontigo.entity.discountPhones.Orders
import pe.com.lorletix.movistarcontigo.repository.network.model.response.MessageResponse

data class PhoneOrdersResponse (
    var message : MessageResponse,
    val cantOrderforEq : Int? = 0,
    val totalOrder : Int? = 0
): Serializable {
    companion object {
        /**
         * cantOrderforEq goes first and totalOrder second, by position.
         */
        fun toPhoneOrders(response: PhoneOrdersResponse)=
            Orders(
                response.cantOrderforEq ?: 0,
                response.totalOrder ?: 0
            )
    }
}
