/*
 * Holds the app's shared constants (module and notification keys, intent extra names, date
 * patterns, filter codes, HTTP status codes and regex patterns) along with a few date helpers.
 * Each notification enum indexes its constants by their string value for its companion. The date
 * helpers build on each other: getDateMoreYear starts from the string getDateToDay returns and
 * pads the month with getformatMonth. The helpers keep no state, and the ones that format dates
 * create a new formatter on every call, so they can be called in any order.
 */
package pe.com.lorletix.movistarcontigo.util

import android.util.Log
import teltevan.com.pe.logiflex.util.AppUtils
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object Constants {
    const val GENERAL_EMPTY_TEXT = 0
    const val GENERAL_LOGIFLEX_TEXT = "APP_LOG"
    /**
     * The log tag is the same text as GENERAL_LOGIFLEX_TEXT, so both constants name one tag.
     */
    const val GENERAL_LOG_APP_TAG = GENERAL_LOGIFLEX_TEXT
    /**
     * Nine of these module keys share their text with an EnumNotification value (for example VACA
     * and NOTIFICATION_VACATION are both "vacation"), while BOLE, HERRA and OPLE have no matching
     * notification value.
     */
    val TAC = "alltofield"
    val VACA = "vacation"
    val BOLE = "BOLE"
    val FLEX = "flexplace"
    val HERRA = "tool"
    val COVID = "accesscontrol"
    val EMBA = "ambassador"
    val DESC = "discount"
    val SALU = "health"
    val BEES = "specialBenefit"
    val EQUI = "equipments"
    val OPLE = "OPLE"
    const val CHATBOT_FIRST_CALL = "GRET000"

    val GO_HISTORYAL_key = "GO_HISTORYAL"
    val GO_REGISTER_VISIT_key = "GO_HISTORYAL"

    val GO_ALL_TOFIELD_key = "GO_ALL_TOFIELD"

    const val DATE_VACATION = "dd-MM-yyyy"
    const val DATE_FORMAT_DATE = "dd/MM/yyyy"

    val GO_HISTORYAL_value = 135
    val GO_ALL_TOFIELD_value = 9090
    val GO_REGISTER_VISIT_value = 6969
    const val ALLTOFIELD_BAD_EXPERIENCE = 2

    const val TTF_REGULAR = "telefonica_regular.ttf"
    const val TTF_HAND = "telefonica_hand.otf"
    const val TTF_LIGHT = "telefonica_light.ttf"
    const val TTF_BOLD = "telefonica_bold.ttf"
    const val TTF_CAP_REGULAR = "telefonica_cap_regular.ttf"

    val TYPE_FILTER_SEDE = "O"
    val TYPE_FILTER_SCHEDULES = "S"
    val TYPE_FILTER_BLOCK = "B"
    val TYPE_FILTER_FLOOR = "F"
    const val NO_SELECTED = 1024
    const val REFRESH_LIST = 531
    const val QUIERE_NO_RESUELTO = "3"

    //conts fecha
    const val DATE_FORMAT = "yyyy-MM-dd"
    /**
     * "hh" is the 12-hour clock and "a" adds the AM/PM marker, so 14:05 formats as "02:05 PM" in
     * an English locale.
     */
    const val DATE_TIME_FORMAT = "hh:mm a"
    const val DATE_FULL_FORMAT = "yyyy-MM-dd HH:mm:ss"
    const val DATE_CHART_FORMAT = "MMMM dd"
    /**
     * Index 0 holds 2020 and index 4 holds 2024, so the filter offers the five years 2020 through
     * 2024.
     */
    val YEARS_FILTER = Array(5) { it + 2020 }

    const val INTENT_LIST_DATE_SCHEDULE = "intentListDateSchedule"
    const val INTENT_ALLTOFIELD_FINISH_SCHEDULE_PROGRAM =
        "intentFinishScheduleProgram"
    const val INTENT_ALLTOFIELD_IS_SCHEDULE_CANCEL =
        "intentAllToFieldIsScheduleCancel"
    const val INTENT_AMBASSADOR_TOTAL = "intentAmbassadorTotal"
    const val INTENT_CASE_FORM_INDEX = "intentCaseFormIndex"
    const val INTENT_CASE_FORM_DETAIL = "intentCaseFormDetail"

    const val INTENT_IS_CAN_REGISTERED_CASE = "intentIsCanRegisteredCase"
    const val INTENT_CASES_REGISTERED = "intentCasesRegistered"
    val MAX_ROW_REGISTER_CASE = 10

    const val INTENT_CASES_REGISTERED_STATUS = "intentCasesRegisteredStatus"
    const val INTENT_NOTIFICATION = "intentNotification"

    const val INTENT_IS_PREVIOUS_ACTIVITY = "lista_notificaciones"

    /**
     * Representa los tipos de notificación, identificados por su valor
     * */

    enum class EnumNotification(val value: String) {
        NOTIFICATION_NEWS("news"),
        NOTIFICATION_DISCOUNT("discount"),
        NOTIFICATION_VACATION("vacation"),
        NOTIFICATION_VACATIONQX("vacationQX"),
        NOTIFICATION_FLEXPLACE("flexplace"),
        NOTIFICATION_ALLTOFIELD("alltofield"),
        NOTIFICATION_CHATBOT("chatbot"),
        NOTIFICATION_HEALTH("health"),
        NOTIFICATION_SPECIAL_BENEFIT("specialBenefit"),
        NOTIFICATION_SPECIAL_AMBASSADOR("ambassador"),
        NOTIFICATION_ACCESS_CONTROL("accesscontrol"),
        NOTIFICATION_MAIN("main"),
        NOTIFICATION_EQUIPMENTS("equipments"),
        NOTIFICATION_VACCINE("vaccine");

        /**
         * associateBy keys each constant by its value, giving the companion a map from text to
         * constant, such as "vacationQX" to NOTIFICATION_VACATIONQX. If two constants shared a
         * value, the later one would win.
         */
        companion object : AppUtils.Companion.EnumCompanion<String, EnumNotification>(values().associateBy { it.value })
    }

    enum class EnumNotificationSubModule(val value: String) {
        NOTIFICATION_SUBMODULE_EMPLOYEE("employee"),
        NOTIFICATION_SUBMODULE_LEADERSHIP("leadership"),
        NOTIFICATION_SUBMODULE_DASHBOARD("dashboard"),
        NOTIFICATION_SUBMODULE_CONVERSATION("conversation"),
        NOTIFICATION_SUBMODULE_ENTRY_PASS("entryPass");

        /**
         * Builds the same value-to-constant map as EnumNotification, here for the five sub-module
         * values.
         */
        companion object : AppUtils.Companion.EnumCompanion<String, EnumNotificationSubModule>(
            values().associateBy { it.value }
        )
    }

    enum class EnumNotificationAction(val value: String) {
        NOTIFICATION_ACTION_REGISTER("register"),
        NOTIFICATION_ACTION_PENDING("pending"),
        NOTIFICATION_ACTION_REFUSE("refuse"),
        NOTIFICATION_ACTION_APPROVE("approver"),
        NOTIFICATION_ACTION_CANCELLED("cancelled"),
        NOTIFICATION_ACTION_PROGRAM("program"),
        NOTIFICATION_ACTION_EMPTY(""),
        NOTIFICATION_ACTION_DETAIL("detail"),
        NOTIFICATION_ACTION_NOVELTY("novelty"),
        NOTIFICATION_ACTION_CALIFICATION("qualification");

        /**
         * Builds the value-to-constant map again, keyed by each action's value rather than by its
         * constant name.
         */
        companion object : AppUtils.Companion.EnumCompanion<String, EnumNotificationAction>(
            values().associateBy { it.value }
        )
    }
    //Estado de la vacaciones

    val VAC_FLAG_SI = 1
    val VAC_FLAG_NO = 0
    val VAC_FLAG_NO_RES = 2


    val VACATION_PENDIENTE = "E"
    val VACATION_APROBADO = "A"
    val VACATION_RECHAZADO = "R"
    val VACATION_GOZADO = "G"
    val VACATION_PAGADO = "P"

    //Constantes API
    const val topicFCM = "produccion_android"
    const val baseURL = "https://tc-api.example/"
    const val baseURLVacation = "https://vc-api.example/"
    const val baseURLAlltoField = "https://tac-api.example/"
    const val baseURLNotification = "https://np-api.example/"
    const val baseURLFlexPlace = "https://fx-api.example/"
    const val baseURLChatBot = "https://qna-api.example/"
    const val baseURLAmbassador = "https://ce-api.example/"

    const val RESPONSE_SERVICE_OK = 200
    const val NOT_FOUND = 404
    const val UNAUTHORIZED = 401
    const val INT_SRV_ERROR = 500
    const val BAD_REQUEST = 400

    //Success - Error del servicio
    const val KEY_SUCCESS = "KEY_SUCCESS"
    const val KEY_ERROR = "KEY_ERROR"

    const val REST_TIMEOUT = 60L

    //Regular expressions
    const val REGEX_WEB = "https?:\\/\\/(www\\.)?[-a-zA-Z0-9@:%._\\+~#=]{1,256}\\.[a-zA-Z0-9()]{1,6}\\b([-a-zA-Z0-9()@:%_\\+.~#?&//=]*)"
    /**
     * The part after the last dot must be two to four letters, so an address whose domain ends in
     * a five-letter suffix does not match.
     */
    const val REGEX_EMAIL = "[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,4}"
    /**
     * Matches any run of nine digits, so a longer digit string still contains a match inside it.
     */
    const val REGEX_PHONE = "(\\d{9})"
    /**
     * Group 1 captures the text between a pair of asterisks, so "*hola*" yields "hola", and a lone
     * asterisk does not match.
     */
    const val REGEX_BOLD_LIKE_WHATSAPP = "\\*([^*]*)\\*"

    //Constantes de cumpleaños
    const val APP_BIRTHDAY = "03/06/2019"
    const val APP_NAMEDAY = 2020

    //Constantes de CLick To Call MT
    const val CLICK_TO_CALL_HOME = 1
    const val CLICK_TO_CALL_MT = 3

    /**
     * Turns a zero-based Calendar month into a two-digit month number: 0 gives "01", 9 gives "10"
     * and 11 gives "12".
     */
    fun getformatMonth(month: Int): String {
        val actualMonth = month + 1
        return if (actualMonth <= 9) {
            "0$actualMonth"
        } else {
            "$actualMonth"
        }
    }

    /**
     * Returns today's date as dd-MM-yyyy in the default locale, for example "05-03-2024".
     */
    fun getDateToDay(): String {
        return SimpleDateFormat(DATE_VACATION, Locale.getDefault()).format(Date())
    }

    /**
     * Reparsing today's string drops the time of day before one year is added. Calendar.add keeps
     * the day unless the target month is shorter, so 29-02-2024 becomes 28-02-2025. The result is
     * also written to the error log.
     */
    fun getDateMoreYear(): String {
        val df = SimpleDateFormat(DATE_VACATION, Locale.getDefault())
        val c = Calendar.getInstance()
        c.time = df.parse(getDateToDay())
        c.add(Calendar.YEAR, 1)
        val day = c[Calendar.DAY_OF_MONTH]
        val month = c[Calendar.MONTH]
        val year = c[Calendar.YEAR]

        // Calendar.MONTH is zero-based, so getformatMonth supplies the padded one-based month
        // before the string is rebuilt and parsed again.
        val date = SimpleDateFormat(DATE_VACATION).parse("$day-${getformatMonth(month)}-$year")
        val sdf = SimpleDateFormat(DATE_VACATION)
        Log.e("getDateMoreYear", sdf.format(date))
        return sdf.format(date)
    }

    /**
     * Maps only zero-padded month numbers to three-letter Spanish abbreviations; unpadded or
     * out-of-range input such as "1" or "13" falls to the else branch.
     */
    fun getMonthString(month: String): String = when (month) {
        "01" -> "ENE"
        "02" -> "FEB"
        "03" -> "MAR"
        "04" -> "ABR"
        "05" -> "MAY"
        "06" -> "JUN"
        "07" -> "JUL"
        "08" -> "AGO"
        "09" -> "SEP"
        "10" -> "OCT"
        "11" -> "NOV"
        "12" -> "DIC"
        else -> ""
    }


    /**
     * Counts both end dates, so equal dates give "1", and 01/03/2024 to 05/03/2024 with
     * "dd/MM/yyyy" gives 4 whole days plus 1, or "5". Text that does not match the pattern throws
     * ParseException.
     */
    @Throws(ParseException::class)
    fun getDaysBetweenDates(
        firstDateValue: String,
        secondDateValue: String,
        format: String
    ): String {

        val dateFormat = SimpleDateFormat(format, Locale.getDefault())
        val firstDate = dateFormat.parse(firstDateValue)
        val secondDate = dateFormat.parse(secondDateValue)

        return if (firstDate != null && secondDate != null) {
            // The millisecond difference is divided by 86,400,000 (one day) using integer
            // division, so a partial day is dropped. If the second date is earlier the count falls
            // to zero or below: one day earlier gives -1 + 1, or "0".
            val diff = secondDate.time - firstDate.time
            ((diff / (1000 * 60 * 60 * 24)) + 1).toString()
        } else {
            "0"
        }
    }

    /**
     * "HH" is the 24-hour clock, unlike the "hh" pattern above.
     */
    const val DATE_FORMAT_CALENDAR = "dd/MM/yyyy HH:mm:ss"
    const val MOVISTAR_WEB = "https://www.operator-web.example/"

}
