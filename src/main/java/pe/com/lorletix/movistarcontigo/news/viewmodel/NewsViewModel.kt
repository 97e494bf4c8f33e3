/*
 * Exposes news queries as LiveData: each call starts a liveData block on the IO dispatcher once
 * observed, calls the shared repository once and emits its single Result.
 */
package pe.com.lorletix.movistarcontigo.news.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import kotlinx.coroutines.Dispatchers
import pe.com.lorletix.movistarcontigo.news.pojos.DataNews
import pe.com.lorletix.movistarcontigo.news.pojos.DataNoticias
import pe.com.lorletix.movistarcontigo.util.rest.Result

class NewsViewModel: ViewModel() {

    private val repository = NewsRepository()

    fun listNews(category: Int? = null): LiveData<Result<DataNoticias>> = liveData(Dispatchers.IO) {
        emit(repository.listNews(category))
    }

    fun newsId(id: Int): LiveData<Result<DataNews>> = liveData(Dispatchers.IO) {
        emit(repository.newsId(id))
    }

    /**
     * Both the excluded id and the category are required here, whereas listNews passes a possibly
     * null category straight through.
     */
    fun listNewsExcept(id: Int, category: Int): LiveData<Result<DataNoticias>> = liveData(Dispatchers.IO) {
        emit(repository.listNewsExcept(id, category))
    }
}
