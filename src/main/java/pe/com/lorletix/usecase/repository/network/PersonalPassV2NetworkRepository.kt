/*
 * Declares the suspending calls for entry passes and office reservations. They cover a dashboard
 * and survey keyed by user and national id, location lookups, step-by-step site selection, pass
 * and phone registration, and generating, cancelling or listing reservations. Every call returns
 * OperationResult with a non-null payload.
 */
package pe.com.lorletix.usecase.repository.network

import pe.com.lorletix.movistarcontigo.entity.personalPassV2.LocationSede
import pe.com.lorletix.movistarcontigo.entity.personalPassV2.SurveyQuestion.Survey
import pe.com.lorletix.movistarcontigo.entity.personalPassV2.SurveyQuestion.request.PhoneRegisterEntryPassRequest
import pe.com.lorletix.movistarcontigo.entity.personalPassV2.SurveyQuestion.request.RegisterEntryPassRequest
import pe.com.lorletix.movistarcontigo.entity.personalPassV2.getEntryPass.EntryPassDashBoard
import pe.com.lorletix.movistarcontigo.entity.request.CancelReservationRequest
import pe.com.lorletix.movistarcontigo.entity.request.GenerateReservationRequest
import pe.com.lorletix.movistarcontigo.entity.reservePlace.GenerateReservationPlace
import pe.com.lorletix.movistarcontigo.entity.reservePlace.ReservationsData
import pe.com.lorletix.movistarcontigo.entity.reservePlace.ReserveOficce

interface PersonalPassV2NetworkRepository {
    /**
     * userId, nationalType and nationalId are passed here and to getQuestionsSurvey in the same
     * order, so both calls need the same identity values.
     */
    suspend fun getDashBoard(userId:String, nationalType:String, nationalId:String): OperationResult<EntryPassDashBoard>
    suspend fun getQuestionsSurvey(userId:String, nationalType:String, nationalId:String): OperationResult<Survey>
    suspend fun getLocatioSede(code:String, father:String): OperationResult<List<LocationSede>>
    /**
     * The four site reads all return ReserveOficce. Sede takes only userId and typeFilter,
     * schedule adds idFilter, and floor and block add idFilter and idSchedule, so a schedule id
     * must be known before those two.
     */
    suspend fun getSedeReserveSite(userId:String, typeFilter: String): OperationResult<ReserveOficce>
    suspend fun getFloorReserveSite(userId:String, typeFilter: String, idFilter:String, idSchedule:String): OperationResult<ReserveOficce>
    suspend fun getScheduleReserveSite(userId:String, typeFilter: String, idFilter:String): OperationResult<ReserveOficce>
    suspend fun getBlockReserveSite(userId:String, typeFilter: String, idFilter:String,idSchedule:String): OperationResult<ReserveOficce>
    /**
     * setSymptoms and setRegisterPass take the same request type and return EntryPassDashBoard,
     * the type getDashBoard returns.
     */
    suspend fun setSymptoms(body: RegisterEntryPassRequest): OperationResult<EntryPassDashBoard>
    suspend fun setRegisterPass(body: RegisterEntryPassRequest): OperationResult<EntryPassDashBoard>
    suspend fun setPhoneRegister(body: PhoneRegisterEntryPassRequest): OperationResult<EntryPassDashBoard>
    /**
     * Generating and cancelling a reservation both yield GenerateReservationPlace, each from its
     * own request type.
     */
    suspend fun setGenerateReserve(body: GenerateReservationRequest): OperationResult<GenerateReservationPlace>
    suspend fun setCancelReservation(body: CancelReservationRequest): OperationResult<GenerateReservationPlace>
    suspend fun getReservations(userId: String): OperationResult<ReservationsData>
}
