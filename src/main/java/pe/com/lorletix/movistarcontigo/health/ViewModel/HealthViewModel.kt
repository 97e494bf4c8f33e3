/*
 * Loads health-related content and publishes it to screens through the LiveData fields below. Most
 * methods query a named collection from the database returned by getDb(), read a JSON string
 * stored in a field of each document, parse it with Gson, and post the object parsed from the last
 * document in the result. Failures in these queries are only logged. Six loaders write into the
 * same healthQXLive, so whichever query completes last decides what observers see. The last three
 * methods work differently: they call HealthUseCase on the IO dispatcher inside viewModelScope,
 * clear the loading flag, and then post to an empty-list flag, a data LiveData, or the error
 * message held by BaseViewModel.
 */
package pe.com.lorletix.movistarcontigo.health.ViewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.GsonBuilder
import java.util.ArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import pe.com.lorletix.movistarcontigo.BaseViewModel
import pe.com.lorletix.movistarcontigo.entity.BoxHealth
import pe.com.lorletix.movistarcontigo.entity.HealthPlanQX
import pe.com.lorletix.movistarcontigo.entity.HealthPlans
import pe.com.lorletix.movistarcontigo.entity.health.DashBoardModules
import pe.com.lorletix.movistarcontigo.entity.health.ReservationAppointment
import pe.com.lorletix.movistarcontigo.entity.health.SectionsModule
import pe.com.lorletix.movistarcontigo.entity.health.SubModules
import pe.com.lorletix.movistarcontigo.repository.network.model.response.health.HealthPlansResponse
import pe.com.lorletix.movistarcontigo.repository.network.model.response.health.ReservationAppointmentResponse
import pe.com.lorletix.movistarcontigo.repository.utils.LogUtils
import pe.com.lorletix.usecase.repository.network.OperationResult
import pe.com.lorletix.usecase.usecases.HealthUseCase

/**
 * Shares the loading, empty-list and error LiveData exposed by BaseViewModel through
 * get_isViewLoading, get_isEmptyList and get_onMessageError. Only the coroutine-based methods at
 * the end update them.
 */
class HealthViewModel(val healthUseCase: HealthUseCase) : BaseViewModel() {

    private val TAG = javaClass.simpleName
    /**
     * Written by both getdata and getHealthTips, so observers cannot tell which collection
     * produced the current value.
     */
    val healthPlanes = MutableLiveData<HealthPlans>()
    val healthReservationAppointmentLiveData = MutableLiveData<ReservationAppointment>()
    val healthDashboard = MutableLiveData<List<BoxHealth>>()
    /**
     * Written by getHealthEPS, getHealthPlanOncological, getHealthPlanLGTB,
     * getCoronavirusPrevention, getCollectionData and getHealthMedicalBreak.
     */
    val healthQXLive = MutableLiveData<HealthPlanQX>()
    val dashBoardModules = MutableLiveData<DashBoardModules>()
    val subModulesLiveData = MutableLiveData<SubModules>()
    val sectionsLiveData = MutableLiveData<SectionsModule>()


    /**
     * getdata does not suspend. It only registers query listeners, so the coroutine finishes at
     * once and the result arrives later through the success callback.
     */
    fun getHealthPlanesStorages() {
        viewModelScope.launch {
            getdata()
        }
    }

    fun getdata(){
        // Stays as this default instance when the collection has no documents. In that case the
        // converted empty response is still posted.
        var healthPlansResponse:HealthPlansResponse = HealthPlansResponse()
        getDb().collection("HealthPlans")
            .get()
            .addOnSuccessListener { result ->
                LogUtils().v(TAG, "Size        => " + result.size())
                // Each document overwrites the previous parse. With three documents, only the
                // third one's value reaches healthPlanes.
                for (document in result) {
                    LogUtils().v(TAG, "${document.id} => ${document.data}")
                    val data = document.data
                    val jsonObject = JSONObject(data)
                    // Reads the field valueJson, while the other JSON loaders read jsonValue.
                    // JSONObject.getString throws JSONException when the key is absent, and
                    // nothing in this listener catches it.
                    val jsonString = jsonObject.getString("valueJson")
                    LogUtils().v(TAG, "jsonString => $jsonString")
                    val gson = GsonBuilder().create()
                    healthPlansResponse = gson.fromJson(jsonString, HealthPlansResponse::class.java)
                }
                LogUtils().v(TAG, "jsonObject => $healthPlansResponse")
                // postValue hands the value to the main thread. If two posts happen before it
                // runs, observers receive only the later one.
                healthPlanes.postValue(HealthPlansResponse.toHealthPlans(healthPlansResponse))
            }
            .addOnFailureListener { exception ->
                LogUtils().v(TAG, "Error getting documents. $exception")
            }
    }




