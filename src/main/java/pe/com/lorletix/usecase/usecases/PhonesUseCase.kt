/*
 * Forwards the phone catalogue, single phone lookup, order lookup and order registration calls to
 * the repository, returning each OperationResult unchanged.
 */
package pe.com.lorletix.usecase.usecases

import pe.com.lorletix.movistarcontigo.entity.MessageTwo
import pe.com.lorletix.movistarcontigo.entity.discountPhones.ListPhonesCases
import pe.com.lorletix.movistarcontigo.entity.discountPhones.Orders
import pe.com.lorletix.movistarcontigo.entity.discountPhones.PhoneCaseById
import pe.com.lorletix.movistarcontigo.entity.discountPhones.RegisterPhoneOrderRequest
import pe.com.lorletix.usecase.repository.network.OperationResult
import pe.com.lorletix.usecase.repository.network.PhonesNetworkRepository

class PhonesUseCase(private val phonesNetworkRepository: PhonesNetworkRepository) {

    suspend fun getPhonesList(): OperationResult<ListPhonesCases> {
        return phonesNetworkRepository.getPhonesList()
    }
    /**
     * Looks a phone up by an Int id, the same id type getPhoneOrders takes for idPhone.
     */
    suspend fun getPhoneById(idPhone: Int): OperationResult<PhoneCaseById> {
        return phonesNetworkRepository.getPhoneById(idPhone)
    }

    /**
     * Both ids are Int and adjacent, so passing them in swapped order compiles without error.
     */
    suspend fun getPhoneOrders(idUser: Int,idPhone: Int): OperationResult<Orders> {
        return phonesNetworkRepository.getPhoneOrders(idUser, idPhone)
    }

    /**
     * Returns a MessageTwo payload rather than an Orders object.
     */
    suspend fun postPhoneAddOrder(registerPhoneOrderRequest: RegisterPhoneOrderRequest): OperationResult<MessageTwo> {
        return phonesNetworkRepository.postPhoneAddOrder(registerPhoneOrderRequest)
    }

}
