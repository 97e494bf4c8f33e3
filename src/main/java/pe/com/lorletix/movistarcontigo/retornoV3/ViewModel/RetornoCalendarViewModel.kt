/*
 * Bridges a reservation use case to observable UI state: each public method raises the loading
 * flag inherited from BaseViewModel, launches a coroutine in viewModelScope, runs one use-case
 * call on the IO dispatcher, then clears the flag and routes the OperationResult. A Success with
 * usable data is written to that method's own LiveData, a Success without data raises the shared
 * empty-list flag, and an Error posts its exception to the shared error LiveData. The loading,
 * empty and error LiveData are shared by every method, while each result LiveData belongs to
 * exactly one method. No call depends on another having run first; the screen chooses the order.
 */
package pe.com.lorletix.movistarcontigo.retornoV3.ViewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pe.com.lorletix.movistarcontigo.BaseViewModel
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
import pe.com.lorletix.movistarcontigo.entity.retornoV3.countrConfig.CountryConfig
import pe.com.lorletix.movistarcontigo.entity.retornoV3.userStatus.ReservationCalendar
import pe.com.lorletix.movistarcontigo.entity.retornoV3.userStatus.UserStatus
import pe.com.lorletix.usecase.repository.network.OperationResult
import pe.com.lorletix.usecase.usecases.RetornoCalendarUseCase

/**
 * The use case is injected through the constructor and is the only data source. Every method
 * delegates to the use-case method of the same name and passes its arguments through unchanged.
 */
