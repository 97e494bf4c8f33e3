/*
 * Keeps the app's settings and session values in one private SharedPreferences file and exposes
 * each one as a typed Kotlin property. Every property getter reads its key with a fallback
 * default, and every setter writes through the private edit helper, which commits with apply. Each
 * key and its default travel together in a Pair, where first is the stored key and second is the
 * value returned when the key is absent. init must run before any property or list method is used,
 * because preferences is lateinit. Two entity lists are stored as Gson JSON strings under keys the
 * caller chooses, and getNotification looks entries up in the list stored under
 * "notificationsList".
 */
package pe.com.lorletix.movistarcontigo.util

import android.content.Context
import android.content.SharedPreferences
import com.google.common.reflect.TypeToken
import com.google.gson.Gson
import pe.com.lorletix.movistarcontigo.entity.dashboardV2.ManageableAsset
import pe.com.lorletix.movistarcontigo.entity.dashboardV2.Notifications

object AppPreferences {
    /**
     * Assigned only by init. Reading or writing any property before init throws
     * UninitializedPropertyAccessException rather than returning a default.
     */
    private lateinit var preferences: SharedPreferences

    /**
     * Names the backing file. Changing it points every property at a different, empty file, so all
     * getters fall back to their defaults.
     */
    private const val NAME = "quallarix.movistar.pe.com.quallarix"
    /**
     * MODE_PRIVATE keeps the file readable and writable only by this app.
     */
    private const val MODE = Context.MODE_PRIVATE

    /**
     * The key strings in these Pairs are what is actually on disk. Keep them exactly as written,
     * spelling included. Altering one makes earlier saved values unreachable, and that property
     * then returns second. Each key must also keep one value type: reading a key with getBoolean
     * after a String was stored under it throws ClassCastException.
     */
    private val IS_FIRST_RUN_PREF = Pair("is_first_run", false)
    private val IS_USER_REMEMBER = Pair("isUserRemember", false)
    private val DOCUMENT_NUMBER = Pair("documentNumber", "")
    private val EMPLOYEE = Pair("employee", "")
    private val SAMI_QUALITY = Pair("samiQuality", false)
    private val FULL_LOGIN = Pair("fullLogin", false)
    /**
     * Defaults to true, so the getter reports true until the setter stores false. The same applies
     * to GO_HISTORY_FIELD, SHOW_POPUP_ALLTOFIELD_VERIFICATION and RESET_PREFERENT.
     */
    private val SHOW_POPUP_CHATBOT = Pair("showPopUpChatbot", true)
    private val GO_HISTORY_FIELD = Pair("showHistoryField", true)
    private val SHOW_POPUP_ALLTOFIELD_VERIFICATION =
        Pair("showPopUpAllToFieldVerification", true)
    /**
     * Int defaults of 0 mean a never-written key reads as 0, indistinguishable from an explicitly
     * stored 0.
     */
    private val ALLTOFIELD_PROGRAM_CODE = Pair("allToFieldProgramCode", 0)
    private val ACCESS_MAIN = Pair("accessMain", 0)
    private val ALLTOFIELD_SCHEDULE_MANAGER = Pair("allToFieldManager", "")
    private val TIME_CODE_TAC = Pair("timeCodeTac", "")
    private val CODE_TAC = Pair("codeTac", "")
    private val TOKEN_VALIDATE_SESSION = Pair("tokenValidateSession", "")

    private val USER_ID = Pair("userId", "")
    private val CIP = Pair("CIP", "")
    private val LEGAL_ENTITYY = Pair("legalEnityy", "")
    private val UNICA_PID = Pair("UnicaPid", "")
    private val UNICA_Application = Pair("unicaApplication", "")
    private val UNICA_Application_SAMI = Pair("unicaApplicationSami", "")

    private val PHONE_EMPLOYEEE = Pair("phoneEmployeee", "")
    private val LOCATION_FLOOR = Pair("locationFloor", "")
    private val FILTER_ID = Pair("filterID", "")
    private val SCHEDULES_ID = Pair("schedulesID", "")

