/*
 * Declares, for Retrofit, the HTTP calls the app makes to several backends: vacation balances and
 * requests, field cases, vaccine records, discounted phone orders, dashboards and news,
 * access-pass forms, surveys, office capacity and workstation reservations, chatbot conversations,
 * and token, login and logout. Every method carries an absolute URL in its annotation, so each
 * request goes to that host whatever base URL the Retrofit instance was built with. Retrofit turns
 * the query, path, field and body parameters into the request, and bodies and replies pass through
 * the converter registered on that instance. Methods returning Call must be executed or enqueued
 * by the caller, while suspend methods run the request when called from a coroutine and hand back
 * a Response. The interface holds no state, and several operations share one URL and differ only
 * by HTTP method, query parameters or body type.
 */
package pe.com.lorletix.movistarcontigo.repository.network

import pe.com.lorletix.movistarcontigo.entity.AllRegisterCase
import pe.com.lorletix.movistarcontigo.entity.MessageTwo
import pe.com.lorletix.movistarcontigo.entity.RegisterCaseRequest
import pe.com.lorletix.movistarcontigo.repository.network.model.request.SamiChatRequest
import pe.com.lorletix.movistarcontigo.entity.discountPhones.RegisterPhoneOrderRequest
import pe.com.lorletix.movistarcontigo.entity.login.LoginRequest
import pe.com.lorletix.movistarcontigo.entity.personalPassV2.SurveyQuestion.request.PhoneRegisterEntryPassRequest
import pe.com.lorletix.movistarcontigo.entity.personalPassV2.SurveyQuestion.request.RegisterEntryPassRequest
import pe.com.lorletix.movistarcontigo.entity.poll.Survey
import pe.com.lorletix.movistarcontigo.entity.request.ApproveVacationRequest
import pe.com.lorletix.movistarcontigo.entity.request.CancelReservationRequest
import pe.com.lorletix.movistarcontigo.entity.request.FormQuestionsPersonalPassRequest
import pe.com.lorletix.movistarcontigo.entity.request.GeneratePersonalPassRequest
import pe.com.lorletix.movistarcontigo.entity.request.GenerateReservationRequest
import pe.com.lorletix.movistarcontigo.entity.request.QuestionSamiChatRequest
import pe.com.lorletix.movistarcontigo.entity.request.ReScheduleVacationRequest
import pe.com.lorletix.movistarcontigo.entity.request.RegisterVaccineRequest
import pe.com.lorletix.movistarcontigo.entity.request.RequestReportVacation
import pe.com.lorletix.movistarcontigo.entity.request.RequestVacationRequest
import pe.com.lorletix.movistarcontigo.entity.request.SendQualificationRequest
import pe.com.lorletix.movistarcontigo.entity.request.UpdateEmployeeRequest
import pe.com.lorletix.movistarcontigo.entity.request.login.LogoutRequest
import pe.com.lorletix.movistarcontigo.entity.request.login.RequestGenerateToken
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
import pe.com.lorletix.movistarcontigo.entity.retornoV3.userStatus.ReservationCalendar
import pe.com.lorletix.movistarcontigo.repository.network.model.BaseResponse
import pe.com.lorletix.movistarcontigo.repository.network.model.OAuthToken
import pe.com.lorletix.movistarcontigo.repository.network.model.response.AllRegisterCaseResponse
import pe.com.lorletix.movistarcontigo.repository.network.model.response.AllToFieldGetCaseResponse
import pe.com.lorletix.movistarcontigo.repository.network.model.response.EmployeeResponse
import pe.com.lorletix.movistarcontigo.repository.network.model.response.ImprovementFrontResponse
import pe.com.lorletix.movistarcontigo.repository.network.model.response.ListReferencesProductsResponse
import pe.com.lorletix.movistarcontigo.repository.network.model.response.ListReferencesTimesResponse
import pe.com.lorletix.movistarcontigo.repository.network.model.response.ListRegisterCasesResponse
import pe.com.lorletix.movistarcontigo.repository.network.model.response.ListSolutionsResponse
import pe.com.lorletix.movistarcontigo.repository.network.model.response.NetworkBreakResponse
import pe.com.lorletix.movistarcontigo.repository.network.model.response.ProductBreakResponse
import pe.com.lorletix.movistarcontigo.repository.network.model.response.QualificationGetSamiResponse
import pe.com.lorletix.movistarcontigo.repository.network.model.response.QueryBreakResponse
import pe.com.lorletix.movistarcontigo.repository.network.model.response.RegisterOnlyCaseResponse
import pe.com.lorletix.movistarcontigo.repository.network.model.response.dashboard.DashBoardBaseResponse
import pe.com.lorletix.movistarcontigo.repository.network.model.response.dashboard.DashboardResponse
import pe.com.lorletix.movistarcontigo.repository.network.model.response.dashboard.ManagementsResponse
import pe.com.lorletix.movistarcontigo.repository.network.model.response.dashboard.QualitySamiResponse
import pe.com.lorletix.movistarcontigo.repository.network.model.response.dashboardV2.DashBoardRolesResponse
import pe.com.lorletix.movistarcontigo.repository.network.model.response.embassador.BenefitsHomeResponse
import pe.com.lorletix.movistarcontigo.repository.network.model.response.embassador.EmbassadorSubModulesResponse
import pe.com.lorletix.movistarcontigo.repository.network.model.response.health.DashBoardModulesResponse
import pe.com.lorletix.movistarcontigo.repository.network.model.response.health.SectionsModuleResponse
import pe.com.lorletix.movistarcontigo.repository.network.model.response.health.SubModulesResponse
import pe.com.lorletix.movistarcontigo.repository.network.model.response.login.GenerateTokenResponse
import pe.com.lorletix.movistarcontigo.repository.network.model.response.login.LogoutResponse
import pe.com.lorletix.movistarcontigo.repository.network.model.response.login.ValidateTokenResponse
import pe.com.lorletix.movistarcontigo.repository.network.model.response.personalPassV2.EntryPassDashBoardResponse
import pe.com.lorletix.movistarcontigo.repository.network.model.response.personalPassV2.LocationSedeResponse
import pe.com.lorletix.movistarcontigo.repository.network.model.response.personalPassV2.SurveyQuestion.SurveyResponse
import pe.com.lorletix.movistarcontigo.repository.network.model.response.personalpass.AccessPersonalPassResponse
import pe.com.lorletix.movistarcontigo.repository.network.model.response.personalpass.CountryMultiResponse
import pe.com.lorletix.movistarcontigo.repository.network.model.response.personalpass.DashBoardRespone
import pe.com.lorletix.movistarcontigo.repository.network.model.response.personalpass.InformationPersonalPassResponse
import pe.com.lorletix.movistarcontigo.repository.network.model.response.personalpass.PersonalPassFormResponse
import pe.com.lorletix.movistarcontigo.repository.network.model.response.personalpass.UpdatePhoneEmployeeResponse
import pe.com.lorletix.movistarcontigo.repository.network.model.response.personalpass.form2.DataFormPage2Response
import pe.com.lorletix.movistarcontigo.repository.network.model.response.personalpass.validateAnswer.ValidateAnswerResponse
import pe.com.lorletix.movistarcontigo.repository.network.model.response.phones.PhoneOrdersResponse
import pe.com.lorletix.movistarcontigo.repository.network.model.response.phones.PhoneResponseById
import pe.com.lorletix.movistarcontigo.repository.network.model.response.phones.PhonesResponse
import pe.com.lorletix.movistarcontigo.repository.network.model.response.poll.AnswerPollResponse
import pe.com.lorletix.movistarcontigo.repository.network.model.response.poll.PollResponse
import pe.com.lorletix.movistarcontigo.repository.network.model.response.poll.RetrieveListResponse
import pe.com.lorletix.movistarcontigo.repository.network.model.response.reservePlace.GenerateReservationPlaceResponse
import pe.com.lorletix.movistarcontigo.repository.network.model.response.reservePlace.ReservationsDataResponse
import pe.com.lorletix.movistarcontigo.repository.network.model.response.reservePlace.ReserveOficceResponse
import pe.com.lorletix.movistarcontigo.repository.network.model.response.retornoV3.CountryConfigResponse
import pe.com.lorletix.movistarcontigo.repository.network.model.response.retornoV3.UserStatusResponse
import pe.com.lorletix.movistarcontigo.repository.network.model.response.sami.AboutInformationDataResponse
import pe.com.lorletix.movistarcontigo.repository.network.model.response.sami.Sami2ChatHistoryResponse
import pe.com.lorletix.movistarcontigo.repository.network.model.response.sami.SamiChatHistoryResponse
import pe.com.lorletix.movistarcontigo.repository.network.model.response.sami.SamiChatMessageResponse
import pe.com.lorletix.movistarcontigo.repository.network.model.response.sami.TopicsChatResponse
import pe.com.lorletix.movistarcontigo.repository.network.model.response.sami.dashboard.HomeDashboardSamiResponse
import pe.com.lorletix.movistarcontigo.repository.network.model.response.vacation.VacationBalanceResponse
import pe.com.lorletix.movistarcontigo.repository.network.model.response.vacation.VacationRegisterResponse
import pe.com.lorletix.movistarcontigo.repository.network.model.response.vacation.VacationRequestResponse
import pe.com.lorletix.movistarcontigo.repository.network.model.response.vaccine.RegisterVaccineResponse
import pe.com.lorletix.movistarcontigo.repository.network.model.response.vaccine.VaccineResponse
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit builds the implementation at runtime from these annotations. Suspend methods returning
 * Response do not throw for HTTP error statuses, so callers check isSuccessful and the code.
 * Network and conversion failures still surface as exceptions.
 */
