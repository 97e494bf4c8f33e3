/*
 * Registers each use case as a Koin singleton built from the repositories it depends on, so every
 * injection point within one Koin application receives the same instance. A definition runs only
 * when its use case is first requested. It then resolves each repository from the container by the
 * explicit type argument to get. Every repository type named here therefore has to be declared in
 * a module loaded into the same Koin application, or that first request throws. No definition here
 * depends on another, so their order does not matter.
 */
package pe.com.lorletix.usecase.di

import org.koin.dsl.module
import pe.com.lorletix.usecase.repository.file.AppFileRepository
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
import pe.com.lorletix.usecase.repository.network.VaccineNetworkRepository
import pe.com.lorletix.usecase.repository.network.VacationNetworkRepository
import pe.com.lorletix.usecase.usecases.AmbassadorUseCase
import pe.com.lorletix.usecase.usecases.DashBoardUseCase
import pe.com.lorletix.usecase.usecases.HealthUseCase
import pe.com.lorletix.usecase.usecases.PersonalPassUseCase
import pe.com.lorletix.usecase.usecases.PersonalPassV2UseCase
import pe.com.lorletix.usecase.usecases.PhonesUseCase
import pe.com.lorletix.usecase.usecases.PollUseCase
import pe.com.lorletix.usecase.usecases.RegisterCasesUseCase
import pe.com.lorletix.usecase.usecases.RetornoCalendarUseCase
import pe.com.lorletix.usecase.usecases.SamiUseCase
import pe.com.lorletix.usecase.usecases.SecurityLoginUseCase
import pe.com.lorletix.usecase.usecases.VacationUseCase
import pe.com.lorletix.usecase.usecases.VaccineUseCase

val usecasesModule = module {
    single {
        RegisterCasesUseCase(
            get<RegisterCasesNetworkRepository>()
        )
    }
    single {
        DashBoardUseCase(
            get<DashBoardNetworkRepository>()
        )
    }
    // The type passed to get is spelled EmbassadorCasesNetworkRepository and must match the
    // registered type exactly, even though the use case is named AmbassadorUseCase.
    single {
        AmbassadorUseCase(
            get<EmbassadorCasesNetworkRepository>()
        )
    }

    single {
        HealthUseCase(
            get<HealthNetworkRepository>()
        )
    }

    // Arguments are positional, so they follow the constructor's parameter order: here the network
    // repository comes before AppFileRepository.
    single {
        SamiUseCase(
            get<SamiNetworkRepository>(),
            get<AppFileRepository>()
        )
    }

    // Unlike SamiUseCase above, this constructor and PollUseCase's take AppFileRepository first
    // and the network repository second.
    single {
        PersonalPassUseCase(
            get<AppFileRepository>(),
            get<PersonalPassNetworkRepository>()
        )
    }

    single {
        PersonalPassV2UseCase(
            get<PersonalPassV2NetworkRepository>()
        )
    }

    single {
        PollUseCase(
            get<AppFileRepository>(),
            get<PollNetworkRepository>()
        )
    }

    single {
        SecurityLoginUseCase(
            get<SecurityLoginNetworkRepository>()
        )
    }

    single {
        PhonesUseCase(
            get<PhonesNetworkRepository>()
        )
    }

    single {
        VaccineUseCase(
            get<VaccineNetworkRepository>()
        )
    }

    single {
        VacationUseCase(
            get<VacationNetworkRepository>()
        )
    }

    // Follows the same pattern as the single-repository definitions above: one network repository
    // resolved by type and wrapped in a lazily created singleton.
    single {
        RetornoCalendarUseCase(
            get<RetornoCalendarNetworkRepository>()
        )
    }
}
