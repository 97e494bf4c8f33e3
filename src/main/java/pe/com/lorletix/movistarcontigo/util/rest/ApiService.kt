/*
 * Declares the suspending HTTP calls that Retrofit implements when Apifactory asks for this
 * interface. Every call returns a retrofit2 Response, so a failing status comes back as a value to
 * inspect rather than as an exception; BaseRepository.safeApiCall and AmbassadorService turn that
 * value into a success or an error. Because every path is an absolute URL, the client's base URL
 * plays no part in these calls. @Query arguments are appended to the query string, and @Path
 * arguments replace the braced segment.
 */
package pe.com.lorletix.movistarcontigo.util.rest

import pe.com.lorletix.movistarcontigo.ambassador.breaks.pojos.NetworkBreak
import pe.com.lorletix.movistarcontigo.ambassador.breaks.pojos.ProductBreak
import pe.com.lorletix.movistarcontigo.ambassador.breaks.pojos.QueryBreak
import pe.com.lorletix.movistarcontigo.ambassador.clicktocall.ClickToCallResponse
import pe.com.lorletix.movistarcontigo.ambassador.registered.pojos.ResponseTraceability
import pe.com.lorletix.movistarcontigo.ambassador.total.model.ResponseMovistarTotal
import pe.com.lorletix.movistarcontigo.autentication.pojos.ResponseToken
import pe.com.lorletix.movistarcontigo.news.pojos.DataNews
import pe.com.lorletix.movistarcontigo.news.pojos.DataNoticias
import pe.com.lorletix.movistarcontigo.notifications.NotificationResponse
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
import pe.com.lorletix.movistarcontigo.chatbot.model.ChatBotHistoryResponse
import pe.com.lorletix.movistarcontigo.chatbot.model.ChatBotMessageResponse
import pe.com.lorletix.movistarcontigo.chatbot.model.ChatBotPost
import pe.com.lorletix.movistarcontigo.vacations.pojos.VacacionesDashboard
import pe.com.lorletix.movistarcontigo.vacations.pojos.VacacitionJoyInfo
import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The services of the older screens that call through [BaseRepository] (field visits, ambassador,
 * the older chat, news, vacations and flexplace). Each URL is absolute, on the host that
 * repository/network/Constants names for its service.
 */
interface ApiService {

    /**
     * Sends both identifiers in the query string of a GET. documentType goes as a number and
     * documentNumber as text, so any leading zeros in the number are kept.
     */
    @GET("https://core.backend.example/security/token/otp")
    suspend fun generateTokenOTP(
        @Query("documentType") documentType: Int,
        @Query("documentNumber") documentNumber: String
    ): Response<ResponseToken>

    /**
     * Takes no arguments, so every call sends an identical request.
     */
    @GET("https://notifications.backend.example/notifications")
    suspend fun listNotification(): Response<NotificationResponse>

    // News (a null category lists every category)
    @GET("https://core.backend.example/news")
    suspend fun listNews(@Query("category") category: Int?): Response<DataNoticias>

    /**
     * The id replaces {id}; for example, id 42 requests the path news/42.
     */
    @GET("https://core.backend.example/news/{id}")
    suspend fun newsId(@Path("id") id: Int): Response<DataNews>

    /**
     * Unlike listNews, category here is non-null, so it is always sent. The id fills the path
     * segment before /others.
     */
    @GET("https://core.backend.example/news/{id}/others")
    suspend fun listNewsExcept(@Path("id") id: Int, @Query("category") category: Int): Response<DataNoticias>
    /** The employee's answer to the flexplace question (true: wants the flexplace mode). */
    @POST("https://flexplace.backend.example/flexplace/v1/popup")
    suspend fun flexPlacePopup(@Query("answer") answer: Boolean): Response<GenericResponse>
    // field visits (alltofield): Constants.baseURLAlltoField

    @GET("https://field.backend.example/alltofield/dashboard")
    suspend fun allToFieldDashboard(): Response<AllToFieldDashboardResponse>

    /**
     * The programming calls narrow step by step through their parameters: districts takes a
     * channelCode, locals takes a channelCode and a districtCode, schedules takes a localCode, and
     * postScheduleVisitDetail takes a scheduleCode.
     */
    @GET("https://field.backend.example/alltofield/program/channels")
    suspend fun channels(): Response<ProgramVisitChannelsResponse>