    /**
     * Follows the same query, parse-last-document and post steps as getdata. It reads
     * HealthPlanEps, parses jsonValue into HealthPlanQX, and posts the result without conversion.
     */
    fun getHealthEPS() {
        // Posted unchanged when the query returns no documents.
        var healthQX: HealthPlanQX = HealthPlanQX()
        getDb().collection("HealthPlanEps")
            .get()
            .addOnSuccessListener { result ->
                LogUtils().v(TAG, "Size        => " + result.size())
                for (document in result) {
                    LogUtils().v(TAG, "${document.id} => ${document.data}")
                    val data = document.data
                    val jsonObject = JSONObject(data)
                    val jsonString = jsonObject.getString("jsonValue")
                    LogUtils().v(TAG, "jsonValue => $jsonString")
                    val gson = GsonBuilder().create()
                    healthQX = gson.fromJson(jsonString, HealthPlanQX::class.java)
                }
                LogUtils().v(TAG, "jsonObject => $healthQX")
                healthQXLive.postValue(healthQX)
            }
            .addOnFailureListener { exception ->
                LogUtils().v(TAG, "Error getting documents. $exception")
            }
    }

    /**
     * Same steps as getHealthEPS, but reads the HealthPlanOncological collection and posts into
     * the shared healthQXLive.
     */
    fun getHealthPlanOncological() {
        var healthQX: HealthPlanQX = HealthPlanQX()
        getDb().collection("HealthPlanOncological")
            .get()
            .addOnSuccessListener { result ->
                LogUtils().v(TAG, "Size        => " + result.size())
                for (document in result) {
                    LogUtils().v(TAG, "${document.id} => ${document.data}")
                    val data = document.data
                    val jsonObject = JSONObject(data)
                    val jsonString = jsonObject.getString("jsonValue")
                    LogUtils().v(TAG, "jsonValue => $jsonString")
                    val gson = GsonBuilder().create()
                    healthQX = gson.fromJson(jsonString, HealthPlanQX::class.java)
                }
                LogUtils().v(TAG, "jsonObject => $healthQX")
                healthQXLive.postValue(healthQX)
            }
            .addOnFailureListener { exception ->
                LogUtils().v(TAG, "Error getting documents. $exception")
            }
    }

    /**
     * Same steps as getHealthEPS for the HealthPlanLGTB collection, posting into the shared
     * healthQXLive.
     */
    fun getHealthPlanLGTB() {
        var healthQX: HealthPlanQX = HealthPlanQX()
        getDb().collection("HealthPlanLGTB")
            .get()
            .addOnSuccessListener { result ->
                LogUtils().v(TAG, "Size        => " + result.size())
                for (document in result) {
                    LogUtils().v(TAG, "${document.id} => ${document.data}")
                    val data = document.data
                    val jsonObject = JSONObject(data)
                    val jsonString = jsonObject.getString("jsonValue")
                    LogUtils().v(TAG, "jsonValue => $jsonString")
                    val gson = GsonBuilder().create()
                    healthQX = gson.fromJson(jsonString, HealthPlanQX::class.java)
                }
                LogUtils().v(TAG, "jsonObject => $healthQX")
                healthQXLive.postValue(healthQX)
            }
            .addOnFailureListener { exception ->
                LogUtils().v(TAG, "Error getting documents. $exception")
            }
    }

    /**
     * Same steps as getHealthEPS for the HealthCovid19 collection. It competes with the other
     * loaders for healthQXLive.
     */
    fun getCoronavirusPrevention() {
        var healthQX: HealthPlanQX = HealthPlanQX()
        getDb().collection("HealthCovid19")
            .get()
            .addOnSuccessListener { result ->
                LogUtils().v(TAG, "Size        => " + result.size())
                for (document in result) {
                    LogUtils().v(TAG, "${document.id} => ${document.data}")
                    val data = document.data
                    val jsonObject = JSONObject(data)
                    val jsonString = jsonObject.getString("jsonValue")
                    LogUtils().v(TAG, "jsonValue => $jsonString")
                    val gson = GsonBuilder().create()
                    healthQX = gson.fromJson(jsonString, HealthPlanQX::class.java)
                }
                LogUtils().v(TAG, "jsonObject => $healthQX")
                healthQXLive.postValue(healthQX)
            }
            .addOnFailureListener { exception ->
                LogUtils().v(TAG, "Error getting documents. $exception")
            }
    }

