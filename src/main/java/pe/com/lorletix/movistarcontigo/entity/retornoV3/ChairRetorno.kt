/*
 * Serializable chair record tied to a flat through idflat, with two flags.
 */
package pe.com.lorletix.movistarcontigo.entity.retornoV3

import java.io.Serializable

class ChairRetorno(val id: Int, val idflat: Int, val code: String, val enable: Boolean, val available: Boolean): Serializable
