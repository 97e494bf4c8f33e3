/*
 * Declares suspending calls to list phones, fetch one phone by id, read orders and post a new
 * order. Each call is wrapped in OperationResult.
 */
package pe.com.lorletix.usecase.repository.network

import pe.com.lorletix.movistarcontigo.entity.MessageTwo
import pe.com.lorletix.movistarcontigo.entity.discountPhones.ListPhonesCases
import pe.com.lorletix.movistarcontigo.entity.discountPhones.Orders
import pe.com.lorletix.movistarcontigo.entity.discountPhones.PhoneCaseById
import pe.com.lorletix.movistarcontigo.entity.discountPhones.RegisterPhoneOrderRequest

interface PhonesNetworkRepository {

    suspend fun getPhonesList(): OperationResult<ListPhonesCases>
    suspend fun getPhoneById(idPhone: Int): OperationResult<PhoneCaseById>

    /**
     * Needs both the user id and the phone id, and idUser comes first.
     */
    suspend fun getPhoneOrders(idUser: Int, idPhone: Int): OperationResult<Orders>
    suspend fun postPhoneAddOrder(request: RegisterPhoneOrderRequest): OperationResult<MessageTwo>
}
