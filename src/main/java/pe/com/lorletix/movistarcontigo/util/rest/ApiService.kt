package pe.com.lorletix.movistarcontigo.util.rest

import pe.com.lorletix.movistarcontigo.autentication.pojos.ResponseToken
import pe.com.lorletix.movistarcontigo.vacations.pojos.VacacionesDashboard
import pe.com.lorletix.movistarcontigo.vacations.pojos.VacacitionJoyInfo
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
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

    @GET("https://vacation.backend.example/vacaciones/goce/{employeeCode}")
    suspend fun vacationJoy(@Path("employeeCode") employeeCode: String): Response<VacacionesDashboard>

    @GET("https://vacation.backend.example/vacaciones/goce/info/{employeeCip}")
    suspend fun vacationJoyInfo(@Path("employeeCip") employeeCip: String): Response<VacacitionJoyInfo>
}
