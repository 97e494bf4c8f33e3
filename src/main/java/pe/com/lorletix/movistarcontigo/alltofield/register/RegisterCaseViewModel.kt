/*
 * Gives a register-case screen its data through RegisterCasesUseCase and publishes each result in
 * its own LiveData field. Catalog and single-value calls go through BaseViewModel's execute or
 * executeLoading helpers. The list, save, update and delete calls post _isViewLoading true, run
 * the use case on Dispatchers.IO, post it false, and then branch on OperationResult. For those
 * calls, a success with no usable data raises _isEmptyList, and an Error posts its exception to
 * _onMessageError. The claim lists are keyed by a network code, then by a network code plus a
 * query code.
 */
package pe.com.lorletix.movistarcontigo.alltofield.register

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pe.com.lorletix.movistarcontigo.BaseViewModel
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
import pe.com.lorletix.movistarcontigo.util.AppPreferences
import pe.com.lorletix.usecase.repository.network.OperationResult
import pe.com.lorletix.usecase.usecases.RegisterCasesUseCase

class RegisterCaseViewModel(
    val context: Context,
    private val registerCasesUseCase: RegisterCasesUseCase
) : BaseViewModel() {

    val referenceProduct = MutableLiveData<ListReferencesProducts>()
    val referenceTimes = MutableLiveData<ListReferencesTimes>()
    val improvementFront = MutableLiveData<ImprovementFront>()
    val listSolutions = MutableLiveData<ListSolutions>()
    val listNetworkBreak = MutableLiveData<NetworkBreak>()
    val listQueryBreak = MutableLiveData<QueryBreak>()
    val listProductBreak = MutableLiveData<ProductBreak>()
    val registerOnlyCase = MutableLiveData<RegisterOnlyCase>()
    val getRegisterCase = MutableLiveData<AllToFieldGetCase>()
    val updateRegisterOnlyCase = MutableLiveData<RegisterOnlyCase>()
    val saveAllRegisterCase = MutableLiveData<AllRegisterCase>()
    val registerExperienceLiveData = MutableLiveData<Boolean>()
    val deleteOnlyCase = MutableLiveData<RegisterOnlyCase>()
    /**
     * Set only when the returned list has items; a null or empty list raises _isEmptyList instead,
     * so observers of this field never see an empty list from getListCases.
     */
    val _listRegisterCases = MutableLiveData<ListRegisterCases>()

    fun getListCases(programCode: Int) {
        // Posted before the coroutine starts, so the indicator shows even while the IO call is
        // still being scheduled.
        _isViewLoading.postValue(true)
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                registerCasesUseCase.getListRegisterCases(programCode)
            }
            // Cleared before the result is checked, so the indicator is turned off for both
            // Success and Error.
            _isViewLoading.postValue(false)

            when (result) {
                is OperationResult.Success -> {
                    // isNullOrEmpty covers both a null data object and a null or empty list inside
                    // it, so all three cases count as empty.
                    if (result.data?.list.isNullOrEmpty()) {
                        _isEmptyList.postValue(true)
                    } else {
                        // A direct value assignment works here because viewModelScope resumes on
                        // the main dispatcher once withContext returns.
                        _listRegisterCases.value = result.data
                    }
                }
                is OperationResult.Error -> {
                    _onMessageError.postValue(result.exception)
                }
            }
        }
    }

    fun getReferenceProduct_2() {
        execute {
            val referencesProducts = registerCasesUseCase.getReferencesProducts()
            referenceProduct.postValue(referencesProducts)
        }
    }

    fun getReferenceTimes_2() {
        execute {
            val referencesTimes = registerCasesUseCase.getReferencesTimes()
            referenceTimes.postValue(referencesTimes)
        }
    }

    fun getImprovementFronts() {
        execute {
            val improvementFront = registerCasesUseCase.getImprovementFront()
            this.improvementFront.postValue(improvementFront)
        }
    }

    fun getListSolutions_2() {
        execute {
            val listSolutions = registerCasesUseCase.getListSolutions()
            this.listSolutions.postValue(listSolutions)
        }
    }

    fun getListNetworkBreak_2() {
        execute {
            val listNetworkBreak = registerCasesUseCase.getListClaimNetwork()
            this.listNetworkBreak.postValue(listNetworkBreak)
        }
    }

    /**
     * Filters query-type claims by network code; getListProductsBreak needs this same network code
     * together with a query code.
     */
    fun getListQueryBreak(codeNetwork: String) {
        execute {
            val listQueryBreak = registerCasesUseCase.getListClaimQuery(codeNetwork)
            this.listQueryBreak.postValue(listQueryBreak)
        }
    }

    fun getListProductsBreak(
        codeNetwork: String,
        codeQuery: String
    ) {
        execute {
            val listProductBreak = registerCasesUseCase.getListClaimProduct(codeNetwork, codeQuery)
            this.listProductBreak.postValue(listProductBreak)
        }
    }

    fun saveRegisterOnlyCase(registerCaseRequest: RegisterCaseRequest) {
        _isViewLoading.postValue(true)
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                // The program code comes from AppPreferences here, while getRegisterCase and
                // updateRegisterOnlyCase take it as an argument.
                registerCasesUseCase.setRegisterOnlyCase(registerCaseRequest, AppPreferences.allToFieldProgramCode)
            }
            _isViewLoading.postValue(false)

            when (result) {
                is OperationResult.Success -> {
                    // Only an explicit false counts as failure, because a null data object gives
                    // null == false, which is false. A null result therefore falls to the else
                    // branch and is published as null.
                    if (result.data?.success == false) {
                        _isEmptyList.postValue(true)
                    } else {
                        // _isEmptyList doubles as the rejection signal here, so observers of that
                        // flag must tell a rejected save apart from an empty list.
                        registerOnlyCase.value = result.data
                    }
                }
                is OperationResult.Error -> {
                    _onMessageError.postValue(result.exception)
                }
            }
        }
    }

    fun getRegisterCase(caseCode: Int, programCode: Int) {
        // Unlike the catalog loaders, this uses executeLoading, and the case is fetched by its
        // code within the given program.
        executeLoading {
            val getCase = registerCasesUseCase.getRegisterCase(caseCode, programCode)
            this.getRegisterCase.postValue(getCase)
        }
    }

    fun updateRegisterOnlyCase(registerCaseRequest: RegisterCaseRequest, caseCode: Int, programCode: Int) {
        _isViewLoading.postValue(true)
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                registerCasesUseCase.updateRegisterOnlyCase(registerCaseRequest, caseCode, programCode)
            }
            _isViewLoading.postValue(false)

            when (result) {
                is OperationResult.Success -> {
                    // As in saveRegisterOnlyCase, null data is published as null to
                    // updateRegisterOnlyCase rather than raising _isEmptyList.
                    if (result.data?.success == false) {
                        _isEmptyList.postValue(true)
                    } else {
                        updateRegisterOnlyCase.value = result.data
                    }
                }
                is OperationResult.Error -> {
                    _onMessageError.postValue(result.exception)
                }
            }
        }
    }

    fun saveAllRegisterCase() {
        executeLoading {
            // Sends no case data of its own, only the stored program code, and the use case's
            // result is posted unchanged.
            val saveAllCase = registerCasesUseCase.setAllRegisterCase(AppPreferences.allToFieldProgramCode)
            this.saveAllRegisterCase.postValue(saveAllCase)
        }
    }

    fun registerExperience(request: AllRegisterCase) {
        executeLoading {
            val resultCode =
                registerCasesUseCase.setRegisterExperience(request, AppPreferences.allToFieldProgramCode)
            // Publishes the Boolean the use case returns, so observers must read false as the
            // outcome of the call itself.
            registerExperienceLiveData.postValue(resultCode)
        }
    }

    fun deleteCase(caseCode: Int) {
        _isViewLoading.postValue(true)
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                // The argument order is program code first, then case code, which is the reverse
                // of getRegisterCase, so keep it when editing.
                registerCasesUseCase.deleteCase(AppPreferences.allToFieldProgramCode, caseCode)
            }
            _isViewLoading.postValue(false)

            when (result) {
                is OperationResult.Success -> {
                    if (result.data?.success == false) {
                        // A delete whose data carries success == false raises _isEmptyList rather
                        // than an error message, and null data reaches deleteOnlyCase as null.
                        _isEmptyList.postValue(true)
                    } else {
                        deleteOnlyCase.value = result.data
                    }
                }
                is OperationResult.Error -> {
                    _onMessageError.postValue(result.exception)
                }
            }
        }
    }
}
