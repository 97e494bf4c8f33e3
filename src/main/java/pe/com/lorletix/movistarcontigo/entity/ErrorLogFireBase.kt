/*
 * Holds error details as nullable strings that default to empty, and is Serializable so an
 * instance can be passed whole.
 */
package pe.com.lorletix.movistarcontigo.entity

import java.io.Serializable

data class ErrorLogFireBase(
    var exceptionId: String? = "",
    var exceptionText: String? = "",
    var moreInfo: String? = "",
    var userMessage: String? = "",
    var url: String? = "",
    var httpCode: String? = ""
) : Serializable
