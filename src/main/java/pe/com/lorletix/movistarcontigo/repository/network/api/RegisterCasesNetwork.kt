/*
 * Adapts AppApi endpoints to the RegisterCasesNetworkRepository contract, turning Retrofit
 * response models into entity objects through each response class's companion converters.
 * Non-suspending methods run a Call synchronously with execute(), cast the body and map it. A null
 * body, a failed cast or a null converter result therefore reaches the caller as an exception.
 * Suspending methods receive a Response directly and wrap the outcome in OperationResult: Success
 * with the mapped entity, or Error carrying a NetworkMessage built from the parsed error body. The
 * injected appApi is the only state, and no method depends on another having run first.
 */
package pe.com.lorletix.movistarcontigo.repository.network.api

import org.json.JSONObject
import pe.com.lorletix.movistarcontigo.entity.AllRegisterCase
import pe.com.lorletix.movistarcontigo.entity.AllToFieldGetCase
import pe.com.lorletix.movistarcontigo.entity.ImprovementFront
import pe.com.lorletix.movistarcontigo.entity.ListReferencesProducts
import pe.com.lorletix.movistarcontigo.entity.ListReferencesTimes
import pe.com.lorletix.movistarcontigo.entity.ListRegisterCases
import pe.com.lorletix.movistarcontigo.entity.ListSolutions
import pe.com.lorletix.movistarcontigo.entity.NetworkBreak
import pe.com.lorletix.movistarcontigo.entity.ProductBreak
import pe.com.lorletix.movistarcontigo.entity.QueryBreak
import pe.com.lorletix.movistarcontigo.entity.RegisterCaseRequest
import pe.com.lorletix.movistarcontigo.entity.RegisterOnlyCase
import pe.com.lorletix.movistarcontigo.repository.network.AppApi
import pe.com.lorletix.movistarcontigo.repository.network.Constants
import pe.com.lorletix.movistarcontigo.repository.network.model.ErrorObjectResponse
import pe.com.lorletix.movistarcontigo.repository.network.model.response.AllRegisterCaseResponse
import pe.com.lorletix.movistarcontigo.repository.network.model.response.AllToFieldGetCaseResponse
import pe.com.lorletix.movistarcontigo.repository.network.model.response.ImprovementFrontResponse
import pe.com.lorletix.movistarcontigo.repository.network.model.response.ListReferencesProductsResponse
import pe.com.lorletix.movistarcontigo.repository.network.model.response.ListReferencesTimesResponse
import pe.com.lorletix.movistarcontigo.repository.network.model.response.ListRegisterCasesResponse
import pe.com.lorletix.movistarcontigo.repository.network.model.response.ListSolutionsResponse
import pe.com.lorletix.movistarcontigo.repository.network.model.response.NetworkBreakResponse
import pe.com.lorletix.movistarcontigo.repository.network.model.response.ProductBreakResponse
import pe.com.lorletix.movistarcontigo.repository.network.model.response.QueryBreakResponse
import pe.com.lorletix.movistarcontigo.repository.network.model.response.RegisterOnlyCaseResponse
import pe.com.lorletix.usecase.repository.network.NetworkMessage
import pe.com.lorletix.usecase.repository.network.OperationResult
import pe.com.lorletix.usecase.repository.network.RegisterCasesNetworkRepository

/**
 * The constructor-injected AppApi supplies every endpoint; the class keeps no caches, so each call
 * performs a fresh request.
 */