    private val BLOCK_ID = Pair("blockID", "")
    private val ZONES_ID = Pair("zonesID", "")
    private val RESERVATION_ID = Pair("reservationID", "")
    private val CHOSEN_DAY = Pair("chosenDay", "")
    private val REGISTRATION_DATE = Pair("registrationDate", "")
    /**
     * The stored key strings here differ from the constant names. Keep these keys unchanged so
     * dates saved earlier still load.
     */
    private val DATE_START_RESERVE = Pair("dateStartReseerve", "")
    private val DATE_END_RESERVE = Pair("dateEndReseerve", "")

    private val SEDE_RESERVE = Pair("sedeReserve", "")
    private val BLOCK_RESERVE = Pair("blockReserve", "")
    private val ZONE_RESERVE = Pair("zoneReserve", "")
    private val LOCATION_CAMPUS = Pair("locationCampus", "")
    private val SUBSCRIPTION_KEY_SECURITY = Pair("SUBSCRIPTION_KEY_SECURITY", "")
    private val UNICA_User = Pair("UNICA_User", "")
    private val TOKEN_DEVICE = Pair("tokenNotification", "")

    private val REPORT_SYMPTO = Pair("reportSympto", false)
    private val UPDATE_DASHBOARD_COVID19 = Pair("UPDATE_DASHBOARD_COVID19", false)
    private val GO_MY_RESERVATION = Pair("GO_MY_RESERVATION", false)
    private val CLOSE_CHAT_SAMI = Pair("CLOSE_CHAT_SAMI", false)
    private val RESET_PREFERENT = Pair("resetPreferent", true)

    private val ACCOUNT_GOOGLE_PLAY = Pair("Account_google_play", false)
    private val AUTHORIZATION_ANSWER = Pair("AUTHORIZATION_ANSWER", false)
    private val RETURN_DASHBOARD_VACA = Pair("RETURN_DASHBOARD_VACA", false)
    private val SERVICE_LAST_CALL = Pair("ServiceLastCall", "")
    private val ES_JEFE_OBP = Pair("esJefeOBP", 0)

    /**
     * Call this once with any Context before touching the object. A later call rebinds preferences
     * to the same named file, so values already stored remain visible.
     */
    fun init(context: Context) {
        preferences = context.getSharedPreferences(NAME, MODE)
    }

    /**
     * Inside this extension, edit() resolves to the member SharedPreferences.edit(), because
     * members win over extensions. It therefore does not recurse. apply updates the in-memory map
     * at once and writes to disk in the background, so a getter called right after a setter
     * already sees the new value.
     */
    private fun SharedPreferences.edit(operation: (SharedPreferences.Editor) -> Unit) {
        val editor = edit()
        operation(editor)
        editor.apply()
    }

    var isUserRemember: Boolean
        get() = preferences.getBoolean(IS_USER_REMEMBER.first, IS_USER_REMEMBER.second)
        set(value) {
            preferences.edit { it.putBoolean(IS_USER_REMEMBER.first, value) }
        }

    /**
     * The !! holds because getString returns the non-null default when the key is missing. This
     * setter only accepts non-null Strings, so it cannot store a null.
     */
    var documentNumber: String
        get() = preferences.getString(DOCUMENT_NUMBER.first, DOCUMENT_NUMBER.second)!!
        set(value) {
            preferences.edit { it.putString(DOCUMENT_NUMBER.first, value) }
        }

    /**
     * Setting null goes to putString with a null value, which SharedPreferences treats as removing
     * the key. The next read then returns the "" default, not null.
     */
    var employee: String?
        get() = preferences.getString(EMPLOYEE.first, EMPLOYEE.second)
        set(value) {
            preferences.edit { it.putString(EMPLOYEE.first, value) }
        }

