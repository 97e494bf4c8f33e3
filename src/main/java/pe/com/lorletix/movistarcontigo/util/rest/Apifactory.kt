package pe.com.lorletix.movistarcontigo.util.rest

import pe.com.lorletix.movistarcontigo.application.LorletixApplication

/** The [ApiService] client, built on the app's one HTTP client. */
object Apifactory {
    val apiService: ApiService
        get() = LorletixApplication.restAdmin!!.retrofit.create(ApiService::class.java)
}
