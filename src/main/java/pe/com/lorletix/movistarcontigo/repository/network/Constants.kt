/*
 * Gathers the app's shared values (service base addresses, HTTP status codes, intent keys, date
 * and regex patterns, font file names) with helpers that turn a failed Retrofit response's error
 * body into an ErrorObjectResponse or a plain message. Each parse helper loads the error body into
 * an org.json JSONObject and reads named string fields. A JSONException or IOException is caught
 * and a default is returned instead. parseExceptionString hands its extracted field to
 * parseExceptionMessage for a second level of JSON parsing.
 */
package pe.com.lorletix.movistarcontigo.repository.network

import com.google.gson.GsonBuilder

import java.io.IOException

import org.json.JSONException
import org.json.JSONObject

import pe.com.lorletix.movistarcontigo.repository.network.model.ErrorObjectResponse
import pe.com.lorletix.movistarcontigo.repository.utils.LogUtils

import retrofit2.Response

object Constants {

    /**
     * networking
     */
    const val baseURL  = "https://core.backend.example/"
    /**
     * Every base address ends with a slash, which Retrofit requires so that relative endpoint
     * paths resolve beneath it.
     */
    const val baseURLChatBot = "https://chatbot.backend.example/"
    const val baseURLNotification = "https://notifications.backend.example/"
    const val baseURLAlltoField = "https://field.backend.example/"
    const val baseURLVacation = "https://vacation.backend.example/"
    const val baseURLAmbassador = "https://ambassador.backend.example/"
    const val baseURLFlexPlace = "https://flexplace.backend.example/"

    const val KEY_SUCCESS  = "KEY_SUCCESS"
    const val KEY_ERROR    = "KEY_ERROR"

    const val REST_TIMEOUT         = 60L
    /**
     * AmbassadorNetwork treats only RESPONSE_SERVICE_OK (200) as success, so a 201 with a body
     * still takes its error branch.
     */
    const val RESPONSE_SERVICE_OK  = 200
    const val RESPONSE_SERVICE_CREATE  = 201
    const val INT_SRV_ERROR        = 500
    const val BAD_REQUEST        = 400
    const val NOT_FOUND            = 404
    const val UNAUTHORIZED            = 401

    const val CHATBOT_FIRST_CALL = "GRET000"
    const val NO_SELECTED = 1024
    const val ALLTOFIELD_BAD_EXPERIENCE  = 2

    /**
     * logiflex
     */
    const val  GENERAL_LOGIFLEX_TEXT = "APP_LOG"
    const val  GENERAL_LOG_APP_TAG = "APP_LOG"
    const val  GENERAL_EMPTY_TEXT   = 0

    /**
     * Global
     */
    const val INTENT_IS_CAN_REGISTERED_CASE  = "intentIsCanRegisteredCase"
    const val INTENT_CASES_REGISTERED        = "intentCasesRegistered"
    const val INTENT_CASE_FORM_INDEX         = "intentCaseFormIndex"
    const val INTENT_CASE_FORM_DETAIL        = "intentCaseFormDetail"

    const val CLICK_TO_CALL_HOME = 1
    const val CLICK_TO_CALL_MT = 3

    const val APP_BIRTHDAY = "03/06/2019"
    /**
     * YEARS_FILTER adds each index 0..4 to this year, giving the five entries 2019, 2020, 2021,
     * 2022 and 2023.
     */
    const val APP_NAMEDAY =  2019

    const val GET_PERSONAL_PASS_QR = "denied"
    const val GENERATE_PERSONAL_PASS = "generate"

    const val REPORT_SYMPTOMS = "report"

    /**
     * App
     */
    const val topicFCM= "produccion_android"

    /**
     * Calendar
     */
    val YEARS_FILTER :Array<Int> = Array<Int>(5, { i -> i+APP_NAMEDAY})

    /**
     * Date format
     */
    const val DATE_FORMAT            = "yyyy-MM-dd"
    const val DATE_FORMAT_CALENDAR   = "dd/MM/yyyy hh:mm:ss"
    const val DATE_CHART_FORMAT         = "MMMM dd"
    const val DATE_TIME_FORMAT       = "hh:mm a"
    /**
     * HH is the 24-hour field, so an afternoon time prints as 14:30:00, while DATE_TIME_FORMAT's
     * hh with a prints 02:30 PM.
     */
    const val DATE_FULL_FORMAT       = "yyyy-MM-dd HH:mm:ss"

