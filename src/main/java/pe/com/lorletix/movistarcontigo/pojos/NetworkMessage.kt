package pe.com.lorletix.movistarcontigo.pojos

import pe.com.lorletix.movistarcontigo.R
import pe.com.lorletix.movistarcontigo.application.LorletixApplication

/**
 * User-facing title and body for an HTTP error: 4xx codes other than 404 show the
 * service's message when it is not blank, every other case shows the generic error text.
 */
data class NetworkMessage(
        val _body: String = "",
        val _httpCode: Int
){
    var title = ""
    var body = ""
    /**
     * Placeholder only, since init always overwrites it with _httpCode.
     */
    var httpCode = 400
    init {
        title = LorletixApplication.resourses.getString(R.string.general_oops)
        httpCode = _httpCode
        when {
            // Must stay ahead of the 400..499 branch, because 404 also falls in that range and
            // would otherwise show the service's body.
            _httpCode == 500 || _httpCode == 404  -> {
                body = LorletixApplication.resourses.getString(R.string.general_error_400)
            }
            _httpCode in 400..499 -> {
                body = if(_body.isBlank()) LorletixApplication.resourses.getString(R.string.general_error_400) else _body
            }
            else -> {
                body = LorletixApplication.resourses.getString(R.string.general_error_400)
            }
        }
    }
}