interface AppApi {

    /**
     * Sends pic under the query key idempleado, along with idempleadogoce, periododesde,
     * periodohasta and estado. getVacationRequest hits the same path with pic as an extra path
     * segment and no estado.
     */
    @GET("https://gateway-b.example/solicitudvacacional/v1/solicitudvacacional" )
    suspend fun getDetailVacation(@Query("idempleado") pic:String,
                                  @Query("idempleadogoce") idempleadogoce:String,
                                  @Query("periododesde") periododesde:String,
                                  @Query("periodohasta") periodohasta:String,
                                  @Query("estado") estado:String) : Response<VacationRequestResponse>

    /**
     * Form-encoded POST: each map entry becomes one URL-encoded name=value pair in the body, and
     * the reply is read as OAuthToken. None of the grant parameters are fixed in the annotation,
     * so the caller must supply all of them. A null key or value makes Retrofit throw before
     * anything is sent.
     */
    @FormUrlEncoded
    @POST("https://login.microsoftonline.com/YOUR_TENANT_ID/oauth2/token")
    suspend fun getAuthenticationToken (@FieldMap fields: Map<String, String>): Response<OAuthToken>

    /**
     * Body-less POST whose only input is programCode in the query. It returns a Call, so the
     * caller picks execute or enqueue. A Call runs only once, so it must be cloned to retry.
     */
    @POST("https://host-c.example/alltofield/case/all/register" )
    fun allRegisterCase(@Query("programCode") programCode:Int): Call<AllRegisterCaseResponse>