    var showPopUpChatBot: Boolean
        get() = preferences.getBoolean(SHOW_POPUP_CHATBOT.first, SHOW_POPUP_CHATBOT.second)
        set(value) {
            preferences.edit { it.putBoolean(SHOW_POPUP_CHATBOT.first, value) }
        }

    var samiQuality: Boolean
        get() = preferences.getBoolean(SAMI_QUALITY.first, SAMI_QUALITY.second)
        set(value) {
            preferences.edit { it.putBoolean(SAMI_QUALITY.first, value) }
        }

    var showPopUpAllToFieldVerification: Boolean
        get() = preferences.getBoolean(
            SHOW_POPUP_ALLTOFIELD_VERIFICATION.first, SHOW_POPUP_ALLTOFIELD_VERIFICATION.second
        )
        set(value) {
            preferences.edit { it.putBoolean(SHOW_POPUP_ALLTOFIELD_VERIFICATION.first, value) }
        }

    var allToFieldProgramCode: Int
        get() = preferences.getInt(ALLTOFIELD_PROGRAM_CODE.first, ALLTOFIELD_PROGRAM_CODE.second)
        set(value) {
            preferences.edit { it.putInt(ALLTOFIELD_PROGRAM_CODE.first, value) }
        }

    /**
     * Same non-null reasoning as documentNumber: the "" default keeps the !! from firing for a key
     * that was never written.
     */
    var allToFieldManager: String
        get() = preferences.getString(
            ALLTOFIELD_SCHEDULE_MANAGER.first,
            ALLTOFIELD_SCHEDULE_MANAGER.second
        )!!
        set(value) {
            preferences.edit { it.putString(ALLTOFIELD_SCHEDULE_MANAGER.first, value) }
        }

    /**
     * Read and written only as an opaque String; no format is checked here.
     */
    var timeTac: String
        get() = preferences.getString(TIME_CODE_TAC.first, TIME_CODE_TAC.second)!!
        set(value) {
            preferences.edit { it.putString(TIME_CODE_TAC.first, value) }
        }

    var codeTac: String
        get() = preferences.getString(CODE_TAC.first, CODE_TAC.second)!!
        set(value) {
            preferences.edit { it.putString(CODE_TAC.first, value) }
        }

    var showHistoryField: Boolean
        get() = preferences.getBoolean(GO_HISTORY_FIELD.first, GO_HISTORY_FIELD.second)
        set(value) {
            preferences.edit { it.putBoolean(GO_HISTORY_FIELD.first, value) }
        }

    var accountGooglePlay: Boolean
        get() = preferences.getBoolean(ACCOUNT_GOOGLE_PLAY.first, ACCOUNT_GOOGLE_PLAY.second)
        set(value) {
            preferences.edit { it.putBoolean(ACCOUNT_GOOGLE_PLAY.first, value) }
        }

    var authorizationAnswer: Boolean
        get() = preferences.getBoolean(AUTHORIZATION_ANSWER.first, AUTHORIZATION_ANSWER.second)
        set(value) {
            preferences.edit { it.putBoolean(AUTHORIZATION_ANSWER.first, value) }
        }

    var returnDashBoardVaca: Boolean
        get() = preferences.getBoolean(RETURN_DASHBOARD_VACA.first, RETURN_DASHBOARD_VACA.second)
        set(value) {
            preferences.edit { it.putBoolean(RETURN_DASHBOARD_VACA.first, value) }
        }

    /**
     * Stored as an Int with default 0, so callers comparing against other codes see 0 before any
     * write.
     */
    var accessMainShared: Int
        get() = preferences.getInt(ACCESS_MAIN.first, ACCESS_MAIN.second)
        set(value) {
            preferences.edit { it.putInt(ACCESS_MAIN.first, value) }
        }

