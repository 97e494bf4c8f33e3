/*
 * Exposes the repository's vacation lookups to the UI as LiveData. Each method builds a new
 * liveData block that runs the suspend request on the IO dispatcher and emits its single Result
 * once the block starts.
 */
package pe.com.lorletix.movistarcontigo.vacations.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import kotlinx.coroutines.Dispatchers
import pe.com.lorletix.movistarcontigo.util.rest.Result
import pe.com.lorletix.movistarcontigo.vacations.pojos.VacacionesDashboard
import pe.com.lorletix.movistarcontigo.vacations.pojos.VacacitionJoyInfo

class VacationViewModel : ViewModel() {


    private val repository = VacationRepository()

    /**
     * Each call creates a fresh LiveData, so calling it again starts another request instead of
     * reusing an earlier one.
     */
    fun vacationJoy(employeeCode: String): LiveData<Result<VacacionesDashboard>> {
        return liveData(Dispatchers.IO) {
            emit(repository.vacationJoy(employeeCode))
        }
    }

    fun vacationJoyInfo(employeeCip: String): LiveData<Result<VacacitionJoyInfo>> {
        return liveData(Dispatchers.IO) {
            emit(repository.vacationJoyInfo(employeeCip))
        }
    }



}