    /**
     * Creates one case: RegisterCaseRequest is serialized as the body and programCode goes in the
     * query. updateRegisterOnlyCase and deleteOnlyCase use this exact path with PUT and DELETE.
     */
    @POST("https://host-c.example/alltofield/case/only" )
    suspend fun registerOnlyCase(@Body request : RegisterCaseRequest,
                                 @Query("programCode") programCode:Int) : Response<RegisterOnlyCaseResponse>

    /**
     * Posts an AllRegisterCase body with scheduleCode as a query parameter and reads only the
     * generic BaseResponse back.
     */
    @POST("https://host-c.example/alltofield/experience/employee")
    fun registerExperience(@Body request : AllRegisterCase,
                           @Query("scheduleCode") scheduleCode:Int): Call<BaseResponse>
    /**
     * Lists the cases for one programCode. An Int query is written with its decimal toString, so
     * programCode 7 is sent as programCode=7.
     */
    @GET("https://host-c.example/alltofield/case/list")
    suspend fun getListRegisterCases(@Query("programCode") programCode:Int): Response<ListRegisterCasesResponse>

    /**
     * Takes no parameters and returns a Call, like the time and solution lists below.
     */
    @GET("https://host-c.example/alltofield/reference/product" )
    fun getListProducts(): Call<ListReferencesProductsResponse>

    /**
     * Reads one case from the path that registerOnlyCase posts to. Retrofit appends query
     * parameters in declaration order, so caseCode 12 and programCode 3 give
     * ?caseCode=12&programCode=3.
     */
    @GET("https://host-c.example/alltofield/case/only" )
    fun getRegisterCase(@Query("caseCode") caseCode:Int,
                        @Query("programCode") programCode:Int): Call<AllToFieldGetCaseResponse>

    /**
     * The DELETE carries no body; both identifiers travel in the query with programCode first, so
     * programCode 3 and caseCode 12 give ?programCode=3&caseCode=12.
     */
    @DELETE("https://host-c.example/alltofield/case/only" )
    suspend fun deleteOnlyCase(@Query("programCode") programCode:Int,
                               @Query("caseCode") caseCode:Int): Response<RegisterOnlyCaseResponse>

    /**
     * Replaces a case: the body holds the new data, and caseCode and programCode in the query
     * select which case. The reply type is the same as for create and delete.
     */
    @PUT("https://host-c.example/alltofield/case/only" )
    suspend fun updateRegisterOnlyCase(@Body request : RegisterCaseRequest,
                                       @Query("caseCode") caseCode:Int,
                                       @Query("programCode") programCode:Int): Response<RegisterOnlyCaseResponse>

    /**
     * Returns a Call with no arguments, read into ListReferencesTimesResponse.
     */
    @GET("https://host-c.example/alltofield/reference/time" )
    fun getListTimes(): Call<ListReferencesTimesResponse>

    /**
     * Returns a Call with no arguments, read into ListSolutionsResponse.
     */
    @GET("https://host-c.example//alltofield/reference/solution")
    fun getListSolutions(): Call<ListSolutionsResponse>

    /**
     * Sends only the bare GET and reads ImprovementFrontResponse through a Call.
     */
    @GET("https://host-c.example/alltofield/improvement/front")
    fun getImprovement(): Call<ImprovementFrontResponse>



    /**
     * The Kotlin name id differs from the query key; only the key id_user in the annotation
     * reaches the server.
     */
    @GET("https://host-g.example/mc/getVaccineByUser")
    suspend fun getVaccine(@Query("id_user") id:String) : Response<VaccineResponse>

    /**
     * Posts RegisterVaccineRequest as the body. Reads and updates use separate paths on the same
     * host.
     */
    @POST("https://host-g.example/mc/updateVaccine")
    suspend fun setVaccine(@Body request: RegisterVaccineRequest):  Response<RegisterVaccineResponse>

    /**
     * The three strings are sent unchanged apart from URL encoding, so the caller must format
     * fechaproyeccion the way the server expects.
     */
    @GET("https://gateway-b.example/saldovacacional/v1/saldovacacional" )
    suspend fun getVacationBalance(@Query("idempleado") idempleado:String,
                                   @Query("idempleadogoce") idempleadogoce:String,
                                   @Query("fechaproyeccion") fechaproyeccion:String) : Response<VacationBalanceResponse>