    /**
     * Regex
     */
    const val REGEX_EMAIL         = "[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,4}"
    const val REGEX_WEB           = "https?:\\/\\/(www\\.)?[-a-zA-Z0-9@:%._\\+~#=]{1,256}\\.[a-zA-Z0-9()]{1,6}\\b([-a-zA-Z0-9()@:%_\\+.~#?&//=]*)"

    /**
     * qr
     */
    const val WATCH_QR = "watch"

    /**
     * pass
     */
    const val PASS_ENTRY = "passEntry"
    const val RESERVATION_WATCH = "watch"
    const val RESERVATION_GENERATE = "generate"
    const val RESERVATION = "reservation"

    const val ACTION_TYPE = "R"
    const val ACTION_TYPE_DEV = "RG"
    const val NATIONAL_TYPE = "DNI"

    //TypeFace
    const val TTF_LIGHT        = "telefonica_light.ttf"
    const val TTF_CAP_REGULAR  = "telefonica_cap_regular.ttf"
    const val TTF_REGULAR      = "telefonica_regular.ttf"
    const val TTF_BOLD         = "telefonica_bold.ttf"
    const val TTF_HAND         = "telefonica_hand.otf"

    /**
     * Reading errorBody() consumes the OkHttp body. org.json getString throws JSONException for a
     * missing key, so a body lacking any one of the four fields yields a default
     * ErrorObjectResponse() rather than a partly filled one.
     */
    fun parseError(response: Response<*>): ErrorObjectResponse {
        return try {
            val jsonObject   = JSONObject(response.errorBody()?.string())
            ErrorObjectResponse(
                exceptionId             = jsonObject.getString("exceptionId") ?: "",
                exceptionText           = jsonObject.getString("exceptionText")?:"",
                moreInfo                = jsonObject.getString("moreInfo")?:"",
                userMessage             = jsonObject.getString("userMessage")?:""
            )
        } catch (e: JSONException) {
            ErrorObjectResponse()
        } catch (e: IOException) {
            ErrorObjectResponse()
        }
    }

    /**
     * Same approach as parseError, but without exceptionId and with id set to 0. All three fields
     * must be present, or the default object is returned.
     */
    fun parseErrorVacation(response: Response<*>): ErrorObjectResponse {
        return try {
            val jsonObject   = JSONObject(response.errorBody()?.string())
            response.errorBody()?.string()
            ErrorObjectResponse(
                exceptionText           = jsonObject.getString("exceptionText")?:"",
                moreInfo                = jsonObject.getString("moreInfo")?:"",
                userMessage             = jsonObject.getString("userMessage")?:"",
                id                      = 0
            )
        } catch (e: JSONException) {
            ErrorObjectResponse()
        } catch (e: IOException) {
            ErrorObjectResponse()
        }
    }

    /**
     * Returns the body's description field; a missing field, non-JSON body or read failure gives
     * the literal text "ErrorObjectResponse".
     */
    fun parseErrorString(response: Response<*>): String {
        return try {
            var jsonObject   = JSONObject(response.errorBody()?.string())
            var result = jsonObject.getString("description") ?: ""
            LogUtils().v("parseError     ", result)
            result
        } catch (e: JSONException) {
            "ErrorObjectResponse"
        } catch (e: IOException) {
            "ErrorObjectResponse"
        }
    }

   /**
    * Two-level lookup: the body's exception field holds JSON text, and parseExceptionMessage reads
    * exceptionMessage from it. For example, {"exception":"{\"exceptionMessage\":\"Expired\"}"}
    * returns Expired. A failure at either level gives "ErrorObjectResponse".
    */
   fun parseExceptionString(response: Response<*>): String {
        return try {
            var jsonObject   = JSONObject(response.errorBody()?.string())
            var result = jsonObject.getString("exception") ?: ""
            LogUtils().v("parseError     ", result)
            parseExceptionMessage(result)
        } catch (e: JSONException) {
            "ErrorObjectResponse"
        } catch (e: IOException) {
            "ErrorObjectResponse"
        }
    }

   fun parseExceptionMessage(response: String): String {
        return try {
            var jsonObject = JSONObject(response)
            var result = jsonObject.getString("exceptionMessage") ?: ""
            LogUtils().v("parseExceptionMessage     ", result)
            result
        } catch (e: JSONException) {
            "ErrorObjectResponse"
        } catch (e: IOException) {
            "ErrorObjectResponse"
        }
    }

    /**
     * Builds a fresh default Gson on each call and returns an untyped value that callers cast to
     * objectClass's type; malformed JSON throws Gson's JsonSyntaxException, which is not caught
     * here.
     */
    fun jsonStringToObject(jsonString: String?, objectClass: Class<*>?): Any? {
        return GsonBuilder().create().fromJson(jsonString,objectClass )
    }

}
