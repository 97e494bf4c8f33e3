/*
 * Data class, so equals, hashCode and copy cover all fourteen constructor fields, and only dateto,
 * idsite and weeks accept null; idflat and idsite are strings rather than numbers.
 */
package pe.com.lorletix.movistarcontigo.entity.retornoV3

import java.io.Serializable

data class NewReservRequest(val useremail: String, val datefrom: String, val start: String, val end: String, val dateto: String?,
                            val period: String, val type: String, val idflat: String, val idsite: String?, val recurrence: Boolean,
                            val dates: List<String>, val weeks: Int?, val days: String, val createdBy: String): Serializable
