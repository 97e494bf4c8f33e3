/*
 * Completion flag plus an optional list of FechasMap entries that defaults to empty.
 */
package pe.com.lorletix.movistarcontigo.entity.retornoV3

import java.io.Serializable

class NewReservResponse(val done:Boolean, val idmap: List<FechasMap>? = ArrayList(), val message : String = ""): Serializable
