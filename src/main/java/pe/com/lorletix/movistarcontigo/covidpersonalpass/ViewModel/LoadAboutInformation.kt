/*
 * Asks the view model's personal-pass use case for about-information, suspending until its
 * OperationResult arrives.
 */
package pe.com.lorletix.movistarcontigo.covidpersonalpass.ViewModel

import pe.com.lorletix.movistarcontigo.entity.personalpass.AboutInformationData
import pe.com.lorletix.usecase.repository.network.OperationResult

/**
 * The four strings pass through unchanged and in the same order, and the wrapped data may be null.
 */
suspend fun loadAboutInformation(
    viewModel: PersonalPassViewModel,
    idCountry: String,
    module: String,
    subModule: String,
    legalEntity: String,
): OperationResult<AboutInformationData?> = viewModel.personalPassUseCase.getAboutInformation(
    idCountry,
    module,
    subModule,
    legalEntity
)