    /**
     * Uses ?: "" where the earlier String properties use !!. Either way a missing key yields "",
     * but this form returns "" rather than throwing if getString ever yields null.
     */
    var tokenValidateSession: String
        get() = preferences.getString(TOKEN_VALIDATE_SESSION.first, TOKEN_VALIDATE_SESSION.second)
            ?: ""
        set(value) {
            preferences.edit { it.putString(TOKEN_VALIDATE_SESSION.first, value) }
        }

    var fullLoginFirst: Boolean
        get() = preferences.getBoolean(FULL_LOGIN.first, FULL_LOGIN.second)
        set(value) {
            preferences.edit { it.putBoolean(FULL_LOGIN.first, value) }
        }

    var symptomsDetectReport: Boolean
        get() = preferences.getBoolean(REPORT_SYMPTO.first, REPORT_SYMPTO.second)
        set(value) {
            preferences.edit { it.putBoolean(REPORT_SYMPTO.first, value) }
        }

    var updateDashBoardPersnal: Boolean
        get() = preferences.getBoolean(UPDATE_DASHBOARD_COVID19.first, UPDATE_DASHBOARD_COVID19.second)
        set(value) {
            preferences.edit { it.putBoolean(UPDATE_DASHBOARD_COVID19.first, value) }
        }

    var goMyReservation: Boolean
        get() = preferences.getBoolean(GO_MY_RESERVATION.first, GO_MY_RESERVATION.second)
        set(value) {
            preferences.edit { it.putBoolean(GO_MY_RESERVATION.first, value) }
        }

    var closedChatSami: Boolean
        get() = preferences.getBoolean(CLOSE_CHAT_SAMI.first, CLOSE_CHAT_SAMI.second)
        set(value) {
            preferences.edit { it.putBoolean(CLOSE_CHAT_SAMI.first, value) }
        }

    /**
     * Defaults to true. A fresh install, or data cleared from this file, reads true until
     * something stores false.
     */
    var reserPreferences: Boolean
        get() = preferences.getBoolean(RESET_PREFERENT.first, RESET_PREFERENT.second)
        set(value) {
            preferences.edit { it.putBoolean(RESET_PREFERENT.first, value) }
        }


    /**
     * This String property and the ones after it all follow one pattern: "" when absent, written
     * as given.
     */
    var cip: String
        get() = preferences.getString(CIP.first, CIP.second) ?: ""
        set(value) {
            preferences.edit { it.putString(CIP.first, value) }
        }

    var userID: String
        get() = preferences.getString(USER_ID.first, USER_ID.second) ?: ""
        set(value) {
            preferences.edit { it.putString(USER_ID.first, value) }
        }

    var legalEnityID: String
        get() = preferences.getString(LEGAL_ENTITYY.first, LEGAL_ENTITYY.second) ?: ""
        set(value) {
            preferences.edit { it.putString(LEGAL_ENTITYY.first, value) }
        }

    var unicaPid: String
        get() = preferences.getString(UNICA_PID.first, UNICA_PID.second) ?: ""
        set(value) {
            preferences.edit { it.putString(UNICA_PID.first, value) }
        }

    var unicaApplication: String
        get() = preferences.getString(UNICA_Application.first, UNICA_Application.second) ?: ""
        set(value) {
            preferences.edit { it.putString(UNICA_Application.first, value) }
        }

    var unicaApplicationSami: String
        get() = preferences.getString(UNICA_Application_SAMI.first, UNICA_Application_SAMI.second)
            ?: ""
        set(value) {
            preferences.edit { it.putString(UNICA_Application_SAMI.first, value) }
        }

    var phoneEmployee: String
        get() = preferences.getString(PHONE_EMPLOYEEE.first, PHONE_EMPLOYEEE.second) ?: ""
        set(value) {
            preferences.edit { it.putString(PHONE_EMPLOYEEE.first, value) }
        }

    var locationFloor: String
        get() = preferences.getString(LOCATION_FLOOR.first, LOCATION_FLOOR.second) ?: ""
        set(value) {
            preferences.edit { it.putString(LOCATION_FLOOR.first, value) }
        }