    /**
     * pic replaces {pic} and is URL-encoded because encoded = true is not set. A slash inside it
     * therefore becomes %2F instead of adding a path segment.
     */
    @GET("https://gateway-b.example/solicitudvacacional/v1/solicitudvacacional/{pic}" )
    suspend fun getVacationRequest(@Path("pic") pic:String,
                                   @Query("idempleadogoce") idempleadogoce:String,
                                   @Query("periododesde") periododesde:String,
                                   @Query("periodohasta") periodohasta:String) : Response<VacationRequestResponse>

    /**
     * Posts to the same path that approveVacation uses with PATCH and reScheduleVacation uses with
     * PUT, so only the HTTP method tells the server which action is meant.
     */
    @POST("https://gateway-b.example/solicitudvacacional/v1/solicitudvacacionalP")
    suspend fun setRegisterVacation(@Body request: RequestVacationRequest):  Response<VacationRegisterResponse>

    /**
     * Reads its reply into the same VacationRegisterResponse that the register, approve and
     * reschedule calls use.
     */
    @POST("https://gateway-b.example/reportevacacional/v1/reportevacacional")
    suspend fun setReportVacation(@Body request: RequestReportVacation):  Response<VacationRegisterResponse>

    /**
     * The list is serialized as one array body, so several entries go in a single round trip. An
     * empty list still makes a request.
     */
    @PATCH("https://gateway-b.example/solicitudvacacional/v1/solicitudvacacionalP")
    suspend fun approveVacation(@Body request: List<ApproveVacationRequest>):  Response<VacationRegisterResponse>

    /**
     * PUT with a list body, sent as one request for all its entries, on the same path as the
     * create and approve calls.
     */
    @PUT("https://gateway-b.example/solicitudvacacional/v1/solicitudvacacionalP")
    suspend fun reScheduleVacation(@Body request: List<ReScheduleVacationRequest>):  Response<VacationRegisterResponse>

    /**
     * The reply is a top-level list, so the converter must map an array rather than a wrapper
     * object.
     */
    @GET("https://gateway-a.example/HRManagement/usersandroles/v1/role")
    suspend fun DashBoardV2(@Query("userId") userId: String):Response<List<DashBoardRolesResponse>>

    /**
     * loginValue is a string and country an Int, and both go in the query, so country 1 is sent as
     * country=1.
     */
    @GET("https://gateway-a.example/info/employee/validate")
    suspend fun getValidateEmployee(@Query("loginValue") loginValue: String,
                                    @Query("country") country: Int):Response<EmployeeResponse>

    /**
     * Takes no arguments and reads EmbassadorSubModulesResponse.
     */
    @GET("https://gateway-a.example/ambassador/main/submodules")
    suspend fun getListSubModules():Response<EmbassadorSubModulesResponse>

    /**
     * The Kotlin name userId is sent under the query key user.
     */
    @GET("https://gateway-a.example/info/news/listByUser")
    suspend fun getNewsByUser(@Query("user") userId: String):Response<DashboardResponse>

    /**
     * Uses the same user key and DashboardResponse type as getNewsByUser but calls another path,
     * so both replies are parsed identically.
     */
    @GET("https://gateway-a.example/employeenews/v1/employeenews")
    suspend fun getPermissionsList(@Query("user") userId: String):Response<DashboardResponse>


    //DESCUENTO EQUIPOS
    @GET("https://gateway-a.example/info/equipment-rrhh/list")
    suspend fun getListPhone():Response<PhonesResponse>
    /**
     * idPhone replaces {id} and is written in decimal, so 5 gives list/5.
     */
    @GET("https://gateway-a.example/info/equipment-rrhh/list/{id}")
    suspend fun getPhoneId(@Path("id") idPhone: Int):Response<PhoneResponseById>
    /**
     * Posts RegisterPhoneOrderRequest as the body and reads the reply into MessageTwo.
     */
    @POST("https://gateway-a.example/info/equipment-order/agregarOrder")
    suspend fun postPhoneAddOrder(@Body request: RegisterPhoneOrderRequest):Response<MessageTwo>
    /**
     * Path values are bound by name, not by parameter order: idUser fills {idUser} and idPhone
     * fills {idPhone}, even though idPhone is declared first. For example, idUser 10 and idPhone 5
     * give user/10/eq/5.
     */
    @GET("https://gateway-a.example/info/equipment-order/obtener_ordenes/user/{idUser}/eq/{idPhone}")
    suspend fun getPhoneOrdes(@Path("idPhone") idPhone: Int,
                              @Path("idUser") idUser: Int):Response<PhoneOrdersResponse>



    /**
     * Returns a Call with no parameters, read into DashBoardBaseResponse.
     */
    @GET("https://gateway-a.example/info/main/dashboard" )
    fun getDashBoard():Call<DashBoardBaseResponse>

    /**
     * Same GET as getManagementClassSealed, returned as a Call for callback or blocking use.
     */
    @GET("https://gateway-a.example/info/main/management" )
    fun getManagement():Call<ManagementsResponse>

    /**
     * Same URL as getManagement, but it suspends and returns a Response, so coroutine callers need
     * no Call handling.
     */
    @GET("https://gateway-a.example/info/main/management" )
    suspend fun getManagementClassSealed():Response<ManagementsResponse>


    //REDES
    @POST("https://host-e.example/chatbot/experience" )
    fun setQualitySami(@Query("assessment") assessment:Int):Call<QualitySamiResponse>

