/*
 * Exposes dashboard, management, museum and quality data to the UI as LiveData, each filled from
 * DashBoardUseCase. Most loaders pass the use-case call to the inherited execute helper and post
 * its result. getManagementClassSealed launches its own coroutine, runs the use case on the IO
 * dispatcher, and maps the OperationResult onto the shared loading, empty-list and error streams.
 */
package pe.com.lorletix.movistarcontigo.dashboard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pe.com.lorletix.movistarcontigo.BaseViewModel
import pe.com.lorletix.movistarcontigo.entity.DashBoardBase
import pe.com.lorletix.movistarcontigo.entity.Managements
import pe.com.lorletix.movistarcontigo.entity.QualitySami
import pe.com.lorletix.usecase.repository.network.OperationResult
import pe.com.lorletix.usecase.usecases.DashBoardUseCase

class DashBoardViewModel(private val dashBoardUseCase: DashBoardUseCase) : BaseViewModel() {
    val dashboard = MutableLiveData<DashBoardBase>()
    val management = MutableLiveData<Managements>()
    val qualitySami = MutableLiveData<QualitySami>()
    //LiveData sync del dashboard
    fun getDashBoard() = execute { dashboard.postValue(dashBoardUseCase.getDashBoard()) }

    fun getManagement() = execute { this.management.postValue(dashBoardUseCase.getManagement()) }

   /**
    * Starts as an empty Managements so observers of museums get a value before any fetch. Only a
    * result with modules replaces it.
    */
   private val _museums: MutableLiveData<Managements> = MutableLiveData<Managements>().apply {
       value = Managements()
   }
    val museums: LiveData<Managements> = _museums

    fun getManagementClassSealed(){
        _isViewLoading.postValue(true)
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) { dashBoardUseCase.getManagementClassSealed() }
            // Cleared before branching, so loading stops after both success and error.
            _isViewLoading.postValue(false)
            when (result) {
                is OperationResult.Success -> {
                    // Null data also counts as empty here, and museums keeps its previous value.
                    if (result.data?.modules.isNullOrEmpty()) {
                        _isEmptyList.postValue(true)

                    } else {
                        // This is assigned directly instead of posted because viewModelScope
                        // resumes on the main thread once withContext returns.
                        _museums.value = result.data

                    }
                }
                is OperationResult.Error -> {
                    _onMessageError.postValue(result.exception)
                }
            }
        }
    }

    fun setQuality(assessment: Int)= execute {
      val quality =   dashBoardUseCase.setQualitySami(assessment)
        qualitySami.postValue(quality)

    }
}
