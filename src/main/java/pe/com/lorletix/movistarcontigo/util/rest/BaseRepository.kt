/*
 * Wraps one suspending Retrofit call so that callers get a Result instead of a Response or an
 * exception. A successful status with a body becomes Success. Any other answer becomes Error,
 * carrying the server's user message and its status. A thrown exception becomes Error with
 * Constants.INT_SRV_ERROR.
 */
package pe.com.lorletix.movistarcontigo.util.rest

import android.content.Context
import kotlin.coroutines.cancellation.CancellationException
import org.koin.core.context.GlobalContext
import pe.com.lorletix.movistarcontigo.repository.network.Constants
import pe.com.lorletix.movistarcontigo.repository.network.api.NetworkMessage
import retrofit2.Response

/** Runs one [ApiService] call and turns its answer, or its failure, into a [Result]. */
open class BaseRepository {

    suspend fun <T : Any> safeApiCall(call: suspend () -> Response<T>): Result<T> {
        // Read before the try, so if Koin has no Context, the exception reaches the caller instead
        // of becoming an Error.
        val context = GlobalContext.get().get<Context>()
        return try {
            val response = call()
            val body = response.body()
            // A success status without a body, such as 204, takes the error branch.
            if (response.isSuccessful && body != null) {
                Result.Success(body)
            } else {
                val message = runCatching { Constants.parseError(response).userMessage }.getOrNull() ?: ""
                Result.Error(NetworkMessage(message, response.code(), context))
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.Error(NetworkMessage("", Constants.INT_SRV_ERROR, context))
        }
    }
}