    /**
     * All three values go in the query string of a body-less POST.
     */
    @POST("https://host-d.example/accesscontrol/main/terms")
    suspend fun setTerms(@Query("nationalId") nationalId:String,
                         @Query("nationalType") nationalType:String,
                         @Query("phone") phone:String):Response<BaseResponse>

    /**
     * Returns a Call with no parameters. The two calls below filter by codeNetwork, and then by
     * codeQuery.
     */
    @GET("https://gateway-a.example/ambassador/break/type/network" )
    fun listClaimNetwork():Call<NetworkBreakResponse>

    /**
     * Sends codeNetwork as a string query parameter.
     */
    @GET("https://gateway-a.example/ambassador/break/type/query" )
    fun getListClaimQuery(@Query("codeNetwork") codeNetwork: String):Call<QueryBreakResponse>

    /**
     * Narrows by both codeNetwork and codeQuery, appended to the query in that order.
     */
    @GET("https://gateway-a.example/ambassador/break/type/product" )
    fun listClaimProduct(@Query("codeNetwork") codeNetwork: String,
                         @Query("codeQuery") codeQuery: String):Call<ProductBreakResponse>

    //REDES

    //MOVISTAR PASS
    @GET("https://host-d.example/accesscontrol/" )
    suspend fun getAccessPersonalPass(@Query("nationalId") nationalId:String,
                                      @Query("nationalType") nationalType:String):Response<AccessPersonalPassResponse>

    /**
     * Same URL as getAccessPersonalPass but with POST: the nationalId/nationalType pair goes in
     * the query and GeneratePersonalPassRequest is the body. The reply type is the same as for the
     * GET.
     */
    @POST("https://host-d.example/accesscontrol/" )
    suspend fun setAccessPersonalPassQR(@Query("nationalId") nationalId:String,
                                        @Query("nationalType") nationalType:String,
                                        @Body request : GeneratePersonalPassRequest):Response<AccessPersonalPassResponse>

    /**
     * Reads the form for the nationalId/nationalType pair; setAccessFormPersonalPass posts to this
     * same path.
     */
    @GET("https://host-d.example/accesscontrol/form" )
    suspend fun getAccessFormPersonalPass(@Query("nationalId") nationalId:String,
                                          @Query("nationalType") nationalType:String):Response<PersonalPassFormResponse>

    /**
     * Reads DataFormPage2Response from a separate path, keyed by the same identity query pair.
     */
    @GET("https://host-d.example/accesscontrol/transportAnswer" )
    suspend fun getAccessForm2PersonalPass(@Query("nationalId") nationalId:String,
                                           @Query("nationalType") nationalType:String):Response<DataFormPage2Response>

    /**
     * Adds typeAction to the query. The body type matches setAccessPersonalPassQR, but the reply
     * is read as InformationPersonalPassResponse.
     */
    @POST("https://host-d.example/accesscontrol/form" )
    suspend fun setAccessFormPersonalPass(@Query("nationalId") nationalId:String,
                                          @Query("nationalType") nationalType:String,
                                          @Query("typeAction") typeAction:String,
                                          @Body request : GeneratePersonalPassRequest):Response<InformationPersonalPassResponse>
    /**
     * Reads DashBoardRespone for the identity pair in the query.
     */
    @GET("https://host-d.example/accesscontrol/main/dashboard" )
    suspend fun getDashboardPersonalPass(@Query("nationalId") nationalId:String,
                                         @Query("nationalType") nationalType:String):Response<DashBoardRespone>

    /**
     * PUT that sends UpdateEmployeeRequest as the body and selects the employee through the
     * nationalId/nationalType query pair.
     */
    @PUT("https://host-d.example/accesscontrol/employee" )
    suspend fun updatePhoneEmployee(@Query("nationalId") nationalId:String,
                                    @Query("nationalType") nationalType:String,
                                    @Body request : UpdateEmployeeRequest): Response<UpdatePhoneEmployeeResponse>

    /**
     * Takes no arguments and reads the country list from a different host than the access-control
     * calls around it.
     */
    @GET("https://gateway-a.example/info/multisociety/countries" )
    suspend fun getCountry(): Response<CountryMultiResponse>

    /**
     * Posts the answers in FormQuestionsPersonalPassRequest as the body, with the identity pair
     * again in the query.
     */
    @POST("https://host-d.example/accesscontrol/validateAnswer" )
    suspend fun validateAnswer(@Query("nationalId") nationalId:String,
                               @Query("nationalType") nationalType:String,
                               @Body request : FormQuestionsPersonalPassRequest): Response<ValidateAnswerResponse>
    //MOVISTAR PASS

    //BENEFITS

    @GET("https://gateway-a.example/ambassador/benefit/home")
    suspend fun getBenefitHome():Response<BenefitsHomeResponse>

    /**
     * Same reply type as getBenefitHome but a different path, so both replies are parsed
     * identically.
     */
    @GET("https://gateway-a.example/ambassador/benefit/mobile")
    suspend fun getBenefitMobil():Response<BenefitsHomeResponse>

    //BENEFITS

    //QUEST
    @GET("https://host-f.example/survey/retrieve" )
    suspend fun getSurvey(@Query("id_user") id_user: String): Response<RetrieveListResponse>

