/*
 * Suspends while the view model's personal-pass use case fetches the dashboard box data, whose
 * wrapped value may be null.
 */
package pe.com.lorletix.movistarcontigo.covidpersonalpass.ViewModel

import pe.com.lorletix.movistarcontigo.entity.DashboardBox
import pe.com.lorletix.usecase.repository.network.OperationResult

suspend fun loadDashBoard(
    viewModel: PersonalPassViewModel,
): OperationResult<DashboardBox?> = viewModel.personalPassUseCase
    .getBoxDashBoardPersonalPasss()
