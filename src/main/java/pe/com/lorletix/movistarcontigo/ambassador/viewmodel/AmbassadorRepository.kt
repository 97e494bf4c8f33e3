/*
 * Suspending repository that exposes four ApiService requests, each run inside BaseRepository's
 * safeApiCall so callers get a Result rather than the raw response. listClaimQuery takes a network
 * code, and listClaimProduct takes a network code and a query code.
 */
package pe.com.lorletix.movistarcontigo.ambassador.viewmodel

import pe.com.lorletix.movistarcontigo.ambassador.breaks.pojos.NetworkBreak
import pe.com.lorletix.movistarcontigo.ambassador.breaks.pojos.ProductBreak
import pe.com.lorletix.movistarcontigo.ambassador.breaks.pojos.QueryBreak
import pe.com.lorletix.movistarcontigo.ambassador.total.model.ResponseMovistarTotal
import pe.com.lorletix.movistarcontigo.util.rest.ApiService
import pe.com.lorletix.movistarcontigo.util.rest.Apifactory
import pe.com.lorletix.movistarcontigo.util.rest.BaseRepository
import pe.com.lorletix.movistarcontigo.util.rest.Result

class AmbassadorRepository : BaseRepository() {

    /**
     * Read once from Apifactory when the repository is built, so every request here goes through
     * that same ApiService instance.
     */
    private var client: ApiService = Apifactory.apiService

    suspend fun listClaimNetwork(): Result<NetworkBreak> {
        return safeApiCall {
            client.listClaimNetwork()
        }
    }

    suspend fun listClaimQuery(codeNetwork : String): Result<QueryBreak> {
        return safeApiCall {
            client.listClaimQuery(codeNetwork)
        }
    }

    /**
     * Both codes are passed on unchanged, network first and then query.
     */
    suspend fun listClaimProduct(
        codeNetwork: String,
        codeQuery: String
    ): Result<ProductBreak> {
        return safeApiCall {
            client.listClaimProduct(codeNetwork, codeQuery)
        }
    }

    suspend fun benefitTotal(): Result<ResponseMovistarTotal> {
        return safeApiCall {
            client.benefitTotal()
        }
    }

}