    /**
     * The Kotlin name id_survey is sent under the key id, next to codeClass and idUser; all three
     * are plain strings.
     */
    @GET("https://host-f.example/survey/retrieveSurvey" )
    suspend fun getRetriveSurvey(@Query("id") id_survey: String,
                                 @Query("codeClass") codeClass:String,
                                 @Query("idUser") idUser: String): Response<PollResponse>

    /**
     * Posts a Survey body to the v2 path. sendAnswerPollV1 sends the same body type and reads the
     * same reply type from the unversioned path.
     */
    @POST("https://host-f.example/survey/answer/v2" )
    suspend fun sendAnswerPoll(@Body request: Survey): Response<AnswerPollResponse>

    /**
     * Unversioned path for the same Survey body and AnswerPollResponse reply as sendAnswerPoll.
     */
    @POST("https://host-f.example/survey/answer" )
    suspend fun sendAnswerPollV1(@Body request: Survey): Response<AnswerPollResponse>

    //QUEST

    //RETORNO OFICINA
    @GET("https://gateway-a.example/returnOfficeManagement/v1/capacity" )
    suspend fun getSedeReserveSite(@Query("userId") userId:String,
                                   @Query("typeFilter") typeFilter:String):Response<ReserveOficceResponse>

    /**
     * The site, floor, block and schedule lookups all GET the capacity path and differ only in the
     * query parameters they add. This method and getBlockReserveSite have identical parameters, so
     * only the values the caller passes, such as typeFilter, separate them.
     */
    @GET("https://gateway-a.example/returnOfficeManagement/v1/capacity" )
    suspend fun getFloorReserveSite(@Query("userId") userId:String,
                                    @Query("typeFilter") typeFilter:String,
                                    @Query("idFilter") idFilter:String,
                                    @Query("idSchedule") idSchedule:String):Response<ReserveOficceResponse>

    /**
     * Same signature and URL as getFloorReserveSite; only the typeFilter, idFilter and idSchedule
     * strings given by the caller change the result.
     */
    @GET("https://gateway-a.example/returnOfficeManagement/v1/capacity" )
    suspend fun getBlockReserveSite(@Query("userId") userId:String,
                                    @Query("typeFilter") typeFilter:String,
                                    @Query("idFilter") idFilter:String,
                                    @Query("idSchedule") idSchedule:String):Response<ReserveOficceResponse>

    /**
     * Capacity lookup with userId, typeFilter and idFilter but no idSchedule.
     */
    @GET("https://gateway-a.example/returnOfficeManagement/v1/capacity" )
    suspend fun getScheduleReserveSite(@Query("userId") userId:String,
                                       @Query("typeFilter") typeFilter:String,
                                       @Query("idFilter") idFilter:String): Response<ReserveOficceResponse>

    /**
     * Posts RegisterEntryPassRequest. setPhoneRegister posts PhoneRegisterEntryPassRequest to the
     * same path, so the body type alone separates the two.
     */
    @POST("https://gateway-a.example/returnOfficeManagement/v1/entryPass")
    suspend fun setRegisterPass(@Body request: RegisterEntryPassRequest): Response<EntryPassDashBoardResponse>



    /**
     * The token is placed in the path and URL-encoded, so a slash, ? or # inside it is escaped
     * rather than altering the URL.
     */
    @GET("https://gateway-a.example/hrmanagement/v1/session/validate/{token}")
    suspend fun validateSession(@Path("token") token: String):Response<ValidateTokenResponse>


    //SAMI
    @POST("https://host-e.example/chatbot/question")
    suspend fun postQuestion(@Body postQuestion: SamiChatRequest):Response<SamiChatMessageResponse>

    /**
     * Takes no parameters and reads SamiChatHistoryResponse.
     */
    @GET("https://host-e.example/chatbot/history")
    suspend fun getSamiHistoryChat():Response<SamiChatHistoryResponse>

    /**
     * Lists topics for the nationalId/nationalType pair; getSubTopicsSamiChat adds a topic segment
     * under this path.
     */
    @GET("https://gateway-b.example/hrmanagement/chatbot/topics")
    suspend fun getTopicsSamiChat(@Query("nationalId") nationalId:String,
                                  @Query("nationalType") nationalType:String): Response<TopicsChatResponse>

    /**
     * idTopic fills {topic}, so idTopic "4" gives a path ending in topics/4/subtopics. The
     * identity pair stays in the query.
     */
    @GET("https://gateway-b.example/hrmanagement/chatbot/topics/{topic}/subtopics")
    suspend fun getSubTopicsSamiChat(@Path("topic") idTopic:String,
                                     @Query("nationalId") nationalId:String,
                                     @Query("nationalType") nationalType:String): Response<TopicsChatResponse>

    /**
     * Posts the rating body while the identity pair travels in the query, and reads
     * QualificationGetSamiResponse.
     */
    @POST("https://gateway-b.example/hrmanagement/chatbot/qualification")
    suspend fun setQualitification(@Body request: SendQualificationRequest,
                                   @Query("nationalId") nationalId:String,
                                   @Query("nationalType") nationalType:String): Response<QualificationGetSamiResponse>

    //SAMI2.O
    @GET("https://gateway-b.example/hrmanagement/chatbot/dashboard")
    suspend fun getDashBoardSami(@Query("nationalId") nationalId:String,
                                 @Query("nationalType") nationalType:String): Response<HomeDashboardSamiResponse>