    var locationCampus: String
        get() = preferences.getString(LOCATION_CAMPUS.first, LOCATION_CAMPUS.second) ?: ""
        set(value) {
            preferences.edit { it.putString(LOCATION_CAMPUS.first, value) }
        }

    /**
     * Handled like every other String here: stored as plain text in the app-private file, with no
     * extra encoding in this class.
     */
    var subscriptionKeySecurity: String
        get() = preferences.getString(
            SUBSCRIPTION_KEY_SECURITY.first,
            SUBSCRIPTION_KEY_SECURITY.second
        ) ?: ""
        set(value) {
            preferences.edit { it.putString(SUBSCRIPTION_KEY_SECURITY.first, value) }
        }

    var unicaUser: String
        get() = preferences.getString(UNICA_User.first, UNICA_User.second) ?: ""
        set(value) {
            preferences.edit { it.putString(UNICA_User.first, value) }
        }

    var tokenDevice: String
        get() = preferences.getString(TOKEN_DEVICE.first, TOKEN_DEVICE.second) ?: ""
        set(value) {
            preferences.edit { it.putString(TOKEN_DEVICE.first, value) }
        }

    /**
     * Serializes the whole list to one JSON string and overwrites whatever was stored under key.
     * An empty list is stored as "[]" and reads back as an empty list.
     */
    fun saveArrayList(list: List<ManageableAsset>, key: String?) {
        // Uses the member edit() directly rather than the helper, with the same apply commit
        // semantics.
        val editor = preferences.edit()
        val gson = Gson()
        // Gson maps ManageableAsset's fields by their serialized names. Changing those fields can
        // leave lists saved earlier reading back with the changed fields unset.
        val json = gson.toJson(list)
        editor.putString(key, json)
        editor.apply()
    }

    /**
     * The list saveArrayList stored under key. If nothing is stored, getString hands Gson null,
     * Gson returns null for it, and an empty list is returned.
     */
    fun getArrayList(key: String?): List<ManageableAsset> {
        val gson = Gson()
        // The null default is what lets a missing key reach Gson as null, which is why this method
        // can return an empty list for an unwritten key.
        val json = preferences.getString(key, null)
        // The anonymous subclass captures List<ManageableAsset> as a java.lang.reflect.Type, which
        // Gson needs to build ManageableAsset elements. Without the element type, Gson would not
        // know what to build each item as. Stored text that is not valid JSON for this type makes
        // fromJson throw instead of returning empty.
        val type = object : TypeToken<List<ManageableAsset>>() {}.type
        return gson.fromJson(json, type) ?: emptyList()
    }

    /**
     * Same JSON format as saveArrayList. For getNotification to find anything, the list must be
     * saved under the key "notificationsList".
     */
    fun saveNotifications(list: List<Notifications>, key: String?) {
        val editor = preferences.edit()
        val gson = Gson()
        // The whole list is rewritten on each call. Adding one notification means reading the
        // list, appending, and saving it back.
        val json = gson.toJson(list)
        editor.putString(key, json)
        editor.apply()
    }

    /**
     * Same rule as getArrayList: a key that saveNotifications never wrote gives an empty list.
     */
    fun getNotifications(key: String?): List<Notifications> {
        val gson = Gson()
        val json = preferences.getString(key, null)
        // The TypeToken pins the element type to Notifications, so each entry comes back as that
        // class.
        val type = object : TypeToken<List<Notifications>>() {}.type
        return gson.fromJson(json, type) ?: emptyList()
    }

    /** The notification the home stored with this idPost, as a notification's detail shows it. */
    fun getNotification(idPost: String?): Notifications? =
        getNotifications("notificationsList").firstOrNull { it.idPost == idPost }

