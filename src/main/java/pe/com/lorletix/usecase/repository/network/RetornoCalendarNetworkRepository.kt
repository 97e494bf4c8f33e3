/*
 * Declares the suspending calls for a reservation calendar flow. They cover user status and
 * country config, campuses, floors and chairs for a date and period, and creating, detailing,
 * cancelling and activating reservations, along with health questionnaires. Every call returns
 * OperationResult with a non-null payload. Several payloads are lists, which can still be empty on
 * Success.
 */
package pe.com.lorletix.usecase.repository.network

import pe.com.lorletix.movistarcontigo.entity.retornoV3.ActiveSiteRequest
import pe.com.lorletix.movistarcontigo.entity.retornoV3.CampusRetorno
import pe.com.lorletix.movistarcontigo.entity.retornoV3.ChairRetorno
import pe.com.lorletix.movistarcontigo.entity.retornoV3.FlatRetorno
import pe.com.lorletix.movistarcontigo.entity.retornoV3.GenericReservResponse
import pe.com.lorletix.movistarcontigo.entity.retornoV3.HealthSurvey
import pe.com.lorletix.movistarcontigo.entity.retornoV3.NewReservRequest
import pe.com.lorletix.movistarcontigo.entity.retornoV3.NewReservResponse
import pe.com.lorletix.movistarcontigo.entity.retornoV3.QuestionsResponse
import pe.com.lorletix.movistarcontigo.entity.retornoV3.ReservationDetail
import pe.com.lorletix.movistarcontigo.entity.retornoV3.countrConfig.CountryConfig
import pe.com.lorletix.movistarcontigo.entity.retornoV3.userStatus.ReservationCalendar
import pe.com.lorletix.movistarcontigo.entity.retornoV3.userStatus.UserStatus

interface RetornoCalendarNetworkRepository {
    suspend fun getUserStatus(country:String): OperationResult<UserStatus>

    suspend fun getMyReservatons(from:String,email:String): OperationResult<List<ReservationCalendar>>
    /**
     * getFlats keys on idcampus and getChairs on idflat. Both filter by the same date and period
     * strings, so callers should pass matching values to both.
     */
    suspend fun getFlats(idcampus:String, date:String, period:String): OperationResult<List<FlatRetorno>>
    suspend fun getChairs(idflat:String, date:String, period:String): OperationResult<List<ChairRetorno>>
    suspend fun postNewReserv(newReservRequest: NewReservRequest): OperationResult<NewReservResponse>
    /**
     * Detail, cancel and activate all key on the same idreserva string. Activation also sends an
     * ActiveSiteRequest body.
     */
    suspend fun getDetailReserv(idreserva:String): OperationResult<ReservationDetail>
    suspend fun getCancelReserv(idreserva:String): OperationResult<GenericReservResponse>
    suspend fun postActivateSite(idreserva:String,activeSiteRequest: ActiveSiteRequest): OperationResult<GenericReservResponse>
    suspend fun getCountryConfig(country:String): OperationResult<CountryConfig>
    suspend fun getCampus(country:String): OperationResult<List<CampusRetorno>>
    /**
     * all is a Boolean flag passed with country and type. Both save calls below take a mutable
     * list of HealthSurvey entries and return GenericReservResponse.
     */
    suspend fun getHealthQuestions(country:String, all: Boolean ,type:String): OperationResult<List<QuestionsResponse>>
    suspend fun postSaveHealthQuestions(listHealthSurvey: MutableList<HealthSurvey>): OperationResult<GenericReservResponse>
    suspend fun postSaveEEP(listHealthSurvey: MutableList<HealthSurvey>): OperationResult<GenericReservResponse>
    suspend fun getValidateQuestion(rdate: String): OperationResult<GenericReservResponse>
}
