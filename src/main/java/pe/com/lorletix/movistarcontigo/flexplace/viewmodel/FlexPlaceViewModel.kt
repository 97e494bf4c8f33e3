/*
 * Each call returns a new LiveData whose block runs the repository's popup request on
 * Dispatchers.IO once it becomes active and emits the single Result.
 */
package pe.com.lorletix.movistarcontigo.flexplace.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import kotlinx.coroutines.Dispatchers
import pe.com.lorletix.movistarcontigo.pojos.GenericResponse
import pe.com.lorletix.movistarcontigo.util.rest.Result

class FlexPlaceViewModel : ViewModel() {

    private val repository = FlexPlaceRepository()

    fun flexPlacePopup(question: Boolean): LiveData<Result<GenericResponse>> {
        return liveData(Dispatchers.IO) {
            emit(repository.flexPlacePopup(question))
        }
    }
}
