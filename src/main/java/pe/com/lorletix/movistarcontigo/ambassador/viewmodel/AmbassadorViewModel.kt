/*
 * Serves ambassador data to the UI in two ways: repository calls wrapped in coroutine liveData
 * builders that run on Dispatchers.IO and emit a single Result, and collection reads through
 * getDb() that parse a JSON string stored in each document and post the parsed object to a
 * MutableLiveData field. A repository-backed LiveData runs its block only while it has an active
 * observer. A collection loader runs only when called, and its result arrives through the matching
 * field. When a collection read fails, the failure is only logged and that field keeps its
 * previous value.
 */
package pe.com.lorletix.movistarcontigo.ambassador.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import com.google.gson.GsonBuilder
import kotlinx.coroutines.Dispatchers
import org.json.JSONObject
import pe.com.lorletix.movistarcontigo.BaseViewModel
import pe.com.lorletix.movistarcontigo.ambassador.breaks.pojos.NetworkBreak
import pe.com.lorletix.movistarcontigo.ambassador.breaks.pojos.ProductBreak
import pe.com.lorletix.movistarcontigo.ambassador.breaks.pojos.QueryBreak
import pe.com.lorletix.movistarcontigo.ambassador.total.model.ResponseMovistarTotal
import pe.com.lorletix.movistarcontigo.entity.embassador.FrequentQuestionsEmbassador
import pe.com.lorletix.movistarcontigo.repository.utils.LogUtils
import pe.com.lorletix.movistarcontigo.util.rest.Result

class AmbassadorViewModel : BaseViewModel(){

    private val TAG: String = javaClass.simpleName
    private val repository : AmbassadorRepository = AmbassadorRepository()


    /**
     * Filled by getAmbassadorQuestion; queryBreakLiveData and productBreakLiveData below are
     * filled by getdataQuery and getdataProduct.
     */
    val embassadorQuestion = MutableLiveData<FrequentQuestionsEmbassador>()


    val queryBreakLiveData = MutableLiveData<QueryBreak>()
    val productBreakLiveData = MutableLiveData<ProductBreak>()

    /**
     * Each call builds a new LiveData, so every call starts its own request once it is observed.
     */
    fun listClaimNetwork(): LiveData<Result<NetworkBreak>> = liveData(Dispatchers.IO) {
        emit(repository.listClaimNetwork())
    }

    fun getdataQuery() {
        // Stays the empty QueryBreak() if the collection has no documents, and that empty object
        // is still posted.
        var healthPlansResponse = QueryBreak()
        getDb().collection("ambassadorQuery")
            .get()
            .addOnSuccessListener {
                    result ->
                LogUtils().v(TAG, "Size        => " + result.size())
                // Each document overwrites the previous result, so only the last one is kept; with
                // three documents, only the third document's parsed value is posted.
                for (document in result) {
                    LogUtils().v(TAG, document.id + " => " + document.data)
                    val jsonObj = JSONObject(document.data)
                    // org.json throws if the document has no jsonValue field, which ends the
                    // listener before anything is posted.
                    val jsonString = jsonObj.getString("jsonValue")
                    LogUtils().v(TAG, "jsonValue => " + jsonString)

                    val builder = GsonBuilder()
                    val gson = builder.create()
                    healthPlansResponse = gson.fromJson(jsonString, QueryBreak::class.java)
                }
                LogUtils().v(TAG, "jsonObject => " +  healthPlansResponse )
                // postValue hands the value to the main thread, so it works from whatever thread
                // runs the listener.
                queryBreakLiveData.postValue(healthPlansResponse)
            }
            .addOnFailureListener { exception ->
                LogUtils().v(TAG, "Error getting documents. " + exception)
            }
    }

    fun getdataProduct() {
        // Follows the same flow as getdataQuery, but reads the ambassadorProduct collection and
        // parses each document into ProductBreak.
        var healthPlansResponse = ProductBreak()
        getDb().collection("ambassadorProduct")
            .get()
            .addOnSuccessListener {
                    result ->
                LogUtils().v(TAG, "Size        => " + result.size())
                for (document in result) {
                    LogUtils().v(TAG, document.id + " => " + document.data)
                    val jsonObj = JSONObject(document.data)
                    val jsonString = jsonObj.getString("jsonValue")
                    LogUtils().v(TAG, "jsonValue => " + jsonString)

                    val builder = GsonBuilder()
                    val gson = builder.create()
                    healthPlansResponse = gson.fromJson(jsonString, ProductBreak::class.java)
                }
                LogUtils().v(TAG, "jsonObject => " +  healthPlansResponse )
                productBreakLiveData.postValue(healthPlansResponse)
            }
            .addOnFailureListener { exception ->
                LogUtils().v(TAG, "Error getting documents. " + exception)
            }
    }
    /**
     * Passes codeNetwork to the repository unchanged.
     */
    fun listClaimQuery(codeNetwork : String): LiveData<Result<QueryBreak>> = liveData(Dispatchers.IO) {
        emit(repository.listClaimQuery(codeNetwork))
    }

    /**
     * Both codes go to the repository unchanged, in the same order.
     */
    fun listClaimProduct(codeNetwork : String, codeQuery : String): LiveData<Result<ProductBreak>> = liveData(Dispatchers.IO) {
        emit(repository.listClaimProduct(codeNetwork, codeQuery))
    }

    fun benefitTotal(): LiveData<Result<ResponseMovistarTotal>> = liveData(Dispatchers.IO) {
        emit(repository.benefitTotal())
    }

    fun  getAmbassadorQuestion() {
        // Follows the same flow as the other loaders, reading embassadorQuestions. With no
        // documents, the default FrequentQuestionsEmbassador() is posted.
        var embassadorQuestionResponse = FrequentQuestionsEmbassador()
        getDb().collection("embassadorQuestions")
            .get()
            .addOnSuccessListener {
                    result ->
                pe.com.lorletix.movistarcontigo.util.LogUtils().v(TAG, "Size        => " + result.size())
                for (document in result) {
                    pe.com.lorletix.movistarcontigo.util.LogUtils().v(TAG, document.id + " => " + document.data)
                    val jsonObj = JSONObject(document.data)
                    val jsonString = jsonObj.getString("jsonValue")
                    pe.com.lorletix.movistarcontigo.util.LogUtils().v(TAG, "jsonString => " + jsonString)

                    val builder = GsonBuilder()
                    val gson = builder.create()
                    embassadorQuestionResponse = gson.fromJson(jsonString, FrequentQuestionsEmbassador::class.java)
                }
                pe.com.lorletix.movistarcontigo.util.LogUtils().v(TAG, "jsonObject => " +  embassadorQuestionResponse )
                embassadorQuestion.postValue( embassadorQuestionResponse)
            }
            .addOnFailureListener { exception ->
                pe.com.lorletix.movistarcontigo.util.LogUtils().v(TAG, "Error getting documents. " + exception)
            }
    }

}
