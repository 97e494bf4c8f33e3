/*
 * Binds each network repository interface to an implementation built on one shared AppApi, so that
 * callers depend only on the interfaces. Each `single` is a Koin singleton: one instance per Koin
 * container, built by its lambda on first request and reused after that. Any `get()` without a
 * type argument takes its type from the matching constructor parameter. Koin must be able to
 * resolve that type from a loaded module, or the first lookup of the repository throws.
 */
package pe.com.lorletix.movistarcontigo.repository.network.di

import org.koin.dsl.module
import pe.com.lorletix.movistarcontigo.repository.network.AppApi
import pe.com.lorletix.movistarcontigo.repository.network.api.AmbassadorNetwork
import pe.com.lorletix.movistarcontigo.repository.network.api.DashBoardNetwork
import pe.com.lorletix.movistarcontigo.repository.network.api.HealthNetwork
import pe.com.lorletix.movistarcontigo.repository.network.api.PersonalPassNetwork
import pe.com.lorletix.movistarcontigo.repository.network.api.PersonalPassV2Network
import pe.com.lorletix.movistarcontigo.repository.network.api.PhonesNetwork
import pe.com.lorletix.movistarcontigo.repository.network.api.PollNetwork
import pe.com.lorletix.movistarcontigo.repository.network.api.RegisterCasesNetwork
import pe.com.lorletix.movistarcontigo.repository.network.api.RetornoCalendarNetwork
import pe.com.lorletix.movistarcontigo.repository.network.api.SamiNetwork
import pe.com.lorletix.movistarcontigo.repository.network.api.SecurityLoginNetwork
import pe.com.lorletix.movistarcontigo.repository.network.api.VaccineNetwork
import pe.com.lorletix.movistarcontigo.repository.network.api.VacationNetwork
import pe.com.lorletix.usecase.repository.network.DashBoardNetworkRepository
import pe.com.lorletix.usecase.repository.network.EmbassadorCasesNetworkRepository
import pe.com.lorletix.usecase.repository.network.HealthNetworkRepository
import pe.com.lorletix.usecase.repository.network.PersonalPassNetworkRepository
import pe.com.lorletix.usecase.repository.network.PersonalPassV2NetworkRepository
import pe.com.lorletix.usecase.repository.network.PhonesNetworkRepository
import pe.com.lorletix.usecase.repository.network.PollNetworkRepository
import pe.com.lorletix.usecase.repository.network.RegisterCasesNetworkRepository
import pe.com.lorletix.usecase.repository.network.RetornoCalendarNetworkRepository
import pe.com.lorletix.usecase.repository.network.SamiNetworkRepository
import pe.com.lorletix.usecase.repository.network.SecurityLoginNetworkRepository
import pe.com.lorletix.usecase.repository.network.VacationNetworkRepository
import pe.com.lorletix.usecase.repository.network.VaccineNetworkRepository

/**
 * The bindings take effect only after this value is passed to Koin at startup or loaded later.
 */
val networkModule = module {
    // `single<T>` registers only the interface type, so asking for RegisterCasesNetwork itself
    // will not resolve.
    single<RegisterCasesNetworkRepository> { RegisterCasesNetwork(get<AppApi>()) }
    single<DashBoardNetworkRepository> { DashBoardNetwork(get<AppApi>()) }
    single<EmbassadorCasesNetworkRepository> { AmbassadorNetwork(get<AppApi>()) }
    // The untyped `get()` resolves the type of SamiNetwork's second constructor parameter.
    single<SamiNetworkRepository> { SamiNetwork(get<AppApi>(), get()) }
    single<HealthNetworkRepository> { HealthNetwork(get<AppApi>(), get()) }
    // Both untyped `get()` calls resolve by the types of the second and third parameters; if those
    // types match, the same singleton is passed twice.
    single<PersonalPassNetworkRepository> { PersonalPassNetwork(get<AppApi>(), get(), get()) }
    // The two PersonalPass interfaces are bound separately, so both repositories exist side by
    // side.
    single<PersonalPassV2NetworkRepository> { PersonalPassV2Network(get<AppApi>()) }
    single<PollNetworkRepository> { PollNetwork(get<AppApi>(), get()) }
    single<SecurityLoginNetworkRepository> { SecurityLoginNetwork(get<AppApi>()) }
    single<PhonesNetworkRepository> { PhonesNetwork(get<AppApi>()) }
    single<VaccineNetworkRepository> { VaccineNetwork(get<AppApi>()) }
    single<VacationNetworkRepository> { VacationNetwork(get<AppApi>()) }
    single<RetornoCalendarNetworkRepository> { RetornoCalendarNetwork(get<AppApi>()) }
}