    /**
     * Together with idSchedule, idBlock, idZones and idReservation, this holds identifiers as
     * Strings, with "" meaning nothing stored.
     */
    var filterId: String
        get() = preferences.getString(FILTER_ID.first, FILTER_ID.second) ?: ""
        set(value) {
            preferences.edit { it.putString(FILTER_ID.first, value) }
        }
    var idSchedule: String
        get() = preferences.getString(SCHEDULES_ID.first, SCHEDULES_ID.second) ?: ""
        set(value) {
            preferences.edit { it.putString(SCHEDULES_ID.first, value) }
        }

    var idBlock: String
        get() = preferences.getString(BLOCK_ID.first, BLOCK_ID.second) ?: ""
        set(value) {
            preferences.edit { it.putString(BLOCK_ID.first, value) }
        }
    var idZones: String
        get() = preferences.getString(ZONES_ID.first, ZONES_ID.second) ?: ""
        set(value) {
            preferences.edit { it.putString(ZONES_ID.first, value) }
        }

    var idReservation: String
        get() = preferences.getString(RESERVATION_ID.first, RESERVATION_ID.second) ?: ""
        set(value) {
            preferences.edit { it.putString(RESERVATION_ID.first, value) }
        }

    /**
     * Kept as one String. Any list or date structure inside it is up to the caller, since this
     * class neither splits nor parses it.
     */
    var chosenDays: String
        get() = preferences.getString(CHOSEN_DAY.first, CHOSEN_DAY.second) ?: ""
        set(value) {
            preferences.edit { it.putString(CHOSEN_DAY.first, value) }
        }

    var registrationDate: String
        get() = preferences.getString(REGISTRATION_DATE.first, REGISTRATION_DATE.second) ?: ""
        set(value) {
            preferences.edit { it.putString(REGISTRATION_DATE.first, value) }
        }
    /**
     * The start and end dates are independent keys. Nothing here checks that the end follows the
     * start or that both are set together.
     */
    var reservePlaceDateStart: String
        get() = preferences.getString(DATE_START_RESERVE.first, DATE_START_RESERVE.second) ?: ""
        set(value) {
            preferences.edit { it.putString(DATE_START_RESERVE.first, value) }
        }
    var reservePlaceDateEnd: String
        get() = preferences.getString(DATE_END_RESERVE.first, DATE_END_RESERVE.second) ?: ""
        set(value) {
            preferences.edit { it.putString(DATE_END_RESERVE.first, value) }
        }
    /**
     * The three reserve location values are saved separately. A caller that updates one does not
     * clear the others.
     */
    var reservePlaceSede: String
        get() = preferences.getString(SEDE_RESERVE.first, SEDE_RESERVE.second) ?: ""
        set(value) {
            preferences.edit { it.putString(SEDE_RESERVE.first, value) }
        }
    var reserveBlockSede: String
        get() = preferences.getString(BLOCK_RESERVE.first, BLOCK_RESERVE.second) ?: ""
        set(value) {
            preferences.edit { it.putString(BLOCK_RESERVE.first, value) }
        }

    var reserveZoneSede: String
        get() = preferences.getString(ZONE_RESERVE.first, ZONE_RESERVE.second) ?: ""
        set(value) {
            preferences.edit { it.putString(ZONE_RESERVE.first, value) }
        }

    /**
     * Stores whatever String the caller passes, and returns "" until the first write.
     */
    var serviceLastCall: String
        get() = preferences.getString(SERVICE_LAST_CALL.first, SERVICE_LAST_CALL.second) ?: ""
        set(value) {
            preferences.edit { it.putString(SERVICE_LAST_CALL.first, value) }
        }

    /**
     * Int key defaulting to 0, like ACCESS_MAIN and ALLTOFIELD_PROGRAM_CODE. Keep putInt and
     * getInt paired on this key to avoid ClassCastException on read.
     */
    var esJefeOBP: Int
        get() = preferences.getInt(ES_JEFE_OBP.first, ES_JEFE_OBP.second)
        set(value) {
            preferences.edit { it.putInt(ES_JEFE_OBP.first, value) }
        }

}
