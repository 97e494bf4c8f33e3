package pe.com.lorletix.movistarcontigo.holidays.viewmodel

import pe.com.lorletix.movistarcontigo.BaseViewModel
import pe.com.lorletix.usecase.usecases.VacationUseCase

/** Vacations: balance, requests, history, rescheduling and the leader's approvals. */
class VacationViewModel(private val vacationUseCase: VacationUseCase) : BaseViewModel()