    /**
     * Generic form of the fixed-name loaders above: the collection name comes from the caller.
     * Every document must carry a jsonValue string that parses as HealthPlanQX.
     */
    fun getCollectionData(collectionID:String) {
        var healthQX: HealthPlanQX = HealthPlanQX()
        getDb().collection(collectionID)
            .get()
            .addOnSuccessListener { result ->
                LogUtils().v(TAG, "Size        => " + result.size())
                for (document in result) {
                    LogUtils().v(TAG, "${document.id} => ${document.data}")
                    val data = document.data
                    val jsonObject = JSONObject(data)
                    val jsonString = jsonObject.getString("jsonValue")
                    LogUtils().v(TAG, "jsonValue => $jsonString")
                    val gson = GsonBuilder().create()
                    healthQX = gson.fromJson(jsonString, HealthPlanQX::class.java)
                }
                LogUtils().v(TAG, "jsonObject => $healthQX")
                healthQXLive.postValue(healthQX)
            }
            .addOnFailureListener { exception ->
                LogUtils().v(TAG, "Error getting documents. $exception")
            }
    }

      /**
       * Same steps as getHealthEPS for the HealthPlanMedicalBreak collection, posting into the
       * shared healthQXLive.
       */
      fun getHealthMedicalBreak() {
        var healthQX: HealthPlanQX = HealthPlanQX()
        getDb().collection("HealthPlanMedicalBreak")
            .get()
            .addOnSuccessListener { result ->
                LogUtils().v(TAG, "Size        => " + result.size())
                for (document in result) {
                    LogUtils().v(TAG, "${document.id} => ${document.data}")
                    val data = document.data
                    val jsonObject = JSONObject(data)
                    val jsonString = jsonObject.getString("jsonValue")
                    LogUtils().v(TAG, "jsonValue => $jsonString")
                    val gson = GsonBuilder().create()
                    healthQX = gson.fromJson(jsonString, HealthPlanQX::class.java)
                }
                LogUtils().v(TAG, "jsonObject => $healthQX")
                healthQXLive.postValue(healthQX)
            }
            .addOnFailureListener { exception ->
                LogUtils().v(TAG, "Error getting documents. $exception")
            }
    }

    /**
     * Unlike the other loaders, this one keeps every document: each becomes one BoxHealth in the
     * posted list.
     */
    fun getDataDashboard() {
        // Created on each call, so repeated calls never accumulate entries from earlier queries.
        val dataArray = ArrayList<BoxHealth>()

        getDb().collection("Health")
            .get()
            .addOnSuccessListener { result ->
                LogUtils().v(TAG, "Size        => " + result.size())
                for (document in result) {
                    LogUtils().v(TAG, "${document.id} => ${document.data}")
                    val data = document.data
                    val jsonObject = JSONObject(data)
                    // The id is stored as a string and converted here. For example, "3" becomes 3,
                    // while a non-numeric value throws NumberFormatException inside the listener.
                    val id = jsonObject.getString("id").toInt()
                    val description = jsonObject.getString("description")
                    val icon = jsonObject.getString("icon")

                    val boxHealth = BoxHealth(id, description, icon)

                    dataArray?.add(boxHealth)
                    LogUtils().v(TAG, "E => $boxHealth")
                }
                // Posted even when empty, so a collection with no documents gives observers an
                // empty list rather than no update.
                healthDashboard.postValue(dataArray)
            }
            .addOnFailureListener { exception ->
                LogUtils().v(TAG, "Error getting documents. $exception")
            }
    }


    /**
     * Reads the HealthTips collection but parses it as HealthPlansResponse and posts into
     * healthPlanes, the same target as getdata.
     */
    fun getHealthTips() {
        var healthPlansResponse:HealthPlansResponse = HealthPlansResponse()
        getDb().collection("HealthTips")
            .get()
            .addOnSuccessListener { result ->
                LogUtils().v(TAG, "Size        => " + result.size())
                for (document in result) {
                    LogUtils().v(TAG, "${document.id} => ${document.data}")
                    val data = document.data
                    val jsonObject = JSONObject(data)
                    val jsonString = jsonObject.getString("jsonValue")
                    LogUtils().v(TAG, "jsonString => $jsonString")
                    val gson = GsonBuilder().create()
                    healthPlansResponse = gson.fromJson(jsonString, HealthPlansResponse::class.java)
                }
                LogUtils().v(TAG, "jsonObject => $healthPlansResponse")
                healthPlanes.postValue(HealthPlansResponse.toHealthPlans(healthPlansResponse))
            }
            .addOnFailureListener { exception ->
                LogUtils().v(TAG, "Error getting documents. $exception")
            }
    }

