/*
 * Exposes the all-to-field screens' remote operations as suspend functions, each forwarding its
 * arguments unchanged to one ApiService method inside BaseRepository's safeApiCall and returning
 * that call's Result. No method holds state apart from the shared client, so calls can run in any
 * order. Callers move through the visit-programming lookups by passing codes forward: districts
 * takes a channel code, locals takes that channel code plus a district code, schedules takes a
 * local code, and postScheduleVisitDetail takes a schedule code.
 */
package pe.com.lorletix.movistarcontigo.alltofield.viewmodel

import pe.com.lorletix.movistarcontigo.alltofield.model.AllToFieldGetCaseResponse
import pe.com.lorletix.movistarcontigo.alltofield.model.ProgramVisitChannelsResponse
import pe.com.lorletix.movistarcontigo.alltofield.model.ProgramVisitDistrictsResponse
import pe.com.lorletix.movistarcontigo.alltofield.model.ProgramVisitLocalsResponse
import pe.com.lorletix.movistarcontigo.alltofield.model.ProgramVisitSchedulesResponse
import pe.com.lorletix.movistarcontigo.alltofield.model.ProgramVisitValidationScheduleResponse
import pe.com.lorletix.movistarcontigo.alltofield.model.ScheduleVisitDetailResponse
import pe.com.lorletix.movistarcontigo.alltofield.model.registeredcases.AllToFieldDashboardResponse
import pe.com.lorletix.movistarcontigo.alltofield.model.registeredcases.AllToFieldProgramDetailResponse
import pe.com.lorletix.movistarcontigo.alltofield.model.registeredcases.AllToFieldProgramResponse
import pe.com.lorletix.movistarcontigo.pojos.GenericResponse
import pe.com.lorletix.movistarcontigo.util.rest.ApiService
import pe.com.lorletix.movistarcontigo.util.rest.Apifactory
import pe.com.lorletix.movistarcontigo.util.rest.BaseRepository
import pe.com.lorletix.movistarcontigo.util.rest.Result

class AlltoFieldRepository: BaseRepository() {

    /**
     * Read from Apifactory.apiService once, when the repository is built; every method below calls
     * through this one reference.
     */
    private var client: ApiService = Apifactory.apiService

    suspend fun allToFieldDashboard(): Result<AllToFieldDashboardResponse> {
        // The lambda runs inside safeApiCall, so the caller receives a Result wrapper and never
        // the bare response.
        return safeApiCall { client.allToFieldDashboard() }
    }

    suspend fun channels(): Result<ProgramVisitChannelsResponse> {
        return safeApiCall { client.channels() }
    }

    suspend fun districts(
        channelCode: Int
    ): Result<ProgramVisitDistrictsResponse> {
        // channelCode goes straight to the service without range or null checks; any Int the
        // caller passes is sent.
        return safeApiCall { client.districts(channelCode) }
    }

    suspend fun locals(
        channelCode: Int,
        districtCode: Int
    ): Result<ProgramVisitLocalsResponse> {
        return safeApiCall {
            // Both codes are Int, so swapping them still compiles; the order must match
            // ApiService.locals, channel first, then district.
            client.locals(channelCode, districtCode)
        }
    }

    suspend fun schedules(
        localCode: Int
    ): Result<ProgramVisitSchedulesResponse> {
        return safeApiCall {
            client.schedules(localCode)
        }
    }

    suspend fun postScheduleVisitDetail(
        scheduleCode: Int
    ): Result<ScheduleVisitDetailResponse> {
        return safeApiCall {
            // Returns the same response type as allToFieldScheduleVisitGet, but this call takes a
            // schedule code while that one takes a program code.
            client.postScheduleVisitDetail(scheduleCode)
        }
    }

    suspend fun allToFieldScheduleVisitGet(
        programCode: Int
    ): Result<ScheduleVisitDetailResponse> {
        return safeApiCall {
            client.allToFieldScheduleVisitGet(programCode)
        }
    }

    suspend fun allToFieldScheduleVisitDelete(
        programCode: Int
    ): Result<GenericResponse> {
        return safeApiCall {
            // Yields a GenericResponse rather than detail data, so callers get no program details
            // back from a delete.
            client.allToFieldScheduleVisitDelete(programCode)
        }
    }

    suspend fun validationScheduleVisit(): Result<ProgramVisitValidationScheduleResponse> {
        return safeApiCall { client.validationScheduleVisit() }
    }

    suspend fun allToFieldCaseValidateAccess(
        accessCode: String,
        programCode: Int
    ): Result<GenericResponse> {
        return safeApiCall {
            // The String access code comes before the Int program code, matching the service
            // parameter order.
            client.allToFieldCaseValidateAccess(accessCode, programCode)
        }
    }

    suspend fun allToFielRecord(
        year: String,
        statusCode: Int
    ): Result<AllToFieldProgramResponse> {
        return safeApiCall {
            // year is passed as a String, so any formatting is left to the caller.
            client.allToFielRecord(year, statusCode)
        }
    }

    suspend fun allToFieldGetForm(
        caseCode: Int,
        programCode: Int
    ): Result<AllToFieldGetCaseResponse> {
        return safeApiCall {
            // caseCode and programCode are both Int; keep this order aligned with
            // ApiService.allToFieldGetForm.
            client.allToFieldGetForm(caseCode, programCode)
        }
    }

    suspend fun allToFielRecordDetail(
        programCode: Int
    ): Result<AllToFieldProgramDetailResponse> {
        return safeApiCall {
            // Takes only the program code, unlike allToFielRecord, which takes a year and a status
            // code.
            client.allToFielRecordDetail(programCode)
        }
    }
}