class RegisterCasesNetwork (
    private val appApi: AppApi
): RegisterCasesNetworkRepository {

    override fun getImprovementFront(): ImprovementFront {
        // execute() blocks the calling thread until the reply arrives; a null body makes this cast
        // throw before success is checked.
        val promotions = appApi.getImprovement().execute().body() as ImprovementFrontResponse
        // Only an explicit true selects the normal mapping; false or a missing flag routes the
        // body through toExcepcion instead.
        return if (promotions.success == true) {
            ImprovementFrontResponse.toImprovementFront(promotions)!!
        } else {
            ImprovementFrontResponse.toExcepcion(promotions)!!
        }
    }

    override fun getListSolutions(): ListSolutions {
        // Unlike getImprovementFront, no success flag is checked here: the body is mapped whatever
        // its flag, and a null mapping result makes !! throw.
        val promotions = appApi.getListSolutions().execute().body() as ListSolutionsResponse

        return ListSolutionsResponse.toListSolutions(promotions)!!
    }

    /**
     * The code is forwarded unchanged to getListClaimQuery, and the reply is mapped by
     * QueryBreakResponse.toNetworkBreak; a null result makes !! throw.
     */
    override fun getListClaimQuery(codeNetwork: String): QueryBreak {
        val queryBreak = appApi.getListClaimQuery(codeNetwork).execute().body() as QueryBreakResponse

        return QueryBreakResponse.toNetworkBreak(queryBreak)!!
    }

    override fun getListClaimNetwork(): NetworkBreak {
        val networkBreak = appApi.listClaimNetwork().execute().body() as NetworkBreakResponse

        return NetworkBreakResponse.toNetworkBreak(networkBreak)!!
    }

    /**
     * Both codes are passed unchanged to listClaimProduct, so narrowing by network and query
     * happens on the server side.
     */
    override fun getListClaimProduct(codeNetwork: String, codeQuery: String): ProductBreak {
        val productBreak = appApi.listClaimProduct(codeNetwork, codeQuery).execute().body() as ProductBreakResponse

        return ProductBreakResponse.toProductBreak(productBreak)!!
    }

    override fun getListTimes(): ListReferencesTimes {
        val listRefences = appApi.getListTimes().execute().body() as ListReferencesTimesResponse

        return ListReferencesTimesResponse.toListReferencesTimes(listRefences)!!
    }

    override suspend fun getListRegisterCases(programCode: Int): OperationResult<ListRegisterCases?> {
        // Stays null unless the error body parses and carries an exceptionMessage, so callers can
        // receive Error(null).
        var message: NetworkMessage? = null
        return try {
            val response = appApi.getListRegisterCases(programCode)
            if (response != null) {
                // All three conditions must hold. For example, a 201 reply passes isSuccessful but
                // fails the code check and lands in the error branch, and so does a 200 with an
                // empty body.
                if ((response.raw().code() == 200) && response.isSuccessful && response.body() != null) {
                    val getLisRegisterCases = response.body() as ListRegisterCasesResponse
                    val productBreak = ListRegisterCasesResponse.toListREgisterCases(getLisRegisterCases)
                    OperationResult.Success(productBreak)
                } else {
                    // The code from response.raw() is paired with the parsed text, so a 404 with
                    // exceptionMessage "x" becomes NetworkMessage("x", 404).
                    val error = Constants.parseError(response)
                    if (error != null) {
                        error.exceptionMessage?.let {
                            message = NetworkMessage(it, response.raw().code())
                        }
                    }
                    OperationResult.Error(message)
                }
            } else {
                // Reached only when the call yields null; message is still null at this point, so
                // the Error carries no text.
                OperationResult.Error(message)
            }
        } catch (e: Exception) {
            // Any exception thrown above, including a failed cast or a transport error, collapses
            // into one fixed message with code 0, so the original cause is not passed on.
            OperationResult.Error(NetworkMessage("", 0))
        }
    }


    /**
     * Same success-flag split as getImprovementFront: true maps normally, anything else goes
     * through toExcepcion, and a null result from either throws.
     */
    override fun getReferencesProducts(): ListReferencesProducts {
        val listRefences = appApi.getListProducts().execute().body() as ListReferencesProductsResponse

        return if (listRefences.success == true) {
            ListReferencesProductsResponse.toListReferencesProducts(listRefences)!!
        } else {
            ListReferencesProductsResponse.toExcepcion(listRefences)!!
        }

    }

    /**
     * Follows the same Success/Error pattern as getListRegisterCases, sending the request body
     * with programCode and mapping the reply through RegisterOnlyCaseResponse.
     */
    override suspend fun setRegisterOnlyCase(request: RegisterCaseRequest, programCode: Int): OperationResult<RegisterOnlyCase> {
        var message: NetworkMessage? = null
        return try {
            val response = appApi.registerOnlyCase(request, programCode)
            if (response != null) {
                if ((response.raw().code() == 200) && response.isSuccessful && response.body() != null) {
                    val getLisRegisterCases = response.body() as RegisterOnlyCaseResponse
                    val registerCases = RegisterOnlyCaseResponse.toRegisterOnlyCase(getLisRegisterCases)
                    OperationResult.Success(registerCases)
                } else {
                    val error = Constants.parseError(response)
                    if (error != null) {
                        error.exceptionMessage?.let {
                            message = NetworkMessage(it, response.raw().code())
                        }
                    }
                    OperationResult.Error(message)
                }
            } else {
                OperationResult.Error(message)
            }
        } catch (e: Exception) {
            OperationResult.Error(NetworkMessage("",0))
        }
    }

    override fun getRegisterOnlyCase(caseCode: Int, programCode: Int): AllToFieldGetCase {
        val listRefences = appApi.getRegisterCase(caseCode, programCode).execute().body() as AllToFieldGetCaseResponse

        // A missing success flag makes !! throw a NullPointerException; when a flag is present,
        // both branches call the same converter.
        return if (listRefences.success!!) {
            AllToFieldGetCaseResponse.toAllToFieldGetCase(listRefences)
        } else {
            AllToFieldGetCaseResponse.toAllToFieldGetCase(listRefences)
        }
    }

    /**
     * Handles the response exactly as setRegisterOnlyCase does; only the endpoint differs, and it
     * also takes caseCode to identify the case to update.
     */
    override suspend fun updateRegisterOnlyCase(request: RegisterCaseRequest, caseCode: Int, programCode: Int): OperationResult<RegisterOnlyCase> {
        var message: NetworkMessage? = null
        return try {
            val response = appApi.updateRegisterOnlyCase(request, caseCode, programCode)

            if (response != null) {
                if ((response.raw().code() == 200) && response.isSuccessful && response.body() != null) {
                    val getLisRegisterCases = response.body() as RegisterOnlyCaseResponse
                    val productBreak = RegisterOnlyCaseResponse.toRegisterOnlyCase(getLisRegisterCases)
                    OperationResult.Success(productBreak)
                } else {
                    val error = Constants.parseError(response)
                    if (error != null) {
                        error.exceptionMessage?.let {
                            message = NetworkMessage(it, response.raw().code())
                        }
                    }
                    OperationResult.Error(message)
                }
            } else {
                OperationResult.Error(message)
            }
        } catch (e: Exception) {
            OperationResult.Error(NetworkMessage("",0))
        }
    }

    override fun saveRegisterCaseAll(programCode: Int): AllRegisterCase {
        // A Retrofit Call runs only once, so every execution goes through clone().
        val cloneRegisterCaseAll = appApi.allRegisterCase(programCode)
        // Declared outside the try so the catch block can still read the error text captured
        // before the failure.
        var errorMessage: String? = null
        try {
            val response = cloneRegisterCaseAll.clone().execute()
            val returnLogin = response.body()
            // The error body is read only when there is no normal body, because it is the only
            // place the server's error details arrive.
            if (returnLogin == null) {
                errorMessage = response.errorBody()?.string()
            }

            // Requires both a body and success exactly true; a body whose success is false or null
            // goes to toExcepcion.
            return if (returnLogin != null && returnLogin.success == true) {
                AllRegisterCaseResponse.toAllRegisterCase(returnLogin)
            } else {
                // A null body fails this cast, which jumps to the catch block to parse the error
                // body. If toExcepcion returns null, an empty AllRegisterCase is returned.
                AllRegisterCaseResponse.toExcepcion(returnLogin as AllRegisterCaseResponse) ?: AllRegisterCase()
            }
        } catch (e: Exception) {
            // On failure the error body read from the single reply is used; without one an
            // empty AllRegisterCase is returned.
            // The error body nests the error object as a JSON string under "exception", so it is
            // parsed twice. If the body has no such key, this throws out of the
            // method, because nothing catches errors inside the catch block.
            val objSttring = JSONObject(errorMessage ?: return AllRegisterCase()).getString("exception") ?: ""
            // The inner string is turned into an ErrorObjectResponse; an unparseable string throws
            // here and leaves the method.
            val errorObject = Constants.jsonStringToObject(objSttring, ErrorObjectResponse::class.java) as ErrorObjectResponse
            // The !! throws if toExcepcion2 yields null, and that exception also escapes the
            // method because this code runs inside the catch.
            return AllRegisterCaseResponse.toExcepcion2(errorObject)!!
        }
    }

    override fun setRegisterExperience(request: AllRegisterCase, scheduleCode: Int): Boolean {
        // The Call is executed directly without clone(), so this Call object is used once per
        // method invocation.
        val setCloneRegisterExperience = appApi.registerExperience(request, scheduleCode)
        try {
            val returnLogin = setCloneRegisterExperience.execute().body()
            // True only when a body exists and its success flag is exactly true; a null flag
            // counts as failure.
            return returnLogin != null && returnLogin.success == true
        } catch (e: Exception) {
            // Transport errors and mapping failures alike are reported as false, so the caller
            // cannot tell them apart from a rejected request.
            return false
        }
    }

    /**
     * Here programCode comes before caseCode, the reverse of updateRegisterOnlyCase; the reply is
     * mapped as a RegisterOnlyCase with the same Success/Error handling as the other suspending
     * methods.
     */
    override suspend fun deleteCase(programCode: Int, caseCode: Int): OperationResult<RegisterOnlyCase> {
        var message: NetworkMessage? = null
        return try {
            val response = appApi.deleteOnlyCase(programCode, caseCode)
            if (response != null) {
                if ((response.raw().code() == 200) && response.isSuccessful && response.body() != null) {
                    val getLisRegisterCases = response.body() as RegisterOnlyCaseResponse
                    val productBreak = RegisterOnlyCaseResponse.toRegisterOnlyCase(getLisRegisterCases)
                    OperationResult.Success(productBreak)
                } else {
                    val error = Constants.parseError(response)
                    if (error != null) {
                        error.exceptionMessage?.let {
                            message = NetworkMessage(it, response.raw().code())
                        }
                    }
                    OperationResult.Error(message)
                }
            } else {
                OperationResult.Error(message)
            }
        } catch (e: Exception) {
            OperationResult.Error(NetworkMessage("",0))
        }
    }

}
