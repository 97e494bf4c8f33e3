/*
 * Exposes each remote operation of the all-to-field feature as a LiveData that runs one repository
 * call on the IO dispatcher and emits that call's Result once. Every method builds a new liveData
 * block, so each call starts a separate request. The block only begins once an observer is active.
 * Parameters chain the visit lookups: channel code to districts, channel and district to locals,
 * local code to schedules.
 */
package pe.com.lorletix.movistarcontigo.alltofield.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import kotlinx.coroutines.Dispatchers
import pe.com.lorletix.movistarcontigo.alltofield.model.AllToFieldGetCaseResponse
import pe.com.lorletix.movistarcontigo.alltofield.model.ProgramVisitChannelsResponse
import pe.com.lorletix.movistarcontigo.alltofield.model.ProgramVisitDistrictsResponse
import pe.com.lorletix.movistarcontigo.alltofield.model.ProgramVisitLocalsResponse
import pe.com.lorletix.movistarcontigo.alltofield.model.ProgramVisitSchedulesResponse
import pe.com.lorletix.movistarcontigo.alltofield.model.ProgramVisitValidationScheduleResponse
import pe.com.lorletix.movistarcontigo.alltofield.model.ScheduleVisitDetailResponse
import pe.com.lorletix.movistarcontigo.alltofield.model.registeredcases.AllToFieldDashboardResponse
import pe.com.lorletix.movistarcontigo.alltofield.model.registeredcases.AllToFieldProgramDetailResponse
import pe.com.lorletix.movistarcontigo.alltofield.model.registeredcases.AllToFieldProgramResponse
import pe.com.lorletix.movistarcontigo.pojos.GenericResponse
import pe.com.lorletix.movistarcontigo.util.rest.Result

class AlltoFieldViewModel : ViewModel() {

    /**
     * One repository instance is shared by every method and lives as long as this ViewModel.
     */
    private val repository = AlltoFieldRepository()

    /**
     * The liveData builder cancels an unfinished block if observers stay inactive past its
     * timeout, then reruns it when they return. A block that has already completed is not rerun.
     */
    fun allToFieldDashboard(): LiveData<Result<AllToFieldDashboardResponse>> = liveData(Dispatchers.IO) {
        emit(repository.allToFieldDashboard())
    }

    fun channels(): LiveData<Result<ProgramVisitChannelsResponse>> = liveData(Dispatchers.IO) {
        emit(repository.channels())

    }

    /**
     * Districts are requested per channel code, which the view supplies.
     */
    fun districts(channelCode: Int): LiveData<Result<ProgramVisitDistrictsResponse>> = liveData(Dispatchers.IO){
        emit(repository.districts(channelCode))
    }

    /**
     * Both the channel and district codes are forwarded, so locals are narrowed by the pair.
     */
    fun locals(channelCode: Int, districtCode: Int) :  LiveData<Result<ProgramVisitLocalsResponse>> = liveData(Dispatchers.IO){
        emit(repository.locals(channelCode, districtCode))
    }

    fun schedules(localCode: Int) : LiveData<Result<ProgramVisitSchedulesResponse>> = liveData(Dispatchers.IO){
        emit(repository.schedules(localCode))
    }

    fun postScheduleVisitDetail(scheduleCode:Int) : LiveData<Result<ScheduleVisitDetailResponse>> = liveData(Dispatchers.IO){
        emit(repository.postScheduleVisitDetail(scheduleCode))
    }

    fun allToFieldScheduleVisitGet(programCode:Int) : LiveData<Result<ScheduleVisitDetailResponse>> = liveData(Dispatchers.IO){
        emit(repository.allToFieldScheduleVisitGet(programCode))
    }

    /**
     * Only the delete result is returned. LiveData from the dashboard or record calls is not
     * refreshed, so callers must request those again.
     */
    fun allToFieldScheduleVisitDelete(programCode: Int): LiveData<Result<GenericResponse>> = liveData(Dispatchers.IO){
        emit(repository.allToFieldScheduleVisitDelete(programCode))
    }

    fun validationScheduleVisit(): LiveData<Result<ProgramVisitValidationScheduleResponse>> = liveData(Dispatchers.IO) {
        emit(repository.validationScheduleVisit())
    }

    fun allToFieldCaseValidateAccess(accessCode: String, programCode: Int): LiveData<Result<GenericResponse>> = liveData(Dispatchers.IO){
        emit(repository.allToFieldCaseValidateAccess(accessCode, programCode))
    }

    fun allToFieldGetForm(caseCode:Int, programCode: Int) : LiveData<Result<AllToFieldGetCaseResponse>> = liveData(Dispatchers.IO){
        emit(repository.allToFieldGetForm(caseCode, programCode))
    }

    /**
     * The year is passed as a String, unchanged, alongside the numeric status code.
     */
    fun allToFielRecord(year: String, statusCode: Int) : LiveData<Result<AllToFieldProgramResponse>> = liveData(Dispatchers.IO){
        emit(repository.allToFielRecord(year, statusCode))
    }

    fun allToFielRecordDetail(programCode: Int) : LiveData<Result<AllToFieldProgramDetailResponse>> = liveData(Dispatchers.IO){
        emit(repository.allToFielRecordDetail(programCode))
    }


}
