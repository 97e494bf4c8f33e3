/*
 * Drives the entry-pass, symptom survey, location lookup and office reservation screens by calling
 * PersonalPassV2UseCase off the main thread and publishing the results through LiveData. Every
 * request method follows one pattern. It posts loading true, runs the use case call inside
 * withContext(Dispatchers.IO) and posts loading false. It then sets the matching LiveData, posts
 * the empty flag, or posts the exception to the shared error LiveData. The pass, survey and
 * location methods also rewrite the global AppPreferences.subscriptionKeySecurity through
 * changeSubscriptionKey before the call and again after the result, so that value is process-wide
 * and shared with any other request running at the same time. Some methods likewise switch
 * AppPreferences.unicaApplication to a screen-specific label and set it back to "App Movil" on
 * every outcome.
 */
package pe.com.lorletix.movistarcontigo.covidPersonalPassV2.ViewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pe.com.lorletix.movistarcontigo.BaseViewModel
import pe.com.lorletix.movistarcontigo.entity.personalPassV2.LocationSede
import pe.com.lorletix.movistarcontigo.entity.personalPassV2.SurveyQuestion.Survey
import pe.com.lorletix.movistarcontigo.entity.personalPassV2.SurveyQuestion.request.PhoneRegisterEntryPassRequest
import pe.com.lorletix.movistarcontigo.entity.personalPassV2.SurveyQuestion.request.RegisterEntryPassRequest
import pe.com.lorletix.movistarcontigo.entity.personalPassV2.getEntryPass.EntryPassDashBoard
import pe.com.lorletix.movistarcontigo.entity.request.CancelReservationRequest
import pe.com.lorletix.movistarcontigo.entity.request.GenerateReservationRequest
import pe.com.lorletix.movistarcontigo.entity.reservePlace.GenerateReservationPlace
import pe.com.lorletix.movistarcontigo.entity.reservePlace.ReservationsData
import pe.com.lorletix.movistarcontigo.entity.reservePlace.ReserveOficce
import pe.com.lorletix.movistarcontigo.entity.reservePlace.SchedulesOffice
import pe.com.lorletix.movistarcontigo.entity.reservePlace.SectionsOficce
import pe.com.lorletix.movistarcontigo.entity.reservePlace.ZonesOffice
import pe.com.lorletix.movistarcontigo.util.AppPreferences
import pe.com.lorletix.usecase.repository.network.OperationResult
import pe.com.lorletix.usecase.usecases.PersonalPassV2UseCase

/**
 * Holds one LiveData per result type. The loading, empty and error LiveData come from
 * get_isViewLoading, get_isEmptyList and get_onMessageError, so views observe those three for
 * every request made here.
 */
class PersonalPassV2ViewModel(val personalPassV2UseCase: PersonalPassV2UseCase) : BaseViewModel() {

    private val TAG: String? = PersonalPassV2ViewModel::class.java.simpleName

    /**
     * Each of these receives only successful payloads. The value is set with .value after the
     * coroutine resumes from withContext, on viewModelScope's main dispatcher, which setValue
     * requires. A new call replaces the prior value, but nothing clears it on an error or empty
     * result, so observers can still hold an older payload.
     */
    val entryPassDashBoardLiveData: MutableLiveData<EntryPassDashBoard> = MutableLiveData()
    val phoneDashBoardLiveData: MutableLiveData<EntryPassDashBoard> = MutableLiveData()
    val passRegisterLiveData: MutableLiveData<EntryPassDashBoard> = MutableLiveData()
    val reportSymptomLiveData: MutableLiveData<EntryPassDashBoard> = MutableLiveData()
    val surveyQuestionLiveData: MutableLiveData<Survey> = MutableLiveData()
    /**
     * locationSedeLiveData and countriesLiveData share the List<LocationSede> type, and
     * getLocationSede picks between them by its code argument.
     */
    val locationSedeLiveData: MutableLiveData<List<LocationSede>> = MutableLiveData()
    val countriesLiveData: MutableLiveData<List<LocationSede>> = MutableLiveData()

    val reserveOficceLiveData: MutableLiveData<ReserveOficce> = MutableLiveData()
    /**
     * These three hold a list taken from the first office of the response, not the full response
     * object.
     */
    val reserveDateOficceLiveData: MutableLiveData<List<SchedulesOffice>> = MutableLiveData()
    val reserveBlockOficceLiveData: MutableLiveData<List<SectionsOficce>> = MutableLiveData()
    val reserveZonesOficceLiveData: MutableLiveData<List<ZonesOffice>> = MutableLiveData()

