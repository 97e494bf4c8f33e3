/*
 * Serializable error record with all fields nullable: strings default to empty and httpStatus
 * defaults to zero.
 */
package pe.com.lorletix.movistarcontigo.entity

import java.io.Serializable

/**
 * The later fields repeat ErrorLogFireBase's six, and httpStatus adds a numeric status beside the
 * string httpCode.
 */
data class ErrorObject(
    var exceptionCategory: String? = "",
    var exceptionCode: String? = "",
    var exceptionMessage: String? = "",
    var exceptionDetail: String? = "",
    var exceptionSeverity: String? = "",

    var exceptionId: String? = "",
    var exceptionText: String? = "",
    var moreInfo: String? = "",
    var userMessage: String? = "",
    var httpStatus: Int? = 0,
    var url: String? = "",
    var httpCode: String? = ""
) : Serializable