    /**
     * page is an Int query, so page 2 is sent as page=2. setQuestionSamiChat POSTs to this same
     * path.
     */
    @GET("https://gateway-b.example/hrmanagement/chatbot/conversation")
    suspend fun getHistorySamiChat(@Query("nationalId") nationalId:String,
                                   @Query("nationalType") nationalType:String,
                                   @Query("page") page:Int): Response<Sami2ChatHistoryResponse>

    /**
     * Posts a question to the conversation path and reads the reply into the same
     * Sami2ChatHistoryResponse type that the history GET returns.
     */
    @POST("https://gateway-b.example/hrmanagement/chatbot/conversation")
    suspend fun setQuestionSamiChat(@Query("nationalId") nationalId:String,
                                    @Query("nationalType") nationalType:String,
                                    @Body request: QuestionSamiChatRequest):Response<Sami2ChatHistoryResponse>

    //SAMI2.O



    //PERSONAL PASS 2.O
    @GET("https://gateway-a.example/hrmanagement/v1/token/validate/{token}")
    suspend fun validateToken(@Path("token") token: String):Response<ValidateTokenResponse>

    /**
     * Posts RequestGenerateToken and reads GenerateTokenResponse back.
     */
    @POST("https://gateway-a.example/hrmanagement/v1/token")
    suspend fun generateToken(@Body request: RequestGenerateToken):Response<GenerateTokenResponse>

    /**
     * Reads the login reply into ValidateTokenResponse, the same type that validateSession and
     * validateToken return.
     */
    @POST("https://gateway-a.example/hrmanagement/v1/login")
    suspend fun loginSecutiry(@Body request: LoginRequest):Response<ValidateTokenResponse>

    /**
     * Posts LogoutRequest and reads LogoutResponse.
     */
    @POST("https://gateway-a.example/hrmanagement/v1/logout")
    suspend fun logoutSecurity(@Body request: LogoutRequest):Response<LogoutResponse>

    /**
     * Sends the country string as the country query and reads CountryConfigResponse.
     */
    @GET("https://gateway-a.example/workstationsapi/v1/config?")
    suspend fun getCountryConfig(@Query("country") country:String):Response<CountryConfigResponse>

    /**
     * Takes no arguments and reads DashBoardModulesResponse.
     */
    @GET("https://gateway-a.example/info/health/dashboard")
    suspend fun getDashBoardHealth():Response<DashBoardModulesResponse>

    /**
     * id fills {id} in decimal, so 3 gives submodules/3.
     */
    @GET("https://gateway-a.example/info/health/submodules/{id}")
    suspend fun getDashBoardModulesHealth(@Path("id") id:Int):Response<SubModulesResponse>

    /**
     * submodule fills {submodule}, so 3 gives sections/3.
     */
    @GET("https://gateway-a.example/info/health/sections/{submodule}")
    suspend fun getSections(@Path("submodule") submodule:Int):Response<SectionsModuleResponse>

    /**
     * Reads UserStatusResponse for a single country string.
     */
    @GET("https://gateway-a.example/workstationsapi/v1/userstatus?")
    suspend fun getUserStatus(@Query("country") country:String):Response<UserStatusResponse>

    /**
     * The reply body is a list of CampusRetorno rather than a wrapper object.
     */
    @GET("https://gateway-a.example/workstationsapi/v1/campus?")
    suspend fun getCampus(@Query("country") country:String):Response<List<CampusRetorno>>

    /**
     * All three filters are strings, so the date and period formats are whatever the caller
     * passes. They are appended in the order idcampus, date, period.
     */
    @GET("https://gateway-a.example/workstationsapi/v1/flats?")
    suspend fun getFlats(@Query("idcampus") idcampus:String,
                 @Query("date") date:String,
                 @Query("period") period:String):Response<List<FlatRetorno>>

    /**
     * Uses the same date and period filters as getFlats, keyed by idflat instead of idcampus, and
     * returns the chairs as a list.
     */
    @GET("https://gateway-a.example/workstationsapi/v1/chairs?")
    suspend fun getChairs(@Query("idflat") idflat:String,@Query("date") date:String, @Query("period") period:String):Response<List<ChairRetorno>>

    /**
     * all is a Boolean query written as true or false; country and type are strings.
     */
    @GET("https://gateway-a.example/workstationsapi/v1/healthsurvey?")
    suspend fun getHealthQuestions(@Query("country") country:String,
                           @Query("all") all:Boolean,
                           @Query("type") type:String):Response<List<QuestionsResponse>>

    /**
     * Posts the whole list of HealthSurvey as one array body. postSaveEEP sends the same element
     * type to the checkinsurvey path.
     */
    @POST("https://gateway-a.example/workstationsapi/v1/myhealthsurvey")
    suspend fun postSaveHealthQuestions(@Body listHealthSurvey: List<HealthSurvey>):Response<GenericReservResponse>

    /**
     * Reaches the cancel action with a GET and idreserva in the path, so no body is sent. The
     * reply is read as GenericReservResponse.
     */
    @GET("https://gateway-a.example/workstationsapi/v1/reservations/{idreserva}/cancel")
    suspend fun getCancelReserv(@Path("idreserva") idreserva:String):Response<GenericReservResponse>

