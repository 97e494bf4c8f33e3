/*
 * Wraps a call's outcome; covariant T lets Error, typed Nothing, fit any result.
 */
package pe.com.lorletix.usecase.repository.network

sealed class OperationResult<out T> {
    data class Success<out T>(val data: T) : OperationResult<T>()
    data class Error(val exception: NetworkMessage?) : OperationResult<Nothing>()
}
