/*
 * Fetches an employee's vacation data from the shared ApiService provided by Apifactory. Each
 * suspend method passes its request to the inherited safeApiCall, which returns the outcome as a
 * Result, so callers must run these methods inside a coroutine.
 */
package pe.com.lorletix.movistarcontigo.vacations.viewmodel

import pe.com.lorletix.movistarcontigo.util.rest.ApiService
import pe.com.lorletix.movistarcontigo.util.rest.Apifactory
import pe.com.lorletix.movistarcontigo.util.rest.BaseRepository
import pe.com.lorletix.movistarcontigo.util.rest.Result
import pe.com.lorletix.movistarcontigo.vacations.pojos.VacacionesDashboard
import pe.com.lorletix.movistarcontigo.vacations.pojos.VacacitionJoyInfo

class VacationRepository : BaseRepository() {
    /**
     * One client instance is read once at construction and reused by both calls.
     */
    private var client: ApiService = Apifactory.apiService

    suspend fun vacationJoy(employeeCode: String): Result<VacacionesDashboard> {
        return safeApiCall {
            client.vacationJoy(employeeCode)
        }
    }

    suspend fun vacationJoyInfo(employeeCip: String): Result<VacacitionJoyInfo> {
        return safeApiCall {
            client.vacationJoyInfo(employeeCip)
        }
    }
}
