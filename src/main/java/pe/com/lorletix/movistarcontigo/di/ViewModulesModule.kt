/*
 * Registers ViewModel factories with Koin so Android screens can obtain their ViewModels by
 * injection. Each viewModel block builds an instance tied to the requesting screen's ViewModel
 * scope, and every get() call resolves one constructor argument by its expected type from other
 * loaded Koin modules. Those modules must be loaded together with this one, or Koin throws when a
 * ViewModel is first requested.
 */
package pe.com.lorletix.movistarcontigo.di

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import pe.com.lorletix.movistarcontigo.alltofield.register.RegisterCaseViewModel
import pe.com.lorletix.movistarcontigo.ambassador.viewmodel.AmbassadorCaseViewModel
import pe.com.lorletix.movistarcontigo.ambassador.viewmodel.AmbassadorViewModel
import pe.com.lorletix.movistarcontigo.autentication.viewmodel.SecurityViewModel
import pe.com.lorletix.movistarcontigo.chatbot.viewmodel.ChatBotViewModel
import pe.com.lorletix.movistarcontigo.covidPersonalPassV2.ViewModel.PersonalPassV2ViewModel
import pe.com.lorletix.movistarcontigo.covidpersonalpass.ViewModel.PersonalPassViewModel
import pe.com.lorletix.movistarcontigo.dashboard.DashBoardViewModel
import pe.com.lorletix.movistarcontigo.dashboard.viewmodel.PollViewModel
import pe.com.lorletix.movistarcontigo.discountPhones.viewmodel.PhonesListViewModel
import pe.com.lorletix.movistarcontigo.health.ViewModel.HealthViewModel
import pe.com.lorletix.movistarcontigo.holidays.viewmodel.VacationViewModel
import pe.com.lorletix.movistarcontigo.retornoV3.ViewModel.RetornoCalendarViewModel
import pe.com.lorletix.movistarcontigo.vaccine.VaccineViewModel

val viewModulesModule = module {
    // The two get() calls are resolved independently, each inferred from the matching constructor
    // parameter type.
    viewModel {
        RegisterCaseViewModel(get(),
            get()
        )
    }
    viewModel {
        DashBoardViewModel(
            get()
        )
    }
    viewModel {
        AmbassadorCaseViewModel(
            get()
        )
    }

    viewModel {
        HealthViewModel(
            get()
        )
    }

    viewModel {
        ChatBotViewModel(
            get()
        )
    }

    // PersonalPassViewModel and PersonalPassV2ViewModel are separate classes, so each needs its
    // own definition.
    viewModel {
        PersonalPassViewModel(
            get()
        )
    }
    viewModel {
        PersonalPassV2ViewModel(
            get()
        )
    }

    // This one takes no arguments, so no dependency lookup happens.
    viewModel {
        AmbassadorViewModel()
    }

    viewModel {
        PollViewModel(
            get()
        )
    }
    viewModel {
        SecurityViewModel(
            get()
        )
    }
    viewModel {
        PhonesListViewModel(
            get()
        )
    }
    viewModel {
        VaccineViewModel(
            get()
        )
    }
    viewModel {
        VacationViewModel(
            get()
        )
    }
    // Nothing in this file orders the definitions, so adding one here does not affect the others.
    viewModel {
        RetornoCalendarViewModel(
            get()
        )
    }
}
