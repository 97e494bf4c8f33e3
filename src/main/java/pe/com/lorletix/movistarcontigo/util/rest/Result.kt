package pe.com.lorletix.movistarcontigo.util.rest

import pe.com.lorletix.movistarcontigo.repository.network.api.NetworkMessage

/** The outcome of one call through [BaseRepository.safeApiCall]. */
sealed class Result<out T : Any> {
    data class Success<out T : Any>(val data: T) : Result<T>()
    data class Error(val exception: NetworkMessage) : Result<Nothing>()
}