    val generateReserveOficceLiveData: MutableLiveData<GenerateReservationPlace> = MutableLiveData()
    val cancelReserveOficceLiveData: MutableLiveData<GenerateReservationPlace> = MutableLiveData()
    val myReservationsDataLiveData: MutableLiveData<ReservationsData> = MutableLiveData()

    fun getDashBoard(userId: String, nationalType: String, nationalId: String) {
        // Runs before launch so the key is in place before the IO call starts. It stays set until
        // this coroutine resumes and resets it at the end.
        changeSubscriptionKey(RETURNOFFICE)
        AppPreferences.unicaApplication = "MOVISTAR_CONTIGO_REPORT"
        get_isViewLoading().postValue(true)
        viewModelScope.launch {
            // withContext suspends until the use case returns and then resumes on viewModelScope's
            // main dispatcher, so the when block below runs on the main thread.
            val result = withContext(Dispatchers.IO) {
                personalPassV2UseCase.getDashBoard(userId, nationalType, nationalId)
            }
            // The loading flag is posted, while the data below is set synchronously, so a data
            // observer can run before the posted false loading value is delivered.
            get_isViewLoading().postValue(false)
            when (result) {
                is OperationResult.Success -> {
                    // A Success with null data is reported as empty rather than as an error, and
                    // entryPassDashBoardLiveData keeps its previous value.
                    if (result.data == null) {
                        get_isEmptyList().postValue(true)
                        AppPreferences.unicaApplication = "App Movil"
                    } else {
                        entryPassDashBoardLiveData.value = result.data
                        // The header goes back to "App Movil" on success, on a null payload and in
                        // the error branch.
                        AppPreferences.unicaApplication = "App Movil"
                    }
                }
                is OperationResult.Error -> {
                    AppPreferences.unicaApplication = "App Movil"
                    get_onMessageError().postValue(result.exception)
                }
            }
            // Runs after every branch, so the key goes back to the default whether the call
            // succeeded, returned null or failed. Passing SUBSCRIPTION_KEY_DEFAULT as the type
            // reaches the else branch of changeSubscriptionKey unless it equals RETURNOFFICE or
            // SECURITY.
            changeSubscriptionKey(SUBSCRIPTION_KEY_DEFAULT)
        }
    }

