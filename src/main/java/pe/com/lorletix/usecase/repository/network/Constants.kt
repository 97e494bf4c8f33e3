/*
 * HTTP status codes to compare responses against: success, client errors, server error.
 */
package pe.com.lorletix.usecase.repository.network

object Constants {
    const val RESPONSE_SERVICE_OK = 200
    const val BAD_REQUEST = 400
    const val UNAUTHORIZED = 401
    const val NOT_FOUND = 404
    const val INT_SRV_ERROR = 500
}
