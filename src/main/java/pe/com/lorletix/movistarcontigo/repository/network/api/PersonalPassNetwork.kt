/*
 * Implements the personal pass network repository over the injected API client and turns every
 * Retrofit response into an OperationResult that callers can branch on. Most calls read the stored
 * document number from shared preferences and send it with the fixed document type "DNI". The
 * country, about-information and employee-validation calls take their keys from parameters
 * instead. Each method calls its endpoint and accepts the reply only when the raw HTTP code is
 * 200, the response is marked successful and the body is non-null; it then maps the body through
 * that response type's companion converter. Anything else becomes an Error, built from one of the
 * Constants parsing helpers or from a fallback NetworkMessage.
 */
package pe.com.lorletix.movistarcontigo.repository.network.api

import android.content.Context
import android.content.SharedPreferences
import pe.com.lorletix.movistarcontigo.entity.Base
import pe.com.lorletix.movistarcontigo.entity.DashboardBox
import pe.com.lorletix.movistarcontigo.entity.Employee
import pe.com.lorletix.movistarcontigo.entity.personalpass.AboutInformationData
import pe.com.lorletix.movistarcontigo.entity.personalpass.AccessPersonalPass
import pe.com.lorletix.movistarcontigo.entity.personalpass.CountryMulti
import pe.com.lorletix.movistarcontigo.entity.personalpass.InformationPersonalPass
import pe.com.lorletix.movistarcontigo.entity.personalpass.PersonalPassForm
import pe.com.lorletix.movistarcontigo.entity.personalpass.UpdatePhoneEmployee
import pe.com.lorletix.movistarcontigo.entity.personalpass.form2.DataFormPage2
import pe.com.lorletix.movistarcontigo.entity.personalpass.validateAnswer.ValidateAnswer
import pe.com.lorletix.movistarcontigo.entity.request.FormQuestionsPersonalPassRequest
import pe.com.lorletix.movistarcontigo.entity.request.GeneratePersonalPassRequest
import pe.com.lorletix.movistarcontigo.entity.request.UpdateEmployeeRequest
import pe.com.lorletix.movistarcontigo.repository.network.AppApi
import pe.com.lorletix.movistarcontigo.repository.network.AppApiOAuth
import pe.com.lorletix.movistarcontigo.repository.network.Constants
import pe.com.lorletix.movistarcontigo.repository.network.model.BaseResponse
import pe.com.lorletix.movistarcontigo.repository.network.model.response.EmployeeResponse
import pe.com.lorletix.movistarcontigo.repository.network.model.response.personalpass.AccessPersonalPassResponse
import pe.com.lorletix.movistarcontigo.repository.network.model.response.personalpass.CountryMultiResponse
import pe.com.lorletix.movistarcontigo.repository.network.model.response.personalpass.DashBoardRespone
import pe.com.lorletix.movistarcontigo.repository.network.model.response.personalpass.InformationPersonalPassResponse
import pe.com.lorletix.movistarcontigo.repository.network.model.response.personalpass.PersonalPassFormResponse
import pe.com.lorletix.movistarcontigo.repository.network.model.response.personalpass.UpdatePhoneEmployeeResponse
import pe.com.lorletix.movistarcontigo.repository.network.model.response.personalpass.form2.DataFormPage2Response
import pe.com.lorletix.movistarcontigo.repository.network.model.response.personalpass.validateAnswer.ValidateAnswerResponse
import pe.com.lorletix.movistarcontigo.repository.network.model.response.sami.AboutInformationDataResponse
import pe.com.lorletix.movistarcontigo.repository.utils.LogUtils
import pe.com.lorletix.usecase.repository.network.NetworkMessage
import pe.com.lorletix.usecase.repository.network.OperationResult
import pe.com.lorletix.usecase.repository.network.PersonalPassNetworkRepository
import retrofit2.Response
import java.util.concurrent.CancellationException

/**
 * All methods are suspend functions. The preferences are read again on every call, so a document
 * number saved after construction is used by the next request.
 */
