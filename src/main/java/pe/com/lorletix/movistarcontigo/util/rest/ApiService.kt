package pe.com.lorletix.movistarcontigo.util.rest

import pe.com.lorletix.movistarcontigo.ambassador.breaks.pojos.NetworkBreak
import pe.com.lorletix.movistarcontigo.ambassador.breaks.pojos.ProductBreak
import pe.com.lorletix.movistarcontigo.ambassador.breaks.pojos.QueryBreak
import pe.com.lorletix.movistarcontigo.ambassador.clicktocall.ClickToCallResponse
import pe.com.lorletix.movistarcontigo.ambassador.registered.pojos.ResponseTraceability
import pe.com.lorletix.movistarcontigo.ambassador.total.model.ResponseMovistarTotal
import pe.com.lorletix.movistarcontigo.autentication.pojos.ResponseToken
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The services of the older screens that call through [BaseRepository] (field visits, ambassador,
 * the older chat, news, vacations and flexplace). Each URL is absolute, on the host that
 * repository/network/Constants names for its service.
 */
interface ApiService {

    @GET("https://core.backend.example/security/token/otp")
    suspend fun generateTokenOTP(
        @Query("documentType") documentType: Int,
        @Query("documentNumber") documentNumber: String
    ): Response<ResponseToken>

    @GET("https://ambassador.backend.example/ambassador/break/type/network")
    suspend fun listClaimNetwork(): Response<NetworkBreak>

    @GET("https://ambassador.backend.example/ambassador/break/type/query")
    suspend fun listClaimQuery(@Query("codeNetwork") codeNetwork: String): Response<QueryBreak>

    @GET("https://ambassador.backend.example/ambassador/break/type/product")
    suspend fun listClaimProduct(
        @Query("codeNetwork") codeNetwork: String,
        @Query("codeQuery") codeQuery: String
    ): Response<ProductBreak>

    @GET("https://ambassador.backend.example/ambassador/break/registered")
    suspend fun listTraceability(): Response<ResponseTraceability>

    @GET("https://ambassador.backend.example/ambassador/benefit/total")
    suspend fun benefitTotal(): Response<ResponseMovistarTotal>

    /** Asks for a sales call to [body]'s phone about the offer [body]'s code names. */
    @POST("https://ambassador.backend.example/ambassador/clicktocall")
    suspend fun clickToCall(@Body body: Map<String, @JvmSuppressWildcards Any>): Response<ClickToCallResponse>
}
