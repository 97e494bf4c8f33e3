/*
 * Forwards entry-pass and office reservation calls to the V2 repository without changing arguments
 * or results. The entry-pass side loads a dashboard and a survey by the same user and national
 * identity triple, and registers a phone, a pass or symptoms, each returning an
 * EntryPassDashBoard. The reservation side queries sede, schedule, block and floor: all share
 * userId and typeFilter, later ones add idFilter and then idSchedule, and all return
 * ReserveOficce. Generating and cancelling a reservation both return GenerateReservationPlace.
 */
package pe.com.lorletix.usecase.usecases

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
import pe.com.lorletix.usecase.repository.network.OperationResult
import pe.com.lorletix.usecase.repository.network.PersonalPassV2NetworkRepository

class PersonalPassV2UseCase(private val personalPassV2NetworkRepository: PersonalPassV2NetworkRepository) {

    /**
     * Takes the same three identifiers as getQuestionsSurvey, in the same order.
     */
    suspend fun getDashBoard(userId: String, nationalType: String, nationalId: String): OperationResult<EntryPassDashBoard> {
        return personalPassV2NetworkRepository.getDashBoard(userId, nationalType, nationalId)
    }

    suspend fun setPhoneRegister(body: PhoneRegisterEntryPassRequest): OperationResult<EntryPassDashBoard> {
        return personalPassV2NetworkRepository.setPhoneRegister(body)
    }

    suspend fun setRegisterPass(body: RegisterEntryPassRequest): OperationResult<EntryPassDashBoard> {
        return personalPassV2NetworkRepository.setRegisterPass(body)
    }

    /**
     * Reuses RegisterEntryPassRequest from setRegisterPass, so one request type serves both calls
     * and only the repository method differs.
     */
    suspend fun setSymptoms(body: RegisterEntryPassRequest): OperationResult<EntryPassDashBoard> {
        return personalPassV2NetworkRepository.setSymptoms(body)
    }

    suspend fun getQuestionsSurvey(userId: String, nationalType: String, nationalId: String): OperationResult<Survey> {
        return personalPassV2NetworkRepository.getQuestionsSurvey(userId,nationalType,nationalId)
    }

    /**
     * Passes code and father unchanged; the result is a plain list of LocationSede rather than a
     * wrapper entity.
     */
    suspend fun getLocatioSede(code: String, father: String): OperationResult<List<LocationSede>> {
        return personalPassV2NetworkRepository.getLocatioSede(code, father)
    }

    suspend fun getSedeReserveSite(userId: String, typeFilter: String): OperationResult<ReserveOficce> {
        return personalPassV2NetworkRepository.getSedeReserveSite(userId, typeFilter)
    }

    /**
     * Adds idFilter to the sede query's arguments; the block and floor queries take these plus
     * idSchedule.
     */
    suspend fun getScheduleReserveSite(userId: String, typeFilter: String, idFilter: String): OperationResult<ReserveOficce> {
        return personalPassV2NetworkRepository.getScheduleReserveSite(userId, typeFilter,idFilter)
    }

    suspend fun getBlockReserveSite(userId: String,
                                    typeFilter: String,
                                    idFilter: String,
                                    idSchedule: String): OperationResult<ReserveOficce> {
        return personalPassV2NetworkRepository.getBlockReserveSite(userId, typeFilter, idFilter,idSchedule)
    }

    /**
     * Same four arguments and return type as getBlockReserveSite; only the repository method
     * called differs.
     */
    suspend fun getFloorReserveSite(
        userId: String,
        typeFilter: String,
        idFilter: String,
        idSchedule: String
    ): OperationResult<ReserveOficce> {
        return personalPassV2NetworkRepository.getFloorReserveSite(userId, typeFilter, idFilter, idSchedule)
    }

    suspend fun setGenerateReserve(body: GenerateReservationRequest) : OperationResult<GenerateReservationPlace> {
        return personalPassV2NetworkRepository.setGenerateReserve(body)
    }

    /**
     * Returns the same GenerateReservationPlace type as setGenerateReserve, so callers read both
     * outcomes the same way.
     */
    suspend fun setCancelReservation(body: CancelReservationRequest) : OperationResult<GenerateReservationPlace> {
        return personalPassV2NetworkRepository.setCancelReservation(body)
    }

    /**
     * Needs only userId, unlike the site queries, which also need a typeFilter.
     */
    suspend fun getReservations(userId: String): OperationResult<ReservationsData> {
        return personalPassV2NetworkRepository.getReservations(userId)
    }

}