    @GET("https://field.backend.example/alltofield/program/districts")
    suspend fun districts(@Query("channelCode") channelCode: Int): Response<ProgramVisitDistrictsResponse>

    @GET("https://field.backend.example/alltofield/program/locals")
    suspend fun locals(
        @Query("channelCode") channelCode: Int,
        @Query("districtCode") districtCode: Int
    ): Response<ProgramVisitLocalsResponse>

    @GET("https://field.backend.example/alltofield/program/schedules")
    suspend fun schedules(@Query("localCode") localCode: Int): Response<ProgramVisitSchedulesResponse>

    /** Books the schedule for the signed-in employee and answers the booked visit. */
    @POST("https://field.backend.example/alltofield/program/schedule")
    suspend fun postScheduleVisitDetail(@Query("scheduleCode") scheduleCode: Int): Response<ScheduleVisitDetailResponse>

    /**
     * Shares its path with postScheduleVisitDetail and with the DELETE below. Only the HTTP method
     * and the query parameter tell the three apart; this one reads a visit by programCode.
     */
    @GET("https://field.backend.example/alltofield/program/schedule")
    suspend fun allToFieldScheduleVisitGet(@Query("programCode") programCode: Int): Response<ScheduleVisitDetailResponse>

    /**
     * Cancels by programCode and answers only a GenericResponse, not the visit it removed.
     */
    @DELETE("https://field.backend.example/alltofield/program/schedule")
    suspend fun allToFieldScheduleVisitDelete(@Query("programCode") programCode: Int): Response<GenericResponse>

    /** Whether the employee may program a visit now (an error answer says why not). */
    @GET("https://field.backend.example/alltofield/program/validation")
    suspend fun validationScheduleVisit(): Response<ProgramVisitValidationScheduleResponse>

    /**
     * The accessCode travels as text and the programCode as a number. The answer is only a
     * GenericResponse and carries no case data.
     */
    @GET("https://field.backend.example/alltofield/case/access")
    suspend fun allToFieldCaseValidateAccess(
        @Query("accessCode") accessCode: String,
        @Query("programCode") programCode: Int
    ): Response<GenericResponse>

    /**
     * year is typed String, so whatever text the caller passes is sent unchanged. statusCode goes
     * as a number.
     */
    @GET("https://field.backend.example/alltofield/program/record")
    suspend fun allToFielRecord(
        @Query("year") year: String,
        @Query("statusCode") statusCode: Int
    ): Response<AllToFieldProgramResponse>

    /**
     * Takes both the case code and the program code, unlike allToFielRecordDetail, which takes
     * only the program code.
     */
    @GET("https://field.backend.example/alltofield/case/form")
    suspend fun allToFieldGetForm(
        @Query("caseCode") caseCode: Int,
        @Query("programCode") programCode: Int
    ): Response<AllToFieldGetCaseResponse>

    @GET("https://field.backend.example/alltofield/program/record/detail")
    suspend fun allToFielRecordDetail(@Query("programCode") programCode: Int): Response<AllToFieldProgramDetailResponse>
    /**
     * The only chat call with a body: the client's converter serialises ChatBotPost into the
     * request body, and the reply arrives as a ChatBotMessageResponse.
     */
    @POST("https://chatbot.backend.example/chatbot/question")
    suspend fun postQuestion(@Body chatBotPost: ChatBotPost): Response<ChatBotMessageResponse>

    @GET("https://chatbot.backend.example/chatbot/history")
    suspend fun listHistoryChatBot(): Response<ChatBotHistoryResponse>
    /**
     * Both vacation calls put the employee identifier in the path. VacationsActivity passes
     * AppPreferences.cip to this call as well, even though its placeholder is named employeeCode.
     */
    @GET("https://vacation.backend.example/vacaciones/goce/{employeeCode}")
    suspend fun vacationJoy(@Path("employeeCode") employeeCode: String): Response<VacacionesDashboard>

    @GET("https://vacation.backend.example/vacaciones/goce/info/{employeeCip}")
    suspend fun vacationJoyInfo(@Path("employeeCip") employeeCip: String): Response<VacacitionJoyInfo>
    @GET("https://ambassador.backend.example/ambassador/break/type/network")
    suspend fun listClaimNetwork(): Response<NetworkBreak>

    /**
     * The break types narrow in order: queries by codeNetwork, then products by codeNetwork and
     * codeQuery.
     */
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
