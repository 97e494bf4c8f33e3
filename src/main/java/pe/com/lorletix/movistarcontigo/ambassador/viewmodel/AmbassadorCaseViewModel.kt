/*
 * Loads the ambassador home benefits, mobile benefits and submodule list, and publishes each to
 * its own observable LiveData. All three loads follow the same pattern and share the inherited
 * loading, empty-list and error LiveData, so an observer of those cannot tell which call set them.
 * Each use case call runs on the IO dispatcher. Loading is switched off as soon as the call
 * returns, before the result is inspected.
 */
package pe.com.lorletix.movistarcontigo.ambassador.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pe.com.lorletix.movistarcontigo.BaseViewModel
import pe.com.lorletix.movistarcontigo.entity.BenefitsHome
import pe.com.lorletix.movistarcontigo.entity.embassador.EmbassadorSubModules
import pe.com.lorletix.usecase.repository.network.OperationResult
import pe.com.lorletix.usecase.usecases.AmbassadorUseCase

class AmbassadorCaseViewModel(private val ambassadorUseCase: AmbassadorUseCase): BaseViewModel() {

    val listBenefitsHome = MutableLiveData<BenefitsHome>()
    val listBenefitsMobil = MutableLiveData<BenefitsHome>()
    /**
     * Declared var, so assigning a new instance would leave existing observers watching the old
     * one.
     */
    var subModulesLiveData: MutableLiveData<EmbassadorSubModules> = MutableLiveData<EmbassadorSubModules>()

    fun getAmbassadorBenefitsHome() {
        _isViewLoading.postValue(true)

        viewModelScope.launch {

            val result = withContext(Dispatchers.IO) {

                 ambassadorUseCase.getBenefitsHome()
            }

            _isViewLoading.postValue(false)

            when (result) {
                is OperationResult.Success -> {
                    val data = result.data
                    // A success whose data, benefit or offerList is null, or whose offerList is
                    // empty, raises the empty-list flag instead of publishing, so listBenefitsHome
                    // keeps its previous value.
                    if (data?.benefit?.offerList.isNullOrEmpty()) {
                        _isEmptyList.postValue(true)
                    } else {
                        // Using setValue is allowed here because viewModelScope resumes on the
                        // main dispatcher after withContext returns. The shared flags use
                        // postValue instead.
                        listBenefitsHome.value = result.data
                    }

                }
                is OperationResult.Error -> {
                    // Only the exception is posted, and the list LiveData is left unchanged.
                    _onMessageError.postValue(result.exception)
                }
            }
        }
    }

    fun getAmbassadorBenefitsMobil() {
        _isViewLoading.postValue(true)

        viewModelScope.launch {

            val result = withContext(Dispatchers.IO) {

                ambassadorUseCase.getBenefitsMobil()
            }

            _isViewLoading.postValue(false)

            when (result) {
                is OperationResult.Success -> {
                    val data = result.data
                    // Same emptiness rule as the home load, applied to the mobile offer list.
                    if (data?.benefit?.offerList.isNullOrEmpty()) {
                        _isEmptyList.postValue(true)
                    } else {
                        listBenefitsMobil.value = result.data
                    }

                }
                is OperationResult.Error -> {
                    _onMessageError.postValue(result.exception)
                }
            }
        }
    }

    fun getSubModules() {

        _isViewLoading.postValue(true)

        viewModelScope.launch {

            val result = withContext(Dispatchers.IO) {

                ambassadorUseCase.getListSubModules()
            }

            _isViewLoading.postValue(false)

            when (result) {
                is OperationResult.Success -> {
                    val data = result.data
                    // Here emptiness is judged on subModules alone, whether null or empty.
                    if (data?.subModules.isNullOrEmpty()) {
                        _isEmptyList.postValue(true)
                    } else {
                        subModulesLiveData.value = result.data
                    }

                }
                is OperationResult.Error -> {
                    _onMessageError.postValue(result.exception)
                }
            }
        }
    }
}