    /**
     * Same flow as getDashBoard, but it uses the terms label in unicaApplication and publishes the
     * result to phoneDashBoardLiveData.
     */
    fun setRegisterPhone(body: PhoneRegisterEntryPassRequest) {
        changeSubscriptionKey(RETURNOFFICE)
        AppPreferences.unicaApplication = "MOVISTAR_CONTIGO_TERMS"
        get_isViewLoading().postValue(true)
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                personalPassV2UseCase.setPhoneRegister(body)
            }
            get_isViewLoading().postValue(false)
            when (result) {
                is OperationResult.Success -> {
                    if (result.data == null) {
                        get_isEmptyList().postValue(true)
                        AppPreferences.unicaApplication = "App Movil"
                    } else {
                        phoneDashBoardLiveData.value = result.data
                        AppPreferences.unicaApplication = "App Movil"
                    }
                }
                is OperationResult.Error -> {
                    AppPreferences.unicaApplication = "App Movil"
                    get_onMessageError().postValue(result.exception)
                }
            }
            changeSubscriptionKey(SUBSCRIPTION_KEY_DEFAULT)
        }
    }

    /**
     * Unlike the two methods above, this one leaves AppPreferences.unicaApplication untouched and
     * only switches the subscription key, so the request goes out with whatever label is current.
     */
    fun setRegisterPass(body: RegisterEntryPassRequest) {
        changeSubscriptionKey(RETURNOFFICE)
        get_isViewLoading().postValue(true)
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                personalPassV2UseCase.setRegisterPass(body)
            }
            get_isViewLoading().postValue(false)
            when (result) {
                is OperationResult.Success -> {
                    // Only a null payload counts as empty here, and no field of the
                    // EntryPassDashBoard is checked.
                    if (result.data == null) {
                        get_isEmptyList().postValue(true)
                    } else {
                        passRegisterLiveData.value = result.data
                    }
                }
                is OperationResult.Error -> {
                    get_onMessageError().postValue(result.exception)
                }
            }
            changeSubscriptionKey(SUBSCRIPTION_KEY_DEFAULT)
        }
    }

    /**
     * Mirrors setRegisterPass with the same request type, but makes a different use case call and
     * publishes to reportSymptomLiveData.
     */
    fun setReportSymptoms(body: RegisterEntryPassRequest) {
        changeSubscriptionKey(RETURNOFFICE)
        get_isViewLoading().postValue(true)
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                personalPassV2UseCase.setSymptoms(body)
            }
            get_isViewLoading().postValue(false)
            when (result) {
                is OperationResult.Success -> {
                    if (result.data == null) {
                        get_isEmptyList().postValue(true)
                    } else {
                        reportSymptomLiveData.value = result.data
                    }
                }
                is OperationResult.Error -> {
                    get_onMessageError().postValue(result.exception)
                }
            }
            changeSubscriptionKey(SUBSCRIPTION_KEY_DEFAULT)
        }
    }

    fun getQuestionsSurvey(userId: String, nationalType: String, nationalId: String) {
        changeSubscriptionKey(RETURNOFFICE)
        get_isViewLoading().postValue(true)
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                personalPassV2UseCase.getQuestionsSurvey(userId, nationalType, nationalId)
            }
            get_isViewLoading().postValue(false)
            when (result) {
                is OperationResult.Success -> {
                    // A null Survey and a Survey whose questions list is null or empty both post
                    // the empty flag, so surveyQuestionLiveData only ever receives a survey with
                    // at least one question.
                    if (result.data?.questions.isNullOrEmpty()) {
                        get_isEmptyList().postValue(true)
                    } else {
                        surveyQuestionLiveData.value = result.data
                    }
                }
                is OperationResult.Error -> {
                    get_onMessageError().postValue(result.exception)
                }
            }
            changeSubscriptionKey(SUBSCRIPTION_KEY_DEFAULT)
        }
    }

    fun getLocationSede(code: String, father: String) {
        // This is the only method here that uses the SECURITY key type.
        changeSubscriptionKey(SECURITY)
        get_isViewLoading().postValue(true)
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                personalPassV2UseCase.getLocatioSede(code, father)
            }
            get_isViewLoading().postValue(false)
            when (result) {
                is OperationResult.Success -> {
                    // A null or empty list posts the empty flag whichever code was passed.
                    if (result.data.isNullOrEmpty()) {
                        get_isEmptyList().postValue(true)
                    } else {
                        // code chooses the destination: "DATA_FORM" feeds locationSedeLiveData and
                        // "COUNTRY" feeds countriesLiveData. Any other code with a non-empty
                        // result publishes nothing and posts no empty flag.
                        if (code == "DATA_FORM") {
                            locationSedeLiveData.value = result.data
                        } else if (code == "COUNTRY") {
                            countriesLiveData.value = result.data
                        }
                    }
                }
                is OperationResult.Error -> {
                    get_onMessageError().postValue(result.exception)
                }
            }
            changeSubscriptionKey(SUBSCRIPTION_KEY_DEFAULT)
        }
    }

    /**
     * From here down, no method calls changeSubscriptionKey, so these requests run with whatever
     * subscription key AppPreferences holds at the time, possibly one left by a pass or location
     * call still in flight.
     */
    fun getSedeReserveSite(userId: String, typeFilter: String) {
        get_isViewLoading().postValue(true)
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                personalPassV2UseCase.getSedeReserveSite(userId, typeFilter)
            }
            get_isViewLoading().postValue(false)
            when (result) {
                is OperationResult.Success -> {
                    // Only the offices list decides emptiness. A response with at least one office
                    // is published whole.
                    if (result.data?.offices.isNullOrEmpty()) {
                        get_isEmptyList().postValue(true)
                    } else {
                        reserveOficceLiveData.value = result.data
                    }
                }
                is OperationResult.Error -> {
                    get_onMessageError().postValue(result.exception)
                }
            }
        }
    }

    fun getDateReserveSite(userId: String, typeFilter: String, idFilter: String) {
        get_isViewLoading().postValue(true)
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                personalPassV2UseCase.getScheduleReserveSite(userId, typeFilter, idFilter)
            }
            get_isViewLoading().postValue(false)
            when (result) {
                is OperationResult.Success -> {
                    if (result.data?.offices.isNullOrEmpty()) {
                        get_isEmptyList().postValue(true)
                    } else {
                        // The empty check above ensures offices has an element, so get(0) cannot
                        // go out of range, and only the first office is used. For offices [A, B]
                        // the LiveData gets A.schedules, and if A.schedules is null the LiveData
                        // is set to null instead of posting the empty flag.
                        val office = result.data?.offices?.get(0)?.schedules
                        reserveDateOficceLiveData.value = office
                    }
                }
                is OperationResult.Error -> {
                    get_onMessageError().postValue(result.exception)
                }
            }
        }
    }

    fun getBlockReserveSite(userId: String, typeFilter: String, idFilter: String, idSchedules: String) {
        get_isViewLoading().postValue(true)
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                personalPassV2UseCase.getBlockReserveSite(userId, typeFilter, idFilter, idSchedules)
            }
            get_isViewLoading().postValue(false)
            when (result) {
                is OperationResult.Success -> {
                    if (result.data?.offices.isNullOrEmpty()) {
                        get_isEmptyList().postValue(true)
                    } else {
                        // As in getDateReserveSite, only the first office counts, and a null
                        // sections list is published as null rather than as an empty list or the
                        // empty flag.
                        val block = result.data?.offices?.get(0)?.sections
                        reserveBlockOficceLiveData.value = block
                    }
                }
                is OperationResult.Error -> {
                    get_onMessageError().postValue(result.exception)
                }
            }
        }
    }

    /**
     * Named for zones but calls getFloorReserveSite, with the same arguments as
     * getBlockReserveSite.
     */
    fun getZonesReserveSite(userId: String, typeFilter: String, idFilter: String, idSchedules: String) {
        get_isViewLoading().postValue(true)
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                personalPassV2UseCase.getFloorReserveSite(userId, typeFilter, idFilter, idSchedules)
            }
            get_isViewLoading().postValue(false)
            when (result) {
                is OperationResult.Success -> {
                    if (result.data?.offices.isNullOrEmpty()) {
                        get_isEmptyList().postValue(true)
                    } else {
                        // Publishes the zones of the first section of the first office. If either
                        // level is null or empty, an empty list is published.
                        val zones = result.data?.offices?.get(0)?.sections?.getOrNull(0)?.zones.orEmpty()
                        reserveZonesOficceLiveData.value = zones
                    }
                }
                is OperationResult.Error -> {
                    get_onMessageError().postValue(result.exception)
                }
            }
        }
    }

    /**
     * Publishes the created reservation to generateReserveOficceLiveData, and a null Success
     * payload posts the empty flag instead.
     */
    fun setGenerateReserve(body: GenerateReservationRequest) {
        get_isViewLoading().postValue(true)
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                personalPassV2UseCase.setGenerateReserve(body)
            }
            get_isViewLoading().postValue(false)
            when (result) {
                is OperationResult.Success -> {
                    if (result.data == null) {
                        get_isEmptyList().postValue(true)
                    } else {
                        generateReserveOficceLiveData.value = result.data
                    }
                    // Placed after the if/else so unicaApplication is reset for both a null and a
                    // non-null payload, as the error branch also does, even though this method
                    // never sets it to another label.
                    AppPreferences.unicaApplication = "App Movil"
                }
                is OperationResult.Error -> {
                    AppPreferences.unicaApplication = "App Movil"
                    get_onMessageError().postValue(result.exception)
                }
            }
        }
    }

    /**
     * The cancellation result has the same GenerateReservationPlace type as creation but goes to
     * its own LiveData, so creation and cancellation observers stay separate.
     */
    fun setCancelReservation(body: CancelReservationRequest) {
        get_isViewLoading().postValue(true)
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                personalPassV2UseCase.setCancelReservation(body)
            }
            get_isViewLoading().postValue(false)
            when (result) {
                is OperationResult.Success -> {
                    if (result.data == null) {
                        get_isEmptyList().postValue(true)
                    } else {
                        cancelReserveOficceLiveData.value = result.data
                    }
                }
                is OperationResult.Error -> {
                    get_onMessageError().postValue(result.exception)
                }
            }
        }
    }

    /**
     * Unlike the office lookups, emptiness here is only a null ReservationsData. Whatever the
     * payload holds is not checked before it is published.
     */
    fun getReservations(userId: String) {
        get_isViewLoading().postValue(true)
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                personalPassV2UseCase.getReservations(userId)
            }
            get_isViewLoading().postValue(false)
            when (result) {
                is OperationResult.Success -> {
                    if (result.data == null) {
                        get_isEmptyList().postValue(true)
                    } else {
                        myReservationsDataLiveData.value = result.data
                    }
                }
                is OperationResult.Error -> {
                    get_onMessageError().postValue(result.exception)
                }
            }
        }
    }


    /**
     * Writes the global AppPreferences.subscriptionKeySecurity, so the choice affects every later
     * request that reads it, not only those in this class. The first two branches store a fixed
     * literal. Any other type stores SUBSCRIPTION_KEY_DEFAULT, which is how the request methods
     * restore the default after each call.
     */
    fun changeSubscriptionKey(type: String) {
        when (type) {
            RETURNOFFICE -> {
                AppPreferences.subscriptionKeySecurity = "YOUR_SUBSCRIPTION_KEY"
            }
            SECURITY -> {
                AppPreferences.subscriptionKeySecurity = "YOUR_SUBSCRIPTION_KEY"
            }
            else -> {
                AppPreferences.subscriptionKeySecurity = SUBSCRIPTION_KEY_DEFAULT
            }
        }
    }
}