class RetornoCalendarViewModel(val retornoCalendarUseCase: RetornoCalendarUseCase) :
    BaseViewModel() {
    private val TAG = javaClass.simpleName

    /**
     * Each result LiveData is written only by its matching method, and only on Success with
     * non-null data. LiveData keeps its last value, so an observer attached later receives the
     * most recent result immediately, and a failed or empty call leaves the previous value in
     * place.
     */
    val userStatusLiveData = MutableLiveData<UserStatus>()
    val countryConfigLiveData = MutableLiveData<CountryConfig>()
    val myReservationsLiveData = MutableLiveData<List<ReservationCalendar>>()
    val campusRetornoLiveData = MutableLiveData<List<CampusRetorno>>()
    val flatsRetornoLiveData = MutableLiveData<List<FlatRetorno>>()
    val chairsRetornoLiveData = MutableLiveData<List<ChairRetorno>>()
    val newReservRetornoLiveData = MutableLiveData<NewReservResponse>()
    val detailReservRetornoLiveData = MutableLiveData<ReservationDetail>()
    val cancelReservRetornoLiveData = MutableLiveData<GenericReservResponse>()
    val questionHealthRetornoLiveData = MutableLiveData<List<QuestionsResponse>>()
    val validateQuestionReservRetornoLiveData = MutableLiveData<GenericReservResponse>()
    val saveQuestionReservRetornoLiveData = MutableLiveData<GenericReservResponse>()
    val saveEEPRetornoLiveData = MutableLiveData<GenericReservResponse>()
    val activateSiteRetornoLiveData = MutableLiveData<GenericReservResponse>()


    /**
     * Unlike the other methods, this one treats a Success whose data has no userdata the same as
     * missing data, so a status object without userdata never reaches userStatusLiveData.
     */
    fun getUserStatus(country: String) {
        // The flag is posted rather than set, so it is delivered on the next main-loop pass. That
        // makes it callable from any thread.
        get_isViewLoading().postValue(true)
        viewModelScope.launch {
            // withContext suspends the coroutine without blocking the main thread, and resumes on
            // the viewModelScope dispatcher, which is the main thread, before the result is
            // inspected.
            val apiResult = withContext(Dispatchers.IO) {
                retornoCalendarUseCase.getUserStatus(country)
            }
            // The flag is cleared before the result is checked, so it turns false on success,
            // empty and error alike. Because the flag is shared, when two calls overlap it turns
            // false as soon as the first one returns, even while the second is still running.
            get_isViewLoading().postValue(false)
            // A result that is neither Success nor Error matches neither branch, so only the
            // loading flag changes.
            if (apiResult is OperationResult.Success) {
                if (apiResult.data?.userdata == null) {
                    get_isEmptyList().postValue(true)
                } else {
                    // Assigning value instead of posting is allowed here only because the
                    // coroutine has resumed on the main thread. The data is delivered at once,
                    // while the posted loading=false arrives afterwards, so observers can see the
                    // data while loading is still true.
                    userStatusLiveData.value = apiResult.data
                }
            } else if (apiResult is OperationResult.Error) {
                // Only the exception is forwarded. The screen cannot tell from this LiveData which
                // of the methods failed.
                get_onMessageError().postValue(apiResult.exception)
            }

        }
    }

    fun getCountryConfig(country: String) {
        get_isViewLoading().postValue(true)
        viewModelScope.launch {
            val apiResult = withContext(Dispatchers.IO) {
                retornoCalendarUseCase.getCountryConfig(country)
            }
            get_isViewLoading().postValue(false)
            if (apiResult is OperationResult.Success) {
                if (apiResult.data == null) {
                    get_isEmptyList().postValue(true)
                } else {
                    countryConfigLiveData.value = apiResult.data
                }
            } else if (apiResult is OperationResult.Error) {
                get_onMessageError().postValue(apiResult.exception)
            }

        }
    }

    /**
     * Example: a Success holding an empty list is non-null, so myReservationsLiveData becomes that
     * empty list and isEmptyList is not posted. Only a null data value raises isEmptyList.
     */
    fun getMyReservatons(from: String, email: String) {
        get_isViewLoading().postValue(true)
        viewModelScope.launch {
            val apiResult = withContext(Dispatchers.IO) {
                retornoCalendarUseCase.getMyReservatons(from, email)
            }
            get_isViewLoading().postValue(false)
            if (apiResult is OperationResult.Success) {
                if (apiResult.data == null) {
                    get_isEmptyList().postValue(true)
                } else {
                    myReservationsLiveData.value = apiResult.data
                }
            } else if (apiResult is OperationResult.Error) {
                get_onMessageError().postValue(apiResult.exception)
            }

        }
    }

    /**
     * The campus list is keyed only by country. The flat and chair lookups below narrow the same
     * selection further.
     */
    fun getCampus(country: String) {
        get_isViewLoading().postValue(true)
        viewModelScope.launch {
            val apiResult = withContext(Dispatchers.IO) {
                retornoCalendarUseCase.getCampus(country)
            }
            get_isViewLoading().postValue(false)
            if (apiResult is OperationResult.Success) {
                if (apiResult.data == null) {
                    get_isEmptyList().postValue(true)
                } else {
                    campusRetornoLiveData.value = apiResult.data
                }
            } else if (apiResult is OperationResult.Error) {
                get_onMessageError().postValue(apiResult.exception)
            }

        }
    }

    /**
     * Flats are requested for one campus id, date and period. A later call overwrites
     * flatsRetornoLiveData, so a slow earlier response that finishes last wins.
     */
    fun getFlats(idcampus: String, date: String, period: String) {
        get_isViewLoading().postValue(true)
        viewModelScope.launch {
            val apiResult = withContext(Dispatchers.IO) {
                retornoCalendarUseCase.getFlats(idcampus, date, period)
            }
            get_isViewLoading().postValue(false)
            if (apiResult is OperationResult.Success) {
                if (apiResult.data == null) {
                    get_isEmptyList().postValue(true)
                } else {
                    flatsRetornoLiveData.value = apiResult.data
                }
            } else if (apiResult is OperationResult.Error) {
                get_onMessageError().postValue(apiResult.exception)
            }

        }
    }

    /**
     * Chairs are requested for one flat id, date and period. The id comes from a flat chosen among
     * those published by getFlats, although nothing in this method checks that.
     */
    fun getChairs(idflat: String, date: String, period: String) {
        get_isViewLoading().postValue(true)
        viewModelScope.launch {
            val apiResult = withContext(Dispatchers.IO) {
                retornoCalendarUseCase.getChairs(idflat, date, period)
            }
            get_isViewLoading().postValue(false)
            if (apiResult is OperationResult.Success) {
                if (apiResult.data == null) {
                    get_isEmptyList().postValue(true)
                } else {
                    chairsRetornoLiveData.value = apiResult.data
                }
            } else if (apiResult is OperationResult.Error) {
                get_onMessageError().postValue(apiResult.exception)
            }

        }
    }

    /**
     * The request object is handed to the use case as received. The response goes to
     * newReservRetornoLiveData, which is separate from the cancel and survey results even though
     * several of them share a response type.
     */
    fun postNewReserv(newReservRequest: NewReservRequest) {
        get_isViewLoading().postValue(true)
        viewModelScope.launch {
            val apiResult = withContext(Dispatchers.IO) {
                retornoCalendarUseCase.postNewReserv(newReservRequest)
            }
            get_isViewLoading().postValue(false)
            if (apiResult is OperationResult.Success) {
                if (apiResult.data == null) {
                    get_isEmptyList().postValue(true)
                } else {
                    newReservRetornoLiveData.value = apiResult.data
                }
            } else if (apiResult is OperationResult.Error) {
                get_onMessageError().postValue(apiResult.exception)
            }

        }
    }

    /**
     * A null detail posts isEmptyList, which is the same flag used by the list calls. An observer
     * of that flag cannot tell a missing detail apart from an empty list.
     */
    fun getDetailReserv(idreserva: String) {
        get_isViewLoading().postValue(true)
        viewModelScope.launch {
            val apiResult = withContext(Dispatchers.IO) {
                retornoCalendarUseCase.getDetailReserv(idreserva)
            }
            get_isViewLoading().postValue(false)
            if (apiResult is OperationResult.Success) {
                if (apiResult.data == null) {
                    get_isEmptyList().postValue(true)
                } else {
                    detailReservRetornoLiveData.value = apiResult.data
                }
            } else if (apiResult is OperationResult.Error) {
                get_onMessageError().postValue(apiResult.exception)
            }

        }
    }

    /**
     * The cancel call follows the same path as the other methods. It writes only
     * cancelReservRetornoLiveData, so any list already published, such as myReservationsLiveData,
     * keeps its old contents until it is fetched again.
     */
    fun getCancelReserv(idreserva: String) {
        get_isViewLoading().postValue(true)
        viewModelScope.launch {
            val apiResult = withContext(Dispatchers.IO) {
                retornoCalendarUseCase.getCancelReserv(idreserva)
            }
            get_isViewLoading().postValue(false)
            if (apiResult is OperationResult.Success) {
                if (apiResult.data == null) {
                    get_isEmptyList().postValue(true)
                } else {
                    cancelReservRetornoLiveData.value = apiResult.data
                }
            } else if (apiResult is OperationResult.Error) {
                get_onMessageError().postValue(apiResult.exception)
            }

        }
    }

    /**
     * country, all and type are forwarded as given. The resulting list of questions is published
     * whole to questionHealthRetornoLiveData.
     */
    fun getHealthQuestions(country: String, all: Boolean, type: String) {
        get_isViewLoading().postValue(true)
        viewModelScope.launch {
            val apiResult = withContext(Dispatchers.IO) {
                retornoCalendarUseCase.getHealthQuestions(country, all, type)
            }
            get_isViewLoading().postValue(false)
            if (apiResult is OperationResult.Success) {
                if (apiResult.data == null) {
                    get_isEmptyList().postValue(true)
                } else {
                    questionHealthRetornoLiveData.value = apiResult.data
                }
            } else if (apiResult is OperationResult.Error) {
                get_onMessageError().postValue(apiResult.exception)
            }

        }
    }

    /**
     * The date string is passed straight through, with no parsing or format check in this class.
     */
    fun getValidateQuestion(rdate: String) {
        get_isViewLoading().postValue(true)
        viewModelScope.launch {
            val apiResult = withContext(Dispatchers.IO) {
                retornoCalendarUseCase.getValidateQuestion(rdate)
            }
            get_isViewLoading().postValue(false)
            if (apiResult is OperationResult.Success) {
                if (apiResult.data == null) {
                    get_isEmptyList().postValue(true)
                } else {
                    validateQuestionReservRetornoLiveData.value = apiResult.data
                }
            } else if (apiResult is OperationResult.Error) {
                get_onMessageError().postValue(apiResult.exception)
            }

        }
    }

    /**
     * This method and postSaveEEP take the same list type but call different use-case methods and
     * publish to different LiveData, so observers must watch the one that matches the call they
     * made.
     */
    fun postSaveHealthQuestions(listHealthSurvey: List<HealthSurvey>) {
        get_isViewLoading().postValue(true)
        viewModelScope.launch {
            val apiResult = withContext(Dispatchers.IO) {
                retornoCalendarUseCase.postSaveHealthQuestions(listHealthSurvey)
            }
            get_isViewLoading().postValue(false)
            if (apiResult is OperationResult.Success) {
                if (apiResult.data == null) {
                    get_isEmptyList().postValue(true)
                } else {
                    saveQuestionReservRetornoLiveData.value = apiResult.data
                }
            } else if (apiResult is OperationResult.Error) {
                get_onMessageError().postValue(apiResult.exception)
            }

        }
    }

    /**
     * The response goes to saveEEPRetornoLiveData only. saveQuestionReservRetornoLiveData is left
     * untouched by this call.
     */
    fun postSaveEEP(listHealthSurvey: List<HealthSurvey>) {
        get_isViewLoading().postValue(true)
        viewModelScope.launch {
            val apiResult = withContext(Dispatchers.IO) {
                retornoCalendarUseCase.postSaveEEP(listHealthSurvey)
            }
            get_isViewLoading().postValue(false)
            if (apiResult is OperationResult.Success) {
                if (apiResult.data == null) {
                    get_isEmptyList().postValue(true)
                } else {
                    saveEEPRetornoLiveData.value = apiResult.data
                }
            } else if (apiResult is OperationResult.Error) {
                get_onMessageError().postValue(apiResult.exception)
            }

        }
    }

    /**
     * Both the reservation id and the request body reach the use case unchanged. The response is
     * published only through activateSiteRetornoLiveData.
     */
    fun postActivateSite(idreserva: String, activeSiteRequest: ActiveSiteRequest) {
        get_isViewLoading().postValue(true)
        viewModelScope.launch {
            val apiResult = withContext(Dispatchers.IO) {
                retornoCalendarUseCase.postActivateSite(idreserva, activeSiteRequest)
            }
            get_isViewLoading().postValue(false)
            if (apiResult is OperationResult.Success) {
                if (apiResult.data == null) {
                    get_isEmptyList().postValue(true)
                } else {
                    // As in every method, this assignment runs on the main thread after
                    // withContext has returned. A null response instead raises the shared
                    // empty-list flag and leaves the previous value in place.
                    activateSiteRetornoLiveData.value = apiResult.data
                }
            } else if (apiResult is OperationResult.Error) {
                get_onMessageError().postValue(apiResult.exception)
            }

        }
    }
}
