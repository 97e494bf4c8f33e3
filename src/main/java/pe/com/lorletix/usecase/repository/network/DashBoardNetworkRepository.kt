/*
 * Declares dashboard and management reads and a quality rating write. Only
 * getManagementClassSealed suspends and wraps its outcome in OperationResult.
 */
package pe.com.lorletix.usecase.repository.network

import pe.com.lorletix.movistarcontigo.entity.DashBoardBase
import pe.com.lorletix.movistarcontigo.entity.Managements
import pe.com.lorletix.movistarcontigo.entity.QualitySami

interface DashBoardNetworkRepository {
    fun getDashBoard(): DashBoardBase
    fun getManagement(): Managements
    fun setQualitySami(assessment: Int): QualitySami
    suspend fun getManagementClassSealed(): OperationResult<Managements>
}