    /**
     * Loads the HealthReserve collection. It keeps only the last document's jsonValue, parsed as
     * ReservationAppointmentResponse.
     */
    fun getReservationappointment(){
        // When there are no documents, this default instance is the one converted and posted.
        var reservationAppointmentResponse: ReservationAppointmentResponse = ReservationAppointmentResponse()

        getDb().collection("HealthReserve")
            .get()
            .addOnSuccessListener { result ->
                for(document in result){
                    LogUtils().v(TAG, "${document.id} => ${document.data}")

                    val jsonObject = JSONObject(document.data)
                    val jsonString = jsonObject.getString("jsonValue")
                    LogUtils().v(TAG, "jsonString => $jsonString")
                    val gson = GsonBuilder().create()
                    reservationAppointmentResponse = gson.fromJson(jsonString, ReservationAppointmentResponse::class.java)
                }
                LogUtils().v(TAG, "jsonObject => $reservationAppointmentResponse")

                // The companion converter turns the network response into the
                // ReservationAppointment that observers receive.
                healthReservationAppointmentLiveData.postValue(ReservationAppointmentResponse.toReservationAppointment(reservationAppointmentResponse))
            }
            .addOnFailureListener { exception ->
                LogUtils().v(TAG, "Error getting documents. $exception")
            }
    }


    /**
     * Fetches the dashboard through HealthUseCase off the main thread. On success with at least
     * one module, it posts the result to dashBoardModules. On success with no modules, it sets the
     * empty-list flag. On error, it posts the exception to the error LiveData.
     */
    fun getDashBoardHealth() {
        viewModelScope.launch {
            val operationResult = withContext(Dispatchers.IO) {
                healthUseCase.getHelthDashBoard()
            }
            // Cleared before the result is inspected, so the loading indicator ends for success,
            // empty and error results alike.
            get_isViewLoading().postValue(false)
            when(operationResult){
                is OperationResult.Success<*> -> {
                    // The nullable cast lets null data through. Data of another type throws
                    // ClassCastException inside the coroutine.
                    val responseBase =  operationResult.data as DashBoardModules?

                    if (responseBase?.modules.isNullOrEmpty()) {
                        // A null response or an empty modules list lands here. In that case
                        // dashBoardModules keeps its previous value.
                        get_isEmptyList().postValue(true)

                    } else {
                        dashBoardModules.postValue(responseBase)
                    }
                }
                is OperationResult.Error -> { get_onMessageError().postValue(operationResult.exception) }
            }
        }
    }

    /**
     * Same flow as getDashBoardHealth for the submodules of the given id. A non-empty result goes
     * to subModulesLiveData.
     */
    fun getSubModules(id:Int) {
        viewModelScope.launch {
            val operationResult = withContext(Dispatchers.IO) {
                healthUseCase.getHealthSubodules(id)
            }
            get_isViewLoading().postValue(false)
            when(operationResult){
                is OperationResult.Success<*> -> {
                    // A null result falls into the empty branch, because isNullOrEmpty is true
                    // when responseBase is null.
                    val responseBase =  operationResult.data as SubModules?

                    if (responseBase?.submodules.isNullOrEmpty()) {
                        // subModulesLiveData is left unchanged here, so observers still hold any
                        // earlier submodule list.
                        get_isEmptyList().postValue(true)

                    } else {
                        subModulesLiveData.postValue(responseBase)
                    }
                }
                is OperationResult.Error -> { get_onMessageError().postValue(operationResult.exception) }
            }
        }
    }

    /**
     * Same flow as getSubModules for the sections of the given submodule id. A non-empty result
     * goes to sectionsLiveData.
     */
    fun getSection(subModules:Int) {
        viewModelScope.launch {
            val operationResult = withContext(Dispatchers.IO) {
                healthUseCase.getSections(subModules)
            }
            get_isViewLoading().postValue(false)
            when(operationResult){
                is OperationResult.Success<*> -> {
                    // A null result, or a result whose sections list is null or empty, takes the
                    // empty-list branch below.
                    val responseBase =  operationResult.data as SectionsModule?

                    if (responseBase?.sections.isNullOrEmpty()) {
                        get_isEmptyList().postValue(true)

                    } else {
                        // Posted only when at least one section exists. Errors instead go to the
                        // BaseViewModel error LiveData.
                        sectionsLiveData.postValue(responseBase)
                    }
                }
                is OperationResult.Error -> { get_onMessageError().postValue(operationResult.exception) }
            }
        }
    }


}
