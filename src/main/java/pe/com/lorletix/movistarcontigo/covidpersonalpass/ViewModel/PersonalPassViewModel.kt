/*
 * Drives the personal pass screens by fetching data through PersonalPassUseCase and a document
 * store from getDb(), then publishing the results on LiveData fields that the views observe. Most
 * methods follow one sequence: post loading true, run the use-case call on the IO dispatcher
 * inside viewModelScope, and post loading false. On success they either flag an empty result
 * through _isEmptyList when a key field is null or empty, or set the matching LiveData; errors go
 * to _onMessageError. getCountryLogin reports errors by code on its own LiveData instead, and
 * getValidateEmployee rewrites certain login values and records that in AppPreferences before
 * calling. The loading, empty and error streams come from BaseViewModel and are shared by every
 * method.
 */
package pe.com.lorletix.movistarcontigo.covidpersonalpass.ViewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.GsonBuilder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import pe.com.lorletix.movistarcontigo.BaseViewModel
import pe.com.lorletix.movistarcontigo.entity.DashboardBox
import pe.com.lorletix.movistarcontigo.entity.HealthPlanQX
import pe.com.lorletix.movistarcontigo.entity.personalpass.AboutInformationComponent
import pe.com.lorletix.movistarcontigo.entity.personalpass.AboutInformationData
import pe.com.lorletix.movistarcontigo.entity.personalpass.AccessPersonalPass
import pe.com.lorletix.movistarcontigo.entity.personalpass.Countries
import pe.com.lorletix.movistarcontigo.entity.personalpass.InformationPersonalPass
import pe.com.lorletix.movistarcontigo.entity.personalpass.PersonalPassForm
import pe.com.lorletix.movistarcontigo.entity.personalpass.UpdatePhoneEmployee
import pe.com.lorletix.movistarcontigo.entity.personalpass.form2.DataFormPage2
import pe.com.lorletix.movistarcontigo.entity.personalpass.validateAnswer.ValidateAnswer
import pe.com.lorletix.movistarcontigo.entity.request.FormQuestionsPersonalPassRequest
import pe.com.lorletix.movistarcontigo.entity.request.GeneratePersonalPassRequest
import pe.com.lorletix.movistarcontigo.entity.request.UpdateEmployeeRequest
import pe.com.lorletix.movistarcontigo.repository.utils.LogUtils
import pe.com.lorletix.movistarcontigo.util.AppPreferences
import pe.com.lorletix.usecase.repository.network.OperationResult
import pe.com.lorletix.usecase.usecases.PersonalPassUseCase

/**
 * Receives its use case through the constructor, and every network call goes through it;
 * getCollectionData and getAboutInformation read from getDb() instead.
 */
