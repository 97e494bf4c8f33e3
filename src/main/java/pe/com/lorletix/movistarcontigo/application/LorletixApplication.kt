/*
 * Sets up process-wide state when the app starts: the shared Resources and one RestAdmin in the
 * companion, AppPreferences, and the Koin graph that viewModel() and get() resolve from.
 */
package pe.com.lorletix.movistarcontigo.application

import android.app.Application
import android.content.res.Resources
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import pe.com.lorletix.movistarcontigo.di.viewModulesModule
import pe.com.lorletix.movistarcontigo.repository.file.AssetsFileRepository
import pe.com.lorletix.movistarcontigo.repository.network.di.networkModule
import pe.com.lorletix.movistarcontigo.repository.network.di.retrofitModuleOAuth
import pe.com.lorletix.movistarcontigo.util.AppPreferences
import pe.com.lorletix.usecase.di.usecasesModule
import pe.com.lorletix.usecase.repository.file.AppFileRepository

class LorletixApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        resourses = resources
        restAdmin = RestAdmin()
        AppPreferences.init(this)
        // a host may create the Application more than once in one process (Robolectric does, per test)
        stopKoin()
        startKoin {
            androidContext(this@LorletixApplication)
            // The inline module binds AppFileRepository to a single AssetsFileRepository, and
            // get() resolves that class's constructor argument from the same graph.
            modules(
                viewModulesModule, usecasesModule, networkModule, retrofitModuleOAuth,
                module { single<AppFileRepository> { AssetsFileRepository(get()) } }
            )
        }
    }

    companion object {
        /**
         * Set in onCreate, so reading it earlier throws UninitializedPropertyAccessException;
         * restAdmin likewise stays null until then.
         */
        lateinit var resourses: Resources
        var restAdmin: RestAdmin? = null
    }
}
