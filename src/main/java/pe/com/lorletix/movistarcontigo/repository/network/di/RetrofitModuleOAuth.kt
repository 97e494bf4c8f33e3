/*
 * Registers Koin singletons for AppApi and AppApiOAuth, both created from the one Retrofit
 * instance held by LorletixApplication.restAdmin.
 */
package pe.com.lorletix.movistarcontigo.repository.network.di

import org.koin.dsl.module
import pe.com.lorletix.movistarcontigo.application.LorletixApplication
import pe.com.lorletix.movistarcontigo.repository.network.AppApi
import pe.com.lorletix.movistarcontigo.repository.network.AppApiOAuth

/**
 * The Retrofit services that the network classes are built with.
 */
val retrofitModuleOAuth = module {
    // restAdmin must be set before either service is first resolved, or the !! throws.
    single<AppApi> { LorletixApplication.restAdmin!!.retrofit.create(AppApi::class.java) }
    single<AppApiOAuth> { LorletixApplication.restAdmin!!.retrofit.create(AppApiOAuth::class.java) }
}