class PersonalPassViewModel(val personalPassUseCase: PersonalPassUseCase) :
    BaseViewModel() {

    /**
     * Used as the log tag in the document-store reads.
     */
    private val TAG = javaClass.simpleName

    // LiveData

    val personalPopUp = MutableLiveData<HealthPlanQX>()
    val aboutInformationLiveData = MutableLiveData<AboutInformationComponent>()
    val termsDescriptionLiveData = MutableLiveData<String>()
    val boxDashBoardLiveData = MutableLiveData<DashboardBox>()
    val formAccessLiveData = MutableLiveData<PersonalPassForm>()
    val form2AccessLiveData = MutableLiveData<DataFormPage2>()
    /**
     * Written by both setAccessGenerateQR and getPersonalPassQR, so observers see whichever of
     * those calls finished last.
     */
    val QrAccessLiveData = MutableLiveData<AccessPersonalPass>()
    val InformationAccessFormLiveData = MutableLiveData<InformationPersonalPass>()
    val validateAnswer = MutableLiveData<ValidateAnswer>()
    val updatePhoneEmployee = MutableLiveData<UpdatePhoneEmployee>()
    val countryMultiLiveData = MutableLiveData<List<Countries>>()
    /**
     * Carries the error code as text rather than the exception; only getCountryLogin writes it.
     */
    val countryMultiRetryLiveData = MutableLiveData<String>()
    val informationLiveData = MutableLiveData<AboutInformationData>()
    /**
     * legalEntityLiveData and legalEntityGooglePlayLiveData are both filled by
     * getValidateEmployee, which chooses between them based on the login value and whether the
     * legal entity is empty.
     */
    var legalEntityLiveData = MutableLiveData<String>()
    var legalEntityGooglePlayLiveData = MutableLiveData<String>()

    fun setTerms(phone: String) {
        // Posted before the coroutine starts so the indicator shows at once; false is posted after
        // the call whatever its outcome.
        _isViewLoading.postValue(true)
        viewModelScope.launch {
            // withContext suspends the coroutine while the call runs on IO, and the rest resumes
            // on viewModelScope's main dispatcher, which is why the success branches can assign
            // .value directly.
            val bs = withContext(Dispatchers.IO) {
                personalPassUseCase.setTerms(phone)
            }
            _isViewLoading.postValue(false)
            when (bs) {
                is OperationResult.Success -> {
                    // The code is compared as a string. Null data or a null message also gives a
                    // value other than "200", so a missing payload is treated as empty, as is a
                    // code of "500".
                    if (bs.data?.message?.code != "200") _isEmptyList.postValue(true)
                    else {
                        // Only the description text is passed on, not the whole response.
                        termsDescriptionLiveData.value = bs?.data?.message?.description
                    }
                }
                is OperationResult.Error -> {
                    _onMessageError.postValue(bs.exception)
                }

            }
        }
    }

    fun getDashBoard() {
        _isViewLoading.postValue(true)
        viewModelScope.launch {
            val bs = withContext(Dispatchers.IO) {
                personalPassUseCase.getBoxDashBoardPersonalPasss()
            }
            _isViewLoading.postValue(false)
            when (bs) {
                is OperationResult.Success -> {
                    // A null body or an empty modules list counts as empty; otherwise the whole
                    // DashboardBox is published.
                    if (bs.data?.modules.isNullOrEmpty()) _isEmptyList.postValue(true)
                    else {
                        boxDashBoardLiveData.value = bs.data
                    }
                }
                is OperationResult.Error -> {
                    _onMessageError.postValue(bs.exception)
                }

            }
        }
    }

    fun getFormAccess() {
        _isViewLoading.postValue(true)
        viewModelScope.launch {
            val bs = withContext(Dispatchers.IO) {
                personalPassUseCase.getFormPersonalPasss()
            }
            _isViewLoading.postValue(false)
            when (bs) {
                is OperationResult.Success -> {
                    // The form counts as empty when its questions list is null or empty, even if
                    // other fields are present.
                    if (bs.data?.form?.questions.isNullOrEmpty()) _isEmptyList.postValue(true)
                    else {
                        formAccessLiveData.value = bs.data
                    }
                }
                is OperationResult.Error -> {
                    _onMessageError.postValue(bs.exception)
                }

            }
        }
    }

    fun getForm2Access() {
        _isViewLoading.postValue(true)
        viewModelScope.launch {
            val bs = withContext(Dispatchers.IO) {
                personalPassUseCase.getForm2PersonalPasss()
            }
            _isViewLoading.postValue(false)
            when (bs) {
                is OperationResult.Success -> {
                    // The check is on ubigeoInformation.sede; the other parts of DataFormPage2 are
                    // not inspected.
                    if (bs.data?.ubigeoInformation?.sede.isNullOrEmpty()) _isEmptyList.postValue(
                        true
                    )
                    else {
                        form2AccessLiveData.value = bs.data
                    }
                }
                is OperationResult.Error -> {
                    _onMessageError.postValue(bs.exception)
                }

            }
        }
    }

    fun setAccessGenerateQR(body: GeneratePersonalPassRequest) {
        _isViewLoading.postValue(true)
        viewModelScope.launch {
            val bs = withContext(Dispatchers.IO) {
                personalPassUseCase.setAccessGenerateQR(body)
            }
            _isViewLoading.postValue(false)
            when (bs) {
                is OperationResult.Success -> {
                    // The status name is the only field checked before the QR data is published.
                    if (bs.data?.access?.status?.name.isNullOrEmpty()) _isEmptyList.postValue(true)
                    else {
                        QrAccessLiveData.value = bs.data
                    }
                }
                is OperationResult.Error -> {
                    // Logs the exception text before forwarding it, so the parse error is recorded
                    // even if no observer handles the message.
                    LogUtils().v(
                        "parseError-OperationResult  ",
                        bs.exception.toString()
                    )
                    _onMessageError.postValue(bs.exception)
                }

            }
        }
    }

    fun setAccessFormPersonalPass(body: GeneratePersonalPassRequest) {
        _isViewLoading.postValue(true)
        viewModelScope.launch {
            val bs = withContext(Dispatchers.IO) {
                personalPassUseCase.setAccessFormPersonalPass(body)
            }
            _isViewLoading.postValue(false)
            when (bs) {
                is OperationResult.Success -> {
                    // A missing or empty information title marks the result as empty.
                    if (bs.data?.information?.title.isNullOrEmpty()) _isEmptyList.postValue(true)
                    else {
                        InformationAccessFormLiveData.value = bs.data
                    }
                }
                is OperationResult.Error -> {
                    _onMessageError.postValue(bs.exception)
                }

            }
        }
    }

    fun getPersonalPassQR() {
        _isViewLoading.postValue(true)
        viewModelScope.launch {
            val bs = withContext(Dispatchers.IO) {
                personalPassUseCase.getPersonalPassQR()
            }
            _isViewLoading.postValue(false)
            when (bs) {
                is OperationResult.Success -> {
                    // Same check and same target LiveData as setAccessGenerateQR.
                    if (bs.data?.access?.status?.name.isNullOrEmpty()) _isEmptyList.postValue(true)
                    else {
                        QrAccessLiveData.value = bs.data
                    }
                }
                is OperationResult.Error -> {
                    _onMessageError.postValue(bs.exception)
                }

            }
        }
    }

    fun getCollectionData(collectionID: String) {
        // If the collection has no documents, this default instance is what gets posted.
        var healthQX = HealthPlanQX()
        _isViewLoading.postValue(true)
        // The listeners are callbacks rather than coroutine code, so every update inside them uses
        // postValue.
        getDb().collection(collectionID).get().addOnSuccessListener { result ->
            _isViewLoading.postValue(false)

            // Each document overwrites healthQX, so with three documents only the third one's
            // value is posted.
            for (document in result) {
                LogUtils().v(TAG, "${document.id} => ${document.data}")

                // The document's data map is wrapped in a JSONObject; getString throws
                // JSONException when "jsonValue" has no mapping.
                val jObject = JSONObject(document.data)
                val jsonValue = jObject.getString("jsonValue")

                LogUtils().v(TAG, "jsonValue => $jsonValue")

                // The field holds JSON text, which Gson parses a second time into HealthPlanQX.
                healthQX = GsonBuilder().create().fromJson(jsonValue, HealthPlanQX::class.java)
            }
            LogUtils().v(
                TAG, "jsonObject => $healthQX"
            )
            personalPopUp.postValue(healthQX)

        }.addOnFailureListener { exception ->
            LogUtils().v(TAG, "Error getting documents. $exception")
            _isViewLoading.postValue(false)
            // A failed read is reported as an empty result, not through _onMessageError.
            _isEmptyList.postValue(true)
        }
    }

    fun getAboutInformation() {
        var aboutInformation = AboutInformationComponent()
        _isViewLoading.postValue(true)
        // Same flow as getCollectionData, but it uses the fixed "PersonalEntryAbout" collection
        // and parses into AboutInformationComponent.
        getDb().collection("PersonalEntryAbout").get().addOnSuccessListener { result ->
            _isViewLoading.postValue(false)

            for (document in result) {
                LogUtils().v(TAG, "${document.id} => ${document.data}")

                val jObject = JSONObject(document.data)
                val jsonValue = jObject.getString("jsonValue")

                LogUtils().v(TAG, "jsonValue => $jsonValue")

                aboutInformation = GsonBuilder().create().fromJson(
                    jsonValue, AboutInformationComponent::class.java
                )
            }
            LogUtils().v(
                TAG, "jsonObject => $aboutInformation"
            )
            aboutInformationLiveData.postValue(aboutInformation)

        }.addOnFailureListener { exception ->
            LogUtils().v(TAG, "Error getting documents. $exception")
            _isViewLoading.postValue(false)
            _isEmptyList.postValue(true)
        }
    }

    fun validateAnswer(body: FormQuestionsPersonalPassRequest) {
        _isViewLoading.postValue(true)
        viewModelScope.launch {
            val bs = withContext(Dispatchers.IO) {
                personalPassUseCase.validateAnswer(body)
            }
            _isViewLoading.postValue(false)
            when (bs) {
                is OperationResult.Success -> {
                    // return@launch with postValue posts the empty flag and ends the coroutine;
                    // the effect is the same as the plain if/else in the methods above.
                    if (bs?.data?.status?.typeAccess?.name.isNullOrEmpty()) return@launch _isEmptyList.postValue(
                        true
                    )
                    else {
                        validateAnswer.value = bs.data
                    }
                }
                is OperationResult.Error -> {
                    _onMessageError.postValue(bs.exception)
                }
            }
        }
    }

    fun updatePhoneEmployee(body: UpdateEmployeeRequest) {
        _isViewLoading.postValue(true)
        viewModelScope.launch {
            val bs = withContext(Dispatchers.IO) {
                personalPassUseCase.updatePhoneEmployee(body)
            }
            _isViewLoading.postValue(false)
            when (bs) {
                is OperationResult.Success -> {
                    // An empty or null phoneActive marks the update as empty.
                    if (bs?.data?.phoneActive.isNullOrEmpty()) return@launch _isEmptyList.postValue(
                        true
                    )
                    else {
                        updatePhoneEmployee.value = bs.data
                    }
                }
                is OperationResult.Error -> {
                    _onMessageError.postValue(bs.exception)
                }
            }
        }
    }

    /**
     * retry only controls logging. On error, the exception goes to setLogErrorFireBase when retry
     * is 2, and the default 0 or a null never logs it. The method does not repeat the call itself.
     */
    fun getCountryLogin(retry: Int? = 0) {
        _isViewLoading.postValue(true)
        viewModelScope.launch {
            val bs = withContext(Dispatchers.IO) {
                personalPassUseCase.getCountryLogin()
            }
            _isViewLoading.postValue(false)
            when (bs) {
                is OperationResult.Success -> {
                    // Only the countries list is published, not the surrounding response.
                    if (bs.data?.countries.isNullOrEmpty()) return@launch _isEmptyList.postValue(true)
                    else {
                        countryMultiLiveData.value = bs.data?.countries
                    }
                }
                is OperationResult.Error -> {
                    // If the exception or its code is null, toString yields "null". This path
                    // never posts to _onMessageError.
                    countryMultiRetryLiveData.postValue(bs?.exception?.code.toString())
                    if (retry == 2) bs.exception?.let { setLogErrorFireBase(it) }
                }
            }
        }
    }

    fun getAboutInformationData(
        idCountry: String, module: String, subModule: String, legalEntity: String
    ) {
        _isViewLoading.postValue(true)
        viewModelScope.launch {
            val bs = withContext(Dispatchers.IO) {
                // All four arguments are passed through unchanged; no local validation is done.
                personalPassUseCase.getAboutInformation(idCountry, module, subModule, legalEntity)
            }
            _isViewLoading.postValue(false)
            when (bs) {
                is OperationResult.Success -> {
                    // An empty aboutInformation marks the result as empty, and the full
                    // AboutInformationData is published otherwise.
                    if (bs?.data?.aboutInformation.isNullOrEmpty()) return@launch _isEmptyList.postValue(
                        true
                    )
                    else {
                        informationLiveData.value = bs.data
                    }
                }
                is OperationResult.Error -> {
                    _onMessageError.postValue(bs.exception)
                }
            }
        }
    }

    fun getValidateEmployee(loginValue: String, country: Int) {
        // loginValueRef, not loginValue, is what gets sent to the use case.
        var loginValueRef = loginValue
        _isViewLoading.postValue(true)

        // Review accounts are validated against a fixed test employee
        if (loginValue == "011235813" || loginValue == "955500000") {
            // The flag is set in both branches, so a value left by an earlier login never carries
            // over to the next one.
            loginValueRef = "99999999"
            AppPreferences.accountGooglePlay = true
        } else AppPreferences.accountGooglePlay = false

        viewModelScope.launch {
            val bs = withContext(Dispatchers.IO) {
                personalPassUseCase.getValidateEmployee(loginValueRef, country)
            }
            _isViewLoading.postValue(false)
            when (bs) {
                is OperationResult.Success -> {
                    // When legalEntity is empty, the two listed values still publish that empty or
                    // null value on legalEntityGooglePlayLiveData, while any other value flags
                    // empty. For example, an input of "955500000" is sent as "99999999" and
                    // reaches the first branch.
                    if (bs?.data?.legalEntity.isNullOrEmpty()) when (loginValueRef) {
                        "99999999" -> {
                            legalEntityGooglePlayLiveData.value = bs.data?.legalEntity
                        }
                        "99999998" -> {
                            legalEntityGooglePlayLiveData.value = bs.data?.legalEntity
                        }
                        else -> {
                            return@launch _isEmptyList.postValue(true)
                        }
                    }
                    else {
                        // A non-empty legal entity always goes to legalEntityLiveData, whichever
                        // account type was detected.
                        legalEntityLiveData.value = bs.data?.legalEntity
                    }
                }
                is OperationResult.Error -> {
                    // Errors take the shared error stream, unlike getCountryLogin.
                    _onMessageError.postValue(bs.exception)

                }
            }
        }
    }

}
