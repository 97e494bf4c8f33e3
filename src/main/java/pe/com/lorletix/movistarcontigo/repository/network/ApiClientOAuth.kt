package pe.com.lorletix.movistarcontigo.repository.network

import pe.com.lorletix.movistarcontigo.application.LorletixApplication

/** The AppApi client for the services behind the OAuth gateway (Sami). */
object ApiClientOAuth {
    fun OAuthInterface(): AppApi = LorletixApplication.restAdmin!!.retrofit.create(AppApi::class.java)
}
