/*
 * Holds one country's configuration as received from the network and turns it into a CountryConfig
 * entity. The companion's toCountryConfig reads every property of a response and hands the values
 * on, so the entity reflects the response as it stands at the moment of the call.
 */
package pe.com.lorletix.movistarcontigo.repository.network.model.response.retornoV3

import java.io.Serializable

import pe.com.lorletix.movistarcontigo.entity.retornoV3.countrConfig.CountryConfig

/**
 * Every property is non-null and has no default, so each one must be supplied. parttime,
 * maxWeekDays, pickStarttime and recurrence are var and can be reassigned after construction,
 * which changes what a later toCountryConfig call passes on.
 */
class CountryConfigResponse(
        val country: String,
        val calendarDays: Int,
        val weekendOn: Boolean,
        val mindate: Int,
        val maxdate: String,
        val fulltime: Boolean,
        var parttime: Boolean,
        var maxWeekDays: Int,
        var pickStarttime: Boolean,
        val morningStart: String,
        val morningEnd: String,
        val afternoonStart: String,
        val afternoonEnd: String,
        var recurrence: Boolean,
        val checkIn: Boolean,
        val checkInSurvey: Boolean,
        val checkInSvtitle: String,
        val checkOut: Boolean,
        val accessQr: Boolean,
        val accessQrAnticipation: Int,
        val assignReservation: Boolean,
        val confirmAssignment: Boolean,
        val updatedAt: String,
        val updatedBy: String) : Serializable {

    companion object {

        fun toCountryConfig(response: CountryConfigResponse): CountryConfig {
            response.let {
                // Arguments are matched by position, not name, so this order must stay aligned
                // with the CountryConfig constructor. Swapping two fields of the same type, such
                // as morningStart and morningEnd, would still compile but would exchange their
                // values.
                return CountryConfig(
                        it.country,
                        it.calendarDays,
                        it.weekendOn,
                        it.mindate,
                        it.maxdate,
                        it.fulltime,
                        it.parttime,
                        it.maxWeekDays,
                        it.pickStarttime,
                        it.morningStart,
                        it.morningEnd,
                        it.afternoonStart,
                        it.afternoonEnd,
                        it.recurrence,
                        it.checkIn,
                        it.checkInSurvey,
                        it.checkInSvtitle,
                        it.checkOut,
                        it.accessQr,
                        it.accessQrAnticipation,
                        it.assignReservation,
                        it.confirmAssignment,
                        it.updatedAt,
                        it.updatedBy
                )
            }
        }
    }

}
