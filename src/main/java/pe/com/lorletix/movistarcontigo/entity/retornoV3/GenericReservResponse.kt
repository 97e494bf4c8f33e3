/*
 * Serializable status flag with an optional message and id, plus a defaulted code.
 */
package pe.com.lorletix.movistarcontigo.entity.retornoV3

import java.io.Serializable

class GenericReservResponse(val status : Boolean, val message : String?, val id : Int?, val code : String = ""): Serializable
