/*
 * Serializable, immutable record of one reservation that gathers its schedule, location, survey
 * state and recurrence data.
 */
package pe.com.lorletix.movistarcontigo.entity.retornoV3

import java.io.Serializable

/**
 * idflat is always set while idsite and site may be null, and surveyresult, checkinanswered and
 * interactive are nullable Booleans, so null differs from false.
 */
class ReservationDetail(val id : Int, val period: String, val rdate: String, val rstart: String, val rend: String, val typec: String,
                             val activated: Boolean, val country: String, val city : String, val address : String, val campus: String,
                             val tower: String?, val flat: String, val site: String?, val idflat: Int, val idsite: Int?,
                             val surveyresult: Boolean?, val checkinanswered: Boolean?, val recurrenceid: Int?, val dfrom: String?,
                             val dto: String?, val days: String?, val user: String, val image: String?, val interactive: Boolean?
): Serializable
