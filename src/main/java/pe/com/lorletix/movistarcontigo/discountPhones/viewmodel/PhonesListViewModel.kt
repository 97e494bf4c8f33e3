/*
 * Backs the discount-phone screens. It keeps the selected phone's id and price and the user id
 * read from preferences, and exposes LiveData for a phone's detail, the user's orders for that
 * phone, order registration and the phone list. Loading and error state go through the base
 * class's LiveData. setPhone must run before a builder LiveData is first observed, because each
 * block reads idPhone and pricePhone only when it starts.
 */
package pe.com.lorletix.movistarcontigo.discountPhones.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pe.com.lorletix.movistarcontigo.BaseViewModel
import pe.com.lorletix.movistarcontigo.entity.MessageTwo
import pe.com.lorletix.movistarcontigo.entity.discountPhones.ListPhonesCases
import pe.com.lorletix.movistarcontigo.entity.discountPhones.Orders
import pe.com.lorletix.movistarcontigo.entity.discountPhones.PhoneCaseById
import pe.com.lorletix.movistarcontigo.entity.discountPhones.RegisterPhoneOrderRequest
import pe.com.lorletix.movistarcontigo.util.AppPreferences
import pe.com.lorletix.usecase.repository.network.OperationResult
import pe.com.lorletix.usecase.usecases.PhonesUseCase

class PhonesListViewModel(private val phonesUseCase: PhonesUseCase) : BaseViewModel() {
    var idPhone: Int = 0
    var pricePhone: Double = 0.0

    /**
     * Only stores the values. A liveData block that has already finished does not run again, so
     * changing these later does not refetch.
     */
    fun setPhone(idPhoneV: Int, pricePhoneV:Double){
        idPhone = idPhoneV
        pricePhone = pricePhoneV
    }
    val phonesLiveData: MutableLiveData<ListPhonesCases> = MutableLiveData<ListPhonesCases>()
    var listPhones: MutableLiveData<String> = MutableLiveData<String>()

    //Parse the stored user id
    val idUserS = AppPreferences.userID
    /**
     * Runs during construction, so a stored id that is not numeric makes parseInt throw and the
     * view model is not created.
     */
    val idUser: Int = Integer.parseInt(idUserS)

    /**
     * The block runs on IO, which is why state is set with postValue. When the call throws,
     * nothing is emitted; the loading flag is cleared and the exception goes to the error
     * LiveData.
     */
    val detailPhone : LiveData<OperationResult<PhoneCaseById>> = liveData(Dispatchers.IO) {
        get_isViewLoading().postValue(true)
        try {
            val result = phonesUseCase.getPhoneById(idPhone)
            emit(result)
            get_isViewLoading().postValue(false)
        }catch (exception: Exception){
            get_isViewLoading().postValue(false)
            get_onMessageError().postValue(exception)
        }
    }

    val phonesOrders : LiveData<OperationResult<Orders>> = liveData(Dispatchers.IO){
        get_isViewLoading().postValue(true)
        try {
            val result = phonesUseCase.getPhoneOrders(idUser,idPhone)
            emit(result)
            get_isViewLoading().postValue(false)
        }catch (exception: Exception){
            get_isViewLoading().postValue(false)
            get_onMessageError().postValue(exception)
        }
    }

    val phonesAddOrder : LiveData<OperationResult<MessageTwo>> = liveData(Dispatchers.IO){
        get_isViewLoading().postValue(true)
        try{
            // The request combines the selected phone id, the user id and the stored price with
            // fixed values for its other fields.
            val data = RegisterPhoneOrderRequest(idPhone,
                0,
                idUser,
                1,
                true,
                pricePhone)
            val result = phonesUseCase.postPhoneAddOrder(data)
            emit(result)
            get_isViewLoading().postValue(false)
        }catch (exception: Exception){
            get_isViewLoading().postValue(false)
            get_onMessageError().postValue(exception)
        }
    }

    fun getListPhones_2() {
        get_isViewLoading().postValue(true)

        viewModelScope.launch {
            // Only the use-case call runs on IO. The rest resumes on the view model's main
            // dispatcher, so phonesLiveData and listPhones can be set directly.
            val result: OperationResult<ListPhonesCases> = withContext(Dispatchers.IO) {  phonesUseCase.getPhonesList() }

            get_isViewLoading().postValue(false)
            when (result) {
                is OperationResult.Success -> {
                    // A null or empty lista only raises the empty flag and leaves listPhones
                    // unchanged.
                    if (result.data?.lista.isNullOrEmpty()  ) {
                        get_isEmptyList().postValue(true)
                    } else {
                        phonesLiveData.value = result.data
                        // listPhones carries a status tag, "ListPhone" or "emptyListPhone", and no
                        // phone data.
                        listPhones.value = "ListPhone"
                    }
                }
                is OperationResult.Error -> {
                    get_onMessageError().postValue(result.exception)
                    listPhones.value = "emptyListPhone"
                }
            }
        }
    }


}
