/*
 * Passes three benefit and submodule queries straight to the injected repository with no extra
 * logic, so each result, success or failure, reaches the caller unchanged.
 */
package pe.com.lorletix.usecase.usecases

import pe.com.lorletix.movistarcontigo.entity.BenefitsHome
import pe.com.lorletix.movistarcontigo.entity.embassador.EmbassadorSubModules
import pe.com.lorletix.usecase.repository.network.EmbassadorCasesNetworkRepository
import pe.com.lorletix.usecase.repository.network.OperationResult

class AmbassadorUseCase(private val embassadorCasesNetworkRepository: EmbassadorCasesNetworkRepository) {

    suspend fun getBenefitsHome(): OperationResult<BenefitsHome> = embassadorCasesNetworkRepository.getBenefitHome()
    /**
     * Returns the same BenefitsHome type as getBenefitsHome but comes from the repository's mobile
     * call.
     */
    suspend fun getBenefitsMobil(): OperationResult<BenefitsHome> =embassadorCasesNetworkRepository.getBenefitMobile()
    suspend fun getListSubModules(): OperationResult<EmbassadorSubModules> = embassadorCasesNetworkRepository.getListSubModules()
}