class PersonalPassNetwork(
    private val appApi: AppApi,
    private val appApiOAuth: AppApiOAuth,
    private val mContext: Context
): PersonalPassNetworkRepository {
    /**
     * Opened once, in private mode, when the object is built. The methods here only read the
     * "documentNumber" key, with "" as the default, and never write to these preferences.
     */
    val sharedPreferences: SharedPreferences = mContext.getSharedPreferences("quallarix.movistar.pe.com.quallarix", Context.MODE_PRIVATE)

    /**
     * The result is the dashboard nested inside the converted response, which is why the success
     * type is nullable. This method and two others rethrow CancellationException so that a
     * cancelled coroutine stops instead of being reported as an Error.
     */
    override suspend fun getDashBoard(): OperationResult<DashboardBox?> {
        try {
            val id = sharedPreferences.getString("documentNumber", "")
            // toString turns the platform-nullable String? into the non-null String the endpoint
            // takes. The second argument is the fixed document type used by every document-number
            // call in this class.
            val response: Response<DashBoardRespone> = appApi.getDashboardPersonalPass(id.toString(),"DNI")
            // Inside this block `it` is the Response, but in the error lambda below `it` is
            // rebound to the parsed message. That is why the HTTP code is read through response
            // and not through it.
            response.let { it ->
                if (it.raw().code() == 200 && it.isSuccessful && it.body() != null) {
                    // The cast only narrows body() from nullable to non-null and relies on the
                    // check above. A 201 or 204 reply is successful, but it fails the code == 200
                    // test and takes the else branch.
                    return OperationResult.Success(data = DashBoardRespone.toDashBoard(it.body() as DashBoardRespone).dashboard)
                } else {
                    val errorValue = Constants.parseError(it)
                    // If parseError returns null, or its exceptionMessage is null, the let is
                    // skipped and the Error carries a null exception instead of the fallback
                    // message. For example, a 404 for which parseError yields null returns
                    // Error(exception = null).
                    return OperationResult.Error(
                        exception = errorValue?.exceptionMessage?.let {
                            NetworkMessage(
                                message = it,
                                code = response.raw().code()
                            )
                        }
                    )
                }
            }
        } catch (ex: Exception) {
            // Every other exception is dropped and falls through to the fallback below, including
            // an IOException from the network or a conversion failure in the mapper.
            if (ex is CancellationException) throw ex
        }
        // Only reached after a caught exception, because both branches above return. Callers see
        // an empty message with code 0 and cannot tell which exception occurred.
        return OperationResult.Error(exception = NetworkMessage(message = "", code = 0))
    }

    /**
     * Same flow as getDashBoard, but the whole converted form is returned. Any exception from the
     * call or from the converter ends at the fallback below.
     */
    override suspend fun getAccessForm(): OperationResult<PersonalPassForm> {
        try {
            val id = sharedPreferences.getString("documentNumber", "")
            val response: Response<PersonalPassFormResponse> = appApi.getAccessFormPersonalPass(id.toString(),"DNI")
            response.let { it ->
                if (it.raw().code() == 200 && it.isSuccessful && it.body() != null) {
                    return OperationResult.Success(data = PersonalPassFormResponse.toPersonalPassForm(it.body() as PersonalPassFormResponse))
                } else {
                    val errorValue = Constants.parseError(it)
                    return OperationResult.Error(
                        exception = errorValue?.exceptionMessage?.let {
                            NetworkMessage(
                                message = it,
                                code = response.raw().code()
                            )
                        }
                    )
                }
            }
        } catch (ex: Exception) {
        }
        return OperationResult.Error(exception = NetworkMessage(message = "", code = 0))
    }

    /**
     * Requests the data behind DataFormPage2 with the same stored document number and document
     * type pair. On success it maps through DataFormPage2Response.toDataFormPage2.
     */
    override suspend fun gerAccessFormPage2(): OperationResult<DataFormPage2> {
        try {
            val id = sharedPreferences.getString("documentNumber", "")
            val response: Response<DataFormPage2Response> = appApi.getAccessForm2PersonalPass(id.toString(),"DNI")
            response.let { it ->
                if (it.raw().code() == 200 && it.isSuccessful && it.body() != null) {
                    return OperationResult.Success(data = DataFormPage2Response.toDataFormPage2(it.body() as DataFormPage2Response))
                } else {
                    val errorValue = Constants.parseError(it)
                    return OperationResult.Error(
                        exception = errorValue?.exceptionMessage?.let {
                            NetworkMessage(
                                message = it,
                                code = response.raw().code()
                            )
                        }
                    )
                }
            }
        } catch (ex: Exception) {
        }
        return OperationResult.Error(exception = NetworkMessage(message = "", code = 0))
    }

    /**
     * The phone string is forwarded unchanged as the third argument, after the document number and
     * type. No format check is done here. The reply is mapped to the generic Base through
     * BaseResponse.toBase.
     */
    override suspend fun setTerms(phone:String): OperationResult<Base> {
        try {
            val id = sharedPreferences.getString("documentNumber", "")
            val response: Response<BaseResponse> = appApi.setTerms(id.toString(),"DNI",phone)
            response.let {
                if (it.raw().code() == 200 && it.isSuccessful && it.body() != null) {
                    return OperationResult.Success(data = BaseResponse.toBase(it.body() as BaseResponse))
                } else {
                    val errorValue = Constants.parseError(it)
                    return OperationResult.Error(
                        exception = errorValue?.exceptionMessage?.let {
                            NetworkMessage(
                                message = it,
                                code = response.raw().code()
                            )
                        }
                    )
                }
            }
        } catch (ex: Exception) {
        }
        return OperationResult.Error(exception = NetworkMessage(message = "", code = 0))
    }

    /**
     * Sends the caller's GeneratePersonalPassRequest together with the stored document number.
     * getPersonalPassQR maps to the same AccessPersonalPass type, but it uses a different endpoint
     * and a different error parser.
     */
    override suspend fun setAccessGenerateQR(body:GeneratePersonalPassRequest): OperationResult<AccessPersonalPass> {
        try {
            val id = sharedPreferences.getString("documentNumber", "")
            val response: Response<AccessPersonalPassResponse> = appApi.setAccessPersonalPassQR(id.toString(),"DNI",body)
            response.let { it ->
                if (it.raw().code() == 200 && it.isSuccessful && it.body() != null) {
                    return OperationResult.Success(data = AccessPersonalPassResponse.toAccessPersonalPass(it.body() as AccessPersonalPassResponse))
                } else {
                    val errorValue = Constants.parseError(it)
                    return OperationResult.Error(
                        exception = errorValue?.exceptionMessage?.let {
                            NetworkMessage(
                                message = it,
                                code = response.raw().code()
                            )
                        }
                    )
                }
            }
        } catch (ex: Exception) {
        }
        return OperationResult.Error(exception = NetworkMessage(message = "", code = 0))
    }

    /**
     * Takes the same request type as setAccessGenerateQR, but calls another endpoint and returns
     * InformationPersonalPass.
     */
    override suspend fun setAccessFormPersonalPass(body: GeneratePersonalPassRequest): OperationResult<InformationPersonalPass> {
        try {
            val id = sharedPreferences.getString("documentNumber", "")
            // Besides the document type, this endpoint receives a second fixed code, "RG", ahead
            // of the request body. Both literals are passed exactly as written.
            val response: Response<InformationPersonalPassResponse> = appApi.setAccessFormPersonalPass(id.toString(),
                "DNI","RG",body)
            response.let { it ->
                if (it.raw().code() == 200 && it.isSuccessful && it.body() != null) {
                    return OperationResult.Success(data = InformationPersonalPassResponse.toInformationPersonalPass(it.body() as InformationPersonalPassResponse))
                } else {
                    val errorValue = Constants.parseError(it)
                    return OperationResult.Error(
                        exception = errorValue?.exceptionMessage?.let {
                            NetworkMessage(
                                message = it,
                                code = response.raw().code()
                            )
                        }
                    )
                }
            }
        } catch (ex: Exception) {
        }
        return OperationResult.Error(exception = NetworkMessage(message = "", code = 0))
    }

    /**
     * From here on, failed responses are parsed with parseErrorString. Its nullable result is used
     * directly as the message, instead of reading an exceptionMessage field.
     */
    override suspend fun getPersonalPassQR(): OperationResult<AccessPersonalPass> {
        try {
            val id = sharedPreferences.getString("documentNumber", "")
            val response: Response<AccessPersonalPassResponse> = appApi.getAccessPersonalPass(id.toString(),"DNI")
            response.let { it ->
                if (it.raw().code() == 200 && it.isSuccessful && it.body() != null) {
                    return OperationResult.Success(data = AccessPersonalPassResponse.toAccessPersonalPass(it.body() as AccessPersonalPassResponse))
                } else {
                    val errorValue = Constants.parseErrorString(it)
                    // The parsed value is logged before use. Kotlin's toString prints "null" when
                    // parsing gave nothing, and in that case the Error below carries a null
                    // exception.
                    LogUtils().v("parseError-mesage    ", errorValue.toString())
                    return OperationResult.Error(
                        exception = errorValue?.let {
                            NetworkMessage(
                                message = it,
                                code = response.raw().code()
                            )
                        }
                    )
                }
            }
        } catch (ex: Exception) {
        }
        return OperationResult.Error(exception = NetworkMessage(message = "", code = 0))
    }

    /**
     * Posts the caller's answers with the stored document number and maps the reply through
     * ValidateAnswerResponse.toValidateAnswer. Error handling matches getPersonalPassQR.
     */
    override suspend fun validateAnswer(body: FormQuestionsPersonalPassRequest
    ): OperationResult<ValidateAnswer> {
        try {
            val id = sharedPreferences.getString("documentNumber", "")
            val response: Response<ValidateAnswerResponse> = appApi.validateAnswer(id.toString(),"DNI",body)
            response.let { it ->
                if (it.raw().code() == 200 && it.isSuccessful && it.body() != null) {
                    return OperationResult.Success(data = ValidateAnswerResponse.toValidateAnswer(it.body() as ValidateAnswerResponse))
                } else {
                    val errorValue = Constants.parseErrorString(it)
                    LogUtils().v("parseError-mesage    ", errorValue.toString())
                    return OperationResult.Error(
                        exception = errorValue?.let {
                            NetworkMessage(
                                message = it,
                                code = response.raw().code()
                            )
                        }
                    )
                }
            }
        } catch (ex: Exception) {
        }
        return OperationResult.Error(exception = NetworkMessage(message = "", code = 0))
    }

    /**
     * Sends the UpdateEmployeeRequest keyed by the stored document number and returns the
     * converted UpdatePhoneEmployee. Error handling matches getPersonalPassQR.
     */
    override suspend fun updatePhoneEmployee(body:UpdateEmployeeRequest
    ): OperationResult<UpdatePhoneEmployee> {
        try {
            val id = sharedPreferences.getString("documentNumber", "")
            val response: Response<UpdatePhoneEmployeeResponse> = appApi.updatePhoneEmployee(id.toString(),"DNI",body)
            response.let { it ->
                if (it.raw().code() == 200 && it.isSuccessful && it.body() != null) {
                    return OperationResult.Success(data = UpdatePhoneEmployeeResponse.toUpdatePhoneEmployee(it.body() as UpdatePhoneEmployeeResponse))
                } else {
                    val errorValue = Constants.parseErrorString(it)
                    LogUtils().v("parseError-mesage    ", errorValue.toString())
                    return OperationResult.Error(
                        exception = errorValue?.let {
                            NetworkMessage(
                                message = it,
                                code = response.raw().code()
                            )
                        }
                    )
                }
            }
        } catch (ex: Exception) {
        }
        return OperationResult.Error(exception = NetworkMessage(message = "", code = 0))
    }

    /**
     * Uses no stored document number, so it works the same even when "documentNumber" has never
     * been saved. Every path returns from inside the try or the catch, so no trailing fallback is
     * needed.
     */
    override suspend fun getCountryLogin(): OperationResult<CountryMulti> {
        try {
            val response: Response<CountryMultiResponse> = appApi.getCountry()

            response.let {
                if (it.raw().code() == 200 && it.isSuccessful && it.body() != null) {
                    return OperationResult.Success(data = CountryMultiResponse.toCountryMulti(it.body() as CountryMultiResponse))
                } else {
                    val errorValue = Constants.parseErrorString(it)
                    LogUtils().v("parseError-mesage    ", errorValue.toString())
                    return OperationResult.Error(
                        exception = errorValue?.let {
                            NetworkMessage(
                                message = it,
                                code = response.raw().code()
                            )
                        }
                    )
                }
            }
        } catch (ex: Exception) {
            if (ex is CancellationException) throw ex
            // This catch keeps the exception's message, unlike the others. A null message becomes
            // the text "null" through toString. Code 69 is set only here, so callers can tell a
            // thrown failure of this call apart from an HTTP error.
            return OperationResult.Error(exception = NetworkMessage(message = ex.message.toString(), code = 69))
        }
    }
    /**
     * The stored document number is not read here; all four keys come from the caller. idCountry
     * arrives as text and is converted with toInt: "12" becomes 12, while "" or "PE" throws
     * NumberFormatException, which is caught and yields the empty-message, code-0 fallback.
     */
    override suspend fun getAboutInformation(idCountry: String, module: String, subModule:String,legalEntity: String
    ): OperationResult<AboutInformationData> {
        try {
            // module, subModule and legalEntity are passed through unchanged, in this order, after
            // the converted country id.
            val response: Response<AboutInformationDataResponse> = appApi.getInformation(idCountry.toInt(), module,subModule,legalEntity)

            response.let {
                if (it.raw().code() == 200 && it.isSuccessful && it.body() != null) {
                    return OperationResult.Success(data = AboutInformationDataResponse.toAboutInformationData(it.body() as AboutInformationDataResponse))
                } else {
                    val errorValue = Constants.parseErrorString(it)
                    LogUtils().v("parseError-mesage    ", errorValue.toString())
                    return OperationResult.Error(
                        exception = errorValue?.let {
                            NetworkMessage(
                                message = it,
                                code = response.raw().code()
                            )
                        }
                    )
                }
            }
        } catch (ex: Exception) {
        }
        return OperationResult.Error(exception = NetworkMessage(message = "", code = 0))
    }

    /**
     * Looks up an employee by login value and numeric country. Failures go through a third parser,
     * parseExceptionString, whose result picks one of three outcomes.
     */
    override suspend fun getValidateEmployee(loginValue: String, country:Int): OperationResult<Employee> {
        try {
            val response: Response<EmployeeResponse> = appApi.getValidateEmployee(loginValue, country)

            response.let {
                if (it.raw().code() == 200 && it.isSuccessful && it.body() != null) {
                    return OperationResult.Success(data = EmployeeResponse.toEmployee(it.body() as EmployeeResponse))
                } else {
                    val errorValue = Constants.parseExceptionString(it)
                    LogUtils().v("parseError-mesage    ", errorValue.toString())
                    // isExist is null exactly when errorValue is null. Inside the let below
                    // errorValue is non-null, so isExist!! cannot throw there.
                    val isExist = errorValue?.isNotEmpty()
                    // A non-empty string becomes the message with the real HTTP code. An empty
                    // string becomes the fixed Spanish retry message with code 0. A null result
                    // skips this block and reaches the fallback at the end. For example, an empty
                    // string on a 404 yields the Spanish message with code 0, not 404.
                    errorValue?.let {
                        return if (isExist!!){
                            OperationResult.Error(
                                exception = NetworkMessage(
                                    message = it,
                                    code = response.raw().code()
                                ))

                        }else{
                             OperationResult.Error(
                                 exception = NetworkMessage(
                                 message = "Empleado no obtenido o Hubo algun problema, por favor vuelve a intentarlo.",
                                 code = 0
                             ))
                        }
                    }
                }
            }
        } catch (ex: Exception) {
            if (ex is CancellationException) throw ex
        }
        // Reached both after a caught non-cancellation exception and when parseExceptionString
        // returned null for a failed response. The caller receives the same empty message with
        // code 0 in both cases.
        return OperationResult.Error(exception = NetworkMessage(message = "", code = 0))
    }

}
