/*
 * Validates an employee by login and country number through the view model's personal-pass use
 * case.
 */
package pe.com.lorletix.movistarcontigo.covidpersonalpass.ViewModel

import kotlin.jvm.internal.Ref
import pe.com.lorletix.movistarcontigo.entity.Employee
import pe.com.lorletix.usecase.repository.network.OperationResult

/**
 * The login is read from the holder's element once, when the call starts.
 */
suspend fun loadValidateEmployee(
    viewModel: PersonalPassViewModel,
    loginValue: Ref.ObjectRef<String>,
    country: Int,
): OperationResult<Employee?> = viewModel.personalPassUseCase
    .getValidateEmployee(loginValue.element, country)
