/*
 * Declares three suspending reads, each returning OperationResult so callers branch on Success or
 * Error.
 */
package pe.com.lorletix.usecase.repository.network

import pe.com.lorletix.movistarcontigo.entity.BenefitsHome
import pe.com.lorletix.movistarcontigo.entity.embassador.EmbassadorSubModules

interface EmbassadorCasesNetworkRepository {
    suspend fun getListSubModules(): OperationResult<EmbassadorSubModules>
    suspend fun getBenefitMobile(): OperationResult<BenefitsHome>
    suspend fun getBenefitHome(): OperationResult<BenefitsHome>
}
