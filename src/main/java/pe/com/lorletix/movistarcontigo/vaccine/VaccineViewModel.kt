/*
 * Fetches and registers a user's vaccine record through VaccineUseCase and exposes the results as
 * LiveData for a view to observe. Each public call sets the loading flag and runs the use case on
 * the IO dispatcher inside viewModelScope. It then clears the flag and sends the outcome to one
 * LiveData: a non-null payload goes to its own LiveData, a null payload to the shared empty flag,
 * and an error's exception to the shared message flag.
 */
package pe.com.lorletix.movistarcontigo.vaccine

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pe.com.lorletix.movistarcontigo.BaseViewModel
import pe.com.lorletix.movistarcontigo.entity.request.RegisterVaccineRequest
import pe.com.lorletix.movistarcontigo.entity.vaccine.RegisterVaccine
import pe.com.lorletix.movistarcontigo.entity.vaccine.Vaccine
import pe.com.lorletix.movistarcontigo.util.AppPreferences
import pe.com.lorletix.usecase.repository.network.OperationResult
import pe.com.lorletix.usecase.usecases.VaccineUseCase

class VaccineViewModel (val vaccineUseCase: VaccineUseCase) : BaseViewModel(){
    private val TAG = javaClass.simpleName
    val vaccineLiveData= MutableLiveData<Vaccine>()
    val registerVaccineLiveData = MutableLiveData<RegisterVaccine>()


    fun getVaccine() {
        _isViewLoading.postValue(true)
        viewModelScope.launch {
            // AppPreferences.userID is read when this block runs, so it must be set before
            // getVaccine is called.
            val result= withContext(Dispatchers.IO){ vaccineUseCase.getVaccine(AppPreferences.userID) }
            // The flag is cleared before branching, so it drops on both success and error.
            _isViewLoading.postValue(false)
            when(result){
                is OperationResult.Success -> {
                    val data= result.data
                    // A success without data counts as empty, not as an error, and vaccineLiveData
                    // keeps its previous value.
                    if (data==null){
                        _isEmptyList.postValue(true)
                    }else{
                        vaccineLiveData.postValue(data)
                    }
                }
                is OperationResult.Error -> {
                    _onMessageError.postValue(result.exception)
                }
            }
        }
    }

    fun setVaccine(body: RegisterVaccineRequest) {
        _isViewLoading.postValue(true)
        viewModelScope.launch {
            val result= withContext(Dispatchers.IO){ vaccineUseCase.setVaccine(body) }
            _isViewLoading.postValue(false)
            when(result){
                is OperationResult.Success -> {
                    val data= result.data
                    if (data==null){
                        // getVaccine uses this same empty flag, so an observer cannot tell which
                        // request returned nothing.
                        _isEmptyList.postValue(true)
                    }else{
                        registerVaccineLiveData.postValue(data)
                    }
                }
                is OperationResult.Error -> {
                    _onMessageError.postValue(result.exception)
                }
            }
        }
    }

}
