/*
 * Wraps the calendar network repository, and every method here is a suspend call that forwards its
 * arguments. Country-scoped reads supply user status, config and campus data. Flats take a campus
 * id and chairs take a flat id, each with a date and period. Reservation calls create, detail,
 * cancel and activate by reservation id. Health-survey calls read questions, validate by date and
 * save answers.
 */
package pe.com.lorletix.usecase.usecases

import pe.com.lorletix.movistarcontigo.entity.retornoV3.ActiveSiteRequest
import pe.com.lorletix.movistarcontigo.entity.retornoV3.HealthSurvey
import pe.com.lorletix.movistarcontigo.entity.retornoV3.NewReservRequest
import pe.com.lorletix.usecase.repository.network.RetornoCalendarNetworkRepository

class RetornoCalendarUseCase(private val retornoCalendarNetworkRepository: RetornoCalendarNetworkRepository) {

    suspend fun getUserStatus(country: String) = retornoCalendarNetworkRepository.getUserStatus(country)

    suspend fun getCountryConfig(country: String) = retornoCalendarNetworkRepository.getCountryConfig(country)

    suspend fun getMyReservatons(from: String, email: String) = retornoCalendarNetworkRepository.getMyReservatons(from, email)

    suspend fun getCampus(country: String) = retornoCalendarNetworkRepository.getCampus(country)

    suspend fun getFlats(idcampus: String, date: String, period: String)
        = retornoCalendarNetworkRepository.getFlats(idcampus, date, period)

    suspend fun getChairs(idflat: String, date: String, period: String)
        = retornoCalendarNetworkRepository.getChairs(idflat, date, period)

    suspend fun postNewReserv(newReservRequest: NewReservRequest) = retornoCalendarNetworkRepository.postNewReserv(newReservRequest)

    suspend fun getDetailReserv(idreserva: String)
        = retornoCalendarNetworkRepository.getDetailReserv(idreserva)

    /**
     * Although it has a get prefix, this works like getDetailReserv and only forwards the
     * reservation id.
     */
    suspend fun getCancelReserv(idreserva: String)
            = retornoCalendarNetworkRepository.getCancelReserv(idreserva)

    /**
     * The all flag and type string reach the repository untouched, so any filtering of the
     * questions happens there.
     */
    suspend fun getHealthQuestions(
        country: String,
        all: Boolean,
        type: String
    ) = retornoCalendarNetworkRepository.getHealthQuestions(country, all, type)

    suspend fun getValidateQuestion(rdate: String) = retornoCalendarNetworkRepository.getValidateQuestion(rdate)

    /**
     * toMutableList copies the read-only list into a new mutable list, so the repository gets its
     * own list instead of sharing the caller's collection.
     */
    suspend fun postSaveHealthQuestions(
        listHealthSurvey: List<HealthSurvey>
    ) = retornoCalendarNetworkRepository.postSaveHealthQuestions(listHealthSurvey.toMutableList())

    /**
     * Makes the same copy as postSaveHealthQuestions, but sends it to the repository's
     * postSaveEEP.
     */
    suspend fun postSaveEEP(listHealthSurvey: List<HealthSurvey>)
            = retornoCalendarNetworkRepository.postSaveEEP(listHealthSurvey.toMutableList())

    suspend fun postActivateSite(idreserva: String, activeSiteRequest: ActiveSiteRequest)
            = retornoCalendarNetworkRepository.postActivateSite(idreserva, activeSiteRequest)

}