    /**
     * Takes a single rdate string in the query and reads the shared GenericReservResponse type.
     */
    @GET("https://gateway-a.example/workstationsapi/v1/checkinsurvey/previous?")
    suspend fun getValidateQuestion(@Query("rdate") rdate:String):Response<GenericReservResponse>

    /**
     * Lists reservations starting at from for one email; the reply is a top-level list.
     */
    @GET("https://gateway-a.example/workstationsapi/v1/reservations?")
    suspend fun getMyReservations(@Query("from") from:String,
                          @Query("email") email:String):Response<List<ReservationCalendar>>

    /**
     * Posts a list of HealthSurvey to checkinsurvey, with the same element and reply types as
     * postSaveHealthQuestions but a different path.
     */
    @POST("https://gateway-a.example/workstationsapi/v1/checkinsurvey")
    suspend fun postSaveEEP(@Body listHealthSurvey: List<HealthSurvey>):Response<GenericReservResponse>

    /**
     * idreserva fills the path and ActiveSiteRequest is the body, so idreserva "42" gives a path
     * ending in reservations/42/activate.
     */
    @POST("https://gateway-a.example/workstationsapi/v1/reservations/{idreserva}/activate")
    suspend fun postActivateSite(@Path("idreserva") idreserva:String, @Body activeSiteRequest: ActiveSiteRequest):Response<GenericReservResponse>

    /**
     * Creates a reservation from NewReservRequest. The detail, cancel and activate calls address
     * reservations by id under this same path.
     */
    @POST("https://gateway-a.example/workstationsapi/v1/reservations")
    suspend fun postNewReserv(@Body newReservRequest: NewReservRequest):Response<NewReservResponse>

    /**
     * Reads a single reservation, using the id placed in the path.
     */
    @GET("https://gateway-a.example/workstationsapi/v1/reservations/{idreserva}")
    suspend fun getDetailReserv(@Path("idreserva") idreserva:String):Response<ReservationDetail>

    /**
     * idCountry is an Int written in decimal, while module, subModule and legalEntity are sent as
     * strings. All four go in the query.
     */
    @GET("https://gateway-a.example/info/information")
    suspend fun getInformation(@Query("idCountry") idCountry:Int,
                       @Query("module") module:String,
                       @Query("subModule") subModule:String,
                       @Query("legalEntity") legalEntity:String):Response<AboutInformationDataResponse>

    /**
     * Sends code and father in the query; the reply is a top-level list of LocationSedeResponse.
     */
    @GET("https://gateway-a.example/hrparameter/v1/util/parameters")
    suspend fun getLocatioSede(@Query("code") code:String,
                               @Query("father") father:String):Response<List<LocationSedeResponse>>

    /**
     * GET on the entryPass path that setRegisterPass and setPhoneRegister POST to. Here the token
     * is a query parameter, so it appears in the query string rather than the path.
     */
    @GET("https://gateway-a.example/returnOfficeManagement/v1/entryPass")
    suspend fun getEntryPassDashBoard(@Query("userId") userId:String,
                                      @Query("nationalType") nationalType:String,
                                      @Query("nationalId") nationalId:String,
                                      @Query("token") token:String):Response<EntryPassDashBoardResponse>

    /**
     * Sends the same RegisterEntryPassRequest body type as setRegisterPass, to the symptoms path,
     * with the same reply type.
     */
    @POST("https://gateway-a.example/returnOfficeManagement/v1/symptoms")
    suspend fun setSymptoms(@Body request: RegisterEntryPassRequest):Response<EntryPassDashBoardResponse>

    /**
     * Reads the survey questions for userId together with the nationalType/nationalId pair.
     */
    @GET("https://gateway-a.example/returnOfficeManagement/v1/survey")
    suspend fun getQuestionsSurvey(@Query("userId") userId:String,
                                   @Query("nationalType") nationalType:String,
                                   @Query("nationalId") nationalId:String):Response<SurveyResponse>

    /**
     * Same path and reply type as setRegisterPass; only the PhoneRegisterEntryPassRequest body
     * differs.
     */
    @POST("https://gateway-a.example/returnOfficeManagement/v1/entryPass")
    suspend fun setPhoneRegister(@Body request: PhoneRegisterEntryPassRequest):Response<EntryPassDashBoardResponse>

    /**
     * Reads reservations for userId. setGenerateReservation and setCancelReservation POST to this
     * same path.
     */
    @GET("https://gateway-a.example/returnOfficeManagement/v1/reservation")
    suspend fun getReservations(@Query("userId") userId:String):Response<ReservationsDataResponse>


    /**
     * setCancelReservation uses the same method and path, so only the body tells the two requests
     * apart.
     */
    @POST("https://gateway-a.example/returnOfficeManagement/v1/reservation")
    suspend fun setGenerateReservation(@Body request: GenerateReservationRequest):Response<GenerateReservationPlaceResponse>

    /**
     * No id appears in the URL, so whatever selects the reservation must travel in the
     * CancelReservationRequest body.
     */
    @POST("https://gateway-a.example/returnOfficeManagement/v1/reservation")
    suspend fun setCancelReservation(@Body request: CancelReservationRequest):Response<GenerateReservationPlaceResponse>
    //PERSONAL PASS 2.O

}
