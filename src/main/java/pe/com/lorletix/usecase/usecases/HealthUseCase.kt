/*
 * Forwards three health queries to the repository without changing arguments or results, exposing
 * a dashboard, submodules looked up by an Int id, and sections looked up by a submodule Int.
 */
package pe.com.lorletix.usecase.usecases

import pe.com.lorletix.movistarcontigo.entity.health.DashBoardModules
import pe.com.lorletix.movistarcontigo.entity.health.SectionsModule
import pe.com.lorletix.movistarcontigo.entity.health.SubModules
import pe.com.lorletix.usecase.repository.network.HealthNetworkRepository
import pe.com.lorletix.usecase.repository.network.OperationResult

class HealthUseCase(private val healthNetworkRepository: HealthNetworkRepository) {

    /**
     * Calls the repository's getDashBoard; only the use-case method name differs, nothing else is
     * added.
     */
    suspend fun getHelthDashBoard(): OperationResult<DashBoardModules> = healthNetworkRepository.getDashBoard()
    suspend fun getHealthSubodules(id: Int): OperationResult<SubModules> = healthNetworkRepository.getDashBoardMSubodules(id)
    suspend fun getSections(subMobule: Int): OperationResult<SectionsModule> = healthNetworkRepository.getSections(subMobule)

}
