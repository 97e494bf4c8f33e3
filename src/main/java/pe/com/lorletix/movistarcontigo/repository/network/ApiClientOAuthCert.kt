package pe.com.lorletix.movistarcontigo.repository.network

import pe.com.lorletix.movistarcontigo.application.LorletixApplication

/** The AppApi client for the services behind the certificate gateway. */
object ApiClientOAuthCert {
    fun OAuthInterfaceCert(): AppApi = LorletixApplication.restAdmin!!.retrofit.create(AppApi::class.java)
}
