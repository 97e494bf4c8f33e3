/*
 * Serializable request holding one integer and three text fields, all nullable, reassignable and
 * defaulting to zero or empty text.
 */
package pe.com.lorletix.movistarcontigo.entity.request

import java.io.Serializable

data class ApproveVacationRequest (
    var codigosolicitud:Int?=0,
    var estadosolicitud: String?="",
    var idempleado: String?="",
    var idempleadogoce: String?="")
    : Serializable
