/*
 * Forwards four dashboard calls to the repository; only getManagementClassSealed is suspend and
 * wrapped in OperationResult.
 */
package pe.com.lorletix.usecase.usecases

import pe.com.lorletix.movistarcontigo.entity.DashBoardBase
import pe.com.lorletix.movistarcontigo.entity.Managements
import pe.com.lorletix.movistarcontigo.entity.QualitySami
import pe.com.lorletix.usecase.repository.network.DashBoardNetworkRepository
import pe.com.lorletix.usecase.repository.network.OperationResult

class DashBoardUseCase(private val dashBoardNetworkRepository: DashBoardNetworkRepository) {

    /**
     * This call, getManagement and setQualitySami are not suspend, so they run synchronously on
     * the caller's thread and return the bare value.
     */
    fun getDashBoard(): DashBoardBase = dashBoardNetworkRepository.getDashBoard()
    fun getManagement(): Managements = dashBoardNetworkRepository.getManagement()
    suspend fun getManagementClassSealed(): OperationResult<Managements> = dashBoardNetworkRepository.getManagementClassSealed()
    fun setQualitySami(assessment: Int): QualitySami = dashBoardNetworkRepository.setQualitySami(assessment)
}
