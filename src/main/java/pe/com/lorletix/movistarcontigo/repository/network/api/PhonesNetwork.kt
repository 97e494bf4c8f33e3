/*
 * Implements the phone repository over AppApi with four independent suspend calls, each hitting
 * one endpoint. A response that has code 200, isSuccessful and a non-null body is cast to its
 * response model, mapped to an entity and wrapped in OperationResult.Success. Any other response
 * goes through Constants.parseError. Its exceptionMessage and the raw HTTP code become a
 * NetworkMessage inside OperationResult.Error, and the Error carries null when there is no
 * message. A null response or any thrown exception ends in an Error holding an empty
 * NetworkMessage with code 0.
 */
package pe.com.lorletix.movistarcontigo.repository.network.api

import pe.com.lorletix.movistarcontigo.entity.Message
import pe.com.lorletix.movistarcontigo.entity.MessageTwo
import pe.com.lorletix.movistarcontigo.entity.discountPhones.ListPhonesCases
import pe.com.lorletix.movistarcontigo.entity.discountPhones.Orders
import pe.com.lorletix.movistarcontigo.entity.discountPhones.PhoneCaseById
import pe.com.lorletix.movistarcontigo.entity.discountPhones.RegisterPhoneOrderRequest
import pe.com.lorletix.movistarcontigo.repository.network.AppApi
import pe.com.lorletix.movistarcontigo.repository.network.Constants
import pe.com.lorletix.movistarcontigo.repository.network.model.response.phones.PhoneOrdersResponse
import pe.com.lorletix.movistarcontigo.repository.network.model.response.phones.PhoneResponseById
import pe.com.lorletix.movistarcontigo.repository.network.model.response.phones.PhonesResponse
import pe.com.lorletix.usecase.repository.network.NetworkMessage
import pe.com.lorletix.usecase.repository.network.OperationResult
import pe.com.lorletix.usecase.repository.network.PhonesNetworkRepository

/**
 * appApi is the only field, and no state is kept between calls.
 */
public class PhonesNetwork ( private val appApi: AppApi) : PhonesNetworkRepository {

    override suspend fun getPhonesList(): OperationResult<ListPhonesCases> {

        try {

            val response = appApi.getListPhone()
            if (response != null) {

                // Success needs all three checks, so a 201 or 204 goes to the error branch even
                // though isSuccessful is true.
                if (response.raw().code() === 200  && response.isSuccessful && response.body() != null) {
                    // This shadows the outer response. The cast assumes the body is a
                    // PhonesResponse, and a mismatch throws into the catch below.
                    val response = response.body() as PhonesResponse
                    val record = PhonesResponse.toListPhones(response)

                    return OperationResult.Success(record)
                } else {

                    val errorModel = Constants.parseError(response)
                    // Stays null when parseError returns null or the model has no
                    // exceptionMessage. Error(null) then reaches callers without any message.
                    var objError: NetworkMessage? = null

                    errorModel?.exceptionMessage?.let {
                        // Pairs the server text with the real status, e.g. 409 plus the server's
                        // explanation.
                        objError = NetworkMessage(it, response.raw().code() )
                    }

                    return OperationResult.Error(objError)
                }
            }
        } catch (e: Exception) {
            // any failure falls through to the generic error below
        }

        // Reached when the response is null or anything above throws, including the casts and
        // mappers. Code 0 marks a failure with no HTTP status.
        return OperationResult.Error(
            NetworkMessage("", 0)
        )
    }

    override suspend fun getPhoneById( idPhone : Int ): OperationResult<PhoneCaseById> {

        try {

            val response = appApi.getPhoneId(idPhone)
            if (response != null) {

                // Same success and error rules as getPhonesList, applied to a single phone.
                if (response.raw().code() === 200  && response.isSuccessful && response.body() != null) {
                    val response = response.body() as PhoneResponseById
                    val record = PhoneResponseById.toPhoneGetCase(response)

                    return OperationResult.Success(record)
                } else {

                    val errorModel = Constants.parseError(response)
                    var objError: NetworkMessage? = null

                    errorModel?.exceptionMessage?.let {
                        objError = NetworkMessage(it, response.raw().code() )
                    }

                    return OperationResult.Error(objError)
                }
            }
        } catch (e: Exception) {
            // any failure falls through to the generic error below
        }

        return OperationResult.Error(
            NetworkMessage("", 0)
        )
    }

    override suspend fun getPhoneOrders( idUser: Int ,   idPhone : Int) : OperationResult<Orders>{

        try {

            // The arguments go as idPhone then idUser, the reverse of this method's parameter
            // order.
            val response = appApi.getPhoneOrdes( idPhone, idUser  )
            if (response != null) {

                if (response.raw().code() == 200  && response.isSuccessful && response.body() != null) {
                    val response = response.body() as PhoneOrdersResponse
                    val record = PhoneOrdersResponse.toPhoneOrders(response)

                    return OperationResult.Success(record)
                } else {

                    val errorModel = Constants.parseError(response)
                    var objError: NetworkMessage? = null

                    errorModel?.exceptionMessage?.let {
                        objError = NetworkMessage(it, response.raw().code() )
                    }

                    return OperationResult.Error(objError)
                }
            }
        } catch (e: Exception) {
            // any failure falls through to the generic error below
        }

        return OperationResult.Error(
            NetworkMessage("", 0)
        )
    }

    override suspend fun postPhoneAddOrder( request : RegisterPhoneOrderRequest )  : OperationResult<MessageTwo>{

        try {

            val response = appApi.postPhoneAddOrder( request )
            if (response != null) {

                if (response.raw().code() == 200  && response.isSuccessful && response.body() != null) {

                   // The body is cast as nullable, so the safe calls below tolerate a body whose
                   // message is missing.
                   var body  = response.body() as MessageTwo?

                    val message = Message( body?.message?.code , body?.message?.description  )

                    // Returns a fresh MessageTwo built from the copied code and description rather
                    // than the parsed body itself. A missing message yields a Message with null
                    // fields instead of an error.
                    val orderResult = MessageTwo( message )
                    return OperationResult.Success( orderResult )
                } else {

                    val errorModel = Constants.parseError(response)
                    var objError: NetworkMessage? = null

                    errorModel?.exceptionMessage?.let {
                        objError = NetworkMessage(it, response.raw().code() )
                    }

                    return OperationResult.Error( objError )
                }
            }
        } catch (e: Exception) {
            // any failure falls through to the generic error below
        }

        // Same generic fallback as the other calls: a null response or an exception gives an empty
        // text and code 0.
        return OperationResult.Error( NetworkMessage("", 0) )
    }

}
