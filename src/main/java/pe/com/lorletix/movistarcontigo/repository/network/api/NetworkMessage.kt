/*
 * Turns an HTTP code and server text into a displayable error: the title is always the generic
 * oops string, httpCode is copied as given, and only the body varies.
 */
package pe.com.lorletix.movistarcontigo.repository.network.api

import android.content.Context
import pe.com.lorletix.repository.R

data class NetworkMessage(
        val _body: String = "",
        val _httpCode: Int,
        val mContext: Context) {

    var title: String = ""
    var body: String = ""
    var httpCode: Int = 400

    init {

        title = mContext.getString(R.string.general_oops)
        httpCode = _httpCode

        // 404 is caught here before the 4xx branch. For example, 422 with "Invalid" keeps
        // "Invalid", while 422 with a blank body, or 503, gets the generic text.
        if (_httpCode == 500 || _httpCode == 404) {
            body = mContext.getString(R.string.general_error_400)
        } else if (_httpCode in 400..499) {
            if (_body.isBlank()) {
                body = mContext.getString(R.string.general_error_400)
            } else {
                body = _body
            }
        } else {
            body = mContext.getString(R.string.general_error_400)
        }
    }


}
