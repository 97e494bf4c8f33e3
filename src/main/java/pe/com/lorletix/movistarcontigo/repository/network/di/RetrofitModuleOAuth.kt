package pe.com.lorletix.movistarcontigo.repository.network.di

import org.koin.dsl.module

/**
 * Declares no definitions, so loading this module registers nothing with Koin.
 */
val retrofitModuleOAuth = module {
}
