/*
 * Serializable reservation summary where every field except rdate accepts null, and rdate is also
 * the only mutable property.
 */
package pe.com.lorletix.movistarcontigo.entity.retornoV3

import java.io.Serializable

class MyReservation ( val id: Int?, val period: String?, val typec: String?, val activated: Boolean?, val recurrenceid : Int?, var rdate: String,
                            val flat: String?, val site: String?, val tower: String?, val campus: String?): Serializable
