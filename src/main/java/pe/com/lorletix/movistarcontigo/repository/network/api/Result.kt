/*
 * Sealed result type: Success wraps non-null data, and Error fits any Result<T>.
 */
package pe.com.lorletix.movistarcontigo.repository.network.api

import pe.com.lorletix.usecase.repository.network.NetworkMessage

sealed class Result<out T : Any> {
    data class Success<out T : Any>(val data: T) : Result<T>()
    data class Error(val exception: NetworkMessage) : Result<Nothing>()



}
