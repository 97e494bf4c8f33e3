/*
 * Suspending data access for news: each method passes its arguments to the shared ApiService
 * client and returns the Result that the inherited safeApiCall builds around that call, so callers
 * must run it inside a coroutine.
 */
package pe.com.lorletix.movistarcontigo.news.viewmodel

import pe.com.lorletix.movistarcontigo.news.pojos.DataNews
import pe.com.lorletix.movistarcontigo.news.pojos.DataNoticias
import pe.com.lorletix.movistarcontigo.util.rest.ApiService
import pe.com.lorletix.movistarcontigo.util.rest.Apifactory
import pe.com.lorletix.movistarcontigo.util.rest.BaseRepository
import pe.com.lorletix.movistarcontigo.util.rest.Result

class NewsRepository : BaseRepository() {

    private var client: ApiService = Apifactory.apiService

    /**
     * A null category, the default, is handed to the client unchanged.
     */
    suspend fun listNews(category: Int? = null): Result<DataNoticias> {
        return safeApiCall(call = { client.listNews(category) })
    }

    suspend fun newsId(id: Int): Result<DataNews> {
        return  safeApiCall(call = { client.newsId(id) })
    }

    suspend fun listNewsExcept(id:Int, category:Int): Result<DataNoticias> {
        return safeApiCall(call = { client.listNewsExcept(id, category) })
    }

}
