/*
 * Fetches survey data through PollUseCase and publishes the results to three LiveData holders for
 * the UI to observe. getRetrive, getRetriveSurvey and setAnswerPoll share one pattern: show the
 * inherited loading flag, run the use case on Dispatchers.IO inside viewModelScope, hide the flag,
 * then branch on the OperationResult. On success the matching LiveData is set, and null data posts
 * the empty-list flag instead. On error the exception is posted and logged. setAnswerPoll also
 * holds AppPreferences.authorizationAnswer true for the whole submission.
 */
package pe.com.lorletix.movistarcontigo.dashboard.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pe.com.lorletix.movistarcontigo.BaseViewModel
import pe.com.lorletix.movistarcontigo.entity.poll.AnswerPoll
import pe.com.lorletix.movistarcontigo.entity.poll.FormAnswerPoll
import pe.com.lorletix.movistarcontigo.entity.poll.Poll
import pe.com.lorletix.movistarcontigo.entity.poll.RetrieveList
import pe.com.lorletix.movistarcontigo.entity.poll.Survey
import pe.com.lorletix.movistarcontigo.util.AppPreferences
import pe.com.lorletix.usecase.repository.network.OperationResult
import pe.com.lorletix.usecase.usecases.PollUseCase

class PollViewModel(pollUseCase: PollUseCase): BaseViewModel(){

    internal val PollUseCase = pollUseCase
    private val TAG = javaClass.simpleName

    /**
     * pollLiveData has two writers, getPoll and getRetriveSurvey, so observers see whichever call
     * finishes last.
     */
    private val pollLiveData = MutableLiveData<Survey>()
    private val retriveLiveData = MutableLiveData<RetrieveList>()
    private val answerPollLiveData = MutableLiveData<List<FormAnswerPoll>>()

    fun getPollLiveData(): MutableLiveData<Survey> {
        return pollLiveData
    }

    fun getRetriveLiveData(): MutableLiveData<RetrieveList> {
        return retriveLiveData
    }

    fun getAnswerPollLiveData(): MutableLiveData<List<FormAnswerPoll>> {
        return answerPollLiveData
    }

    /**
     * Hands the work to the inherited execute helper and posts whatever getDataPoll returns; null
     * and error handling are left to that helper.
     */
    fun getPoll() {
        execute {
            pollLiveData.postValue(PollUseCase.getDataPoll())
        }
    }

    fun getRetrive(idUser: String) {
        _isViewLoading.postValue(true)
        viewModelScope.launch {
            // withContext suspends until the use case returns, so the code that follows resumes on
            // viewModelScope's main dispatcher, which is why the success branch can assign value
            // directly.
            val responseRetrive: OperationResult<RetrieveList?> = withContext(Dispatchers.IO) {
                PollUseCase.getSurvey(idUser)
            }
            _isViewLoading.postValue(false)
            when (responseRetrive) {
                is OperationResult.Success -> {
                    if (responseRetrive.data == null){
                        _isEmptyList.postValue(true)
                        // Returns only from this coroutine, so retriveLiveData keeps its previous
                        // value.
                        return@launch
                    } else {
                        retriveLiveData.value = responseRetrive.data
                    }
                }
                is OperationResult.Error -> {
                    // The possibly null exception is posted as is, but it is logged only when it
                    // is not null.
                    _onMessageError.postValue(responseRetrive.exception)
                    responseRetrive.exception?.let { setLogErrorFireBase(it) }
                }
            }
        }
    }


    fun getRetriveSurvey(id: String, codeClass: String, idUser: String) {
        _isViewLoading.postValue(true)
        viewModelScope.launch {
            val responseRetriveSurvey: OperationResult<Poll> = withContext(Dispatchers.IO) {
                PollUseCase.getRetriveSurvey(id,codeClass,idUser)
            }
            _isViewLoading.postValue(false)
            when (responseRetriveSurvey) {
                is OperationResult.Success -> {
                    if (responseRetriveSurvey.data == null){
                        _isEmptyList.postValue(true)
                        return@launch
                    } else {
                        // Only the survey part of the returned Poll is published.
                        pollLiveData.value = responseRetriveSurvey.data?.survey
                    }
                }
                is OperationResult.Error -> {
                    _onMessageError.postValue(responseRetriveSurvey.exception)
                    responseRetriveSurvey.exception?.let { setLogErrorFireBase(it) }
                }
            }
        }
    }


    fun setAnswerPoll(body: Survey) {
        _isViewLoading.postValue(true)
        // The flag is set before launching and cleared only when the coroutine reaches its last
        // line, after either branch has run.
        AppPreferences.authorizationAnswer = true
        viewModelScope.launch {
            val responseAnswerpoll: OperationResult<AnswerPoll?> = withContext(Dispatchers.IO) {
                PollUseCase.setAnswerPoll(body)
            }
            _isViewLoading.postValue(false)
            when (responseAnswerpoll) {
                is OperationResult.Success -> {
                    // isNullOrEmpty treats null data, a null form and an empty form alike. For
                    // example, form = emptyList() posts the empty flag instead of publishing an
                    // empty list. There is no early return here, so the flag reset still runs.
                    if (responseAnswerpoll.data?.form.isNullOrEmpty()){
                        _isEmptyList.postValue(true)
                    } else {
                        answerPollLiveData.value = responseAnswerpoll.data?.form
                    }
                }
                is OperationResult.Error -> {
                    _onMessageError.postValue(responseAnswerpoll.exception)
                    responseAnswerpoll.exception?.let { setLogErrorFireBase(it) }
                }
            }
            AppPreferences.authorizationAnswer = false
        }
    }

}
