/*
 * Reads health dashboard modules, the submodules for a given id and the sections for a given
 * submodule value. Each read suspends and returns OperationResult.
 */
package pe.com.lorletix.usecase.repository.network

import pe.com.lorletix.movistarcontigo.entity.health.DashBoardModules
import pe.com.lorletix.movistarcontigo.entity.health.SectionsModule
import pe.com.lorletix.movistarcontigo.entity.health.SubModules

interface HealthNetworkRepository {
    suspend fun getDashBoard(): OperationResult<DashBoardModules>
    suspend fun getDashBoardMSubodules(id: Int): OperationResult<SubModules>
    suspend fun getSections(subModules : Int): OperationResult<SectionsModule>
}
